/*
 * Handles the subject list response for SchoolTimetableHolder. It dismisses the holder's dialog
 * and parses the JSON, then either shows the empty-state tip or refills the lesson adapter with
 * one item marked as selected.
 */
package com.college.standby.project.activity.holder;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.AppSubjectListData;

import java.util.List;

class SubjectListCallback extends BaseApi.SimpleCallback {
    final SchoolTimetableHolder holder;

    SubjectListCallback(SchoolTimetableHolder holder, ProjectApi projectApi) {
        // SimpleCallback is an inner class of BaseApi, so this qualified super call makes
        // projectApi the new callback's enclosing instance.
        projectApi.super();
        this.holder = holder;
    }

    @Override
    public void onSuccess(String result) {
        holder.dialog.dismiss();
        AppSubjectListData listData = JSON.parseObject(result, AppSubjectListData.class);
        List<AppSubjectListData.DataBean> dataBeans = listData.getData();
        if (dataBeans != null && listData.getData().size() >= 1) {
            holder.viewHolder.text_no_have_tips.setVisibility(View.GONE);
            if (holder.projectAdapter != null && holder.projectAdapter.getData().size() >= 1) {
                // Scans the old list for items with select_type 2; the last one found wins, and if
                // there is none selectedIndex keeps its earlier value.
                for (int i = 0; i < holder.projectAdapter.getData().size(); i++) {
                    //改变列表默认选中项
                    if (holder.projectAdapter.getData().get(i).getSelect_type() == 2) {
                        holder.selectedIndex = i;
                    }
                }
                holder.projectAdapter.getData().clear();
                holder.projectAdapter.notifyDataSetChanged();
                // The old selection's index is carried over to the new list, or the first item
                // is selected when the new list is too short for it.
                if (holder.selectedIndex >= listData.getData().size()) {
                    holder.selectedIndex = 0;
                }
                listData.getData().get(holder.selectedIndex).setSelect_type(2);
                holder.projectAdapter.addData(listData.getData());
            } else {
                listData.getData().get(0).setSelect_type(2);
                holder.selectedIndex = 0;
                holder.projectAdapter.addData(listData.getData());
            }
        } else {
            holder.viewHolder.text_no_have_tips.setVisibility(View.VISIBLE);
        }
    }
}
