/*
 * Handles the student-order response for MyProjectHolder. It closes the progress dialog and parses
 * the JSON into AppStudentOrderData with fastjson. If there are no orders it shows the empty-state
 * text; otherwise it hides that text and reloads the list.
 */
package com.college.standby.project.activity.holder;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.AppStudentOrderData;

class OrderLoadCallback extends BaseApi.SimpleCallback {

    final MyProjectHolder holder;

    OrderLoadCallback(MyProjectHolder holder, ProjectApi projectApi) {
        // SimpleCallback is an inner class of BaseApi, so its constructor needs an enclosing
        // instance. The qualified super call supplies the given ProjectApi as that instance.
        projectApi.super();
        this.holder = holder;
    }

    @Override
    public void onSuccess(String result) {
        holder.dialog.dismiss();
        AppStudentOrderData orderData = JSON.parseObject(result, AppStudentOrderData.class);
        // A null or empty list counts as no orders. For example, a "data" of [] gives size 0, and
        // the empty-state text becomes visible.
        if (orderData.getData() == null || orderData.getData().size() < 1) {
            holder.viewHolder.text_no_have_project.setVisibility(View.VISIBLE);
        } else {
            holder.viewHolder.text_no_have_project.setVisibility(View.GONE);
            if (holder.adapter != null) {
                // The adapter's current items are removed and the list is redrawn before the new
                // orders are added.
                holder.adapter.getData().clear();
                holder.adapter.notifyDataSetChanged();
            }
            holder.adapter.addData(orderData.getData());
        }
    }
}
