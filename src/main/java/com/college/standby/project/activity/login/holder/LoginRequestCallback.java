/*
 * Handles the response to the request started by LoginPhoneHolder.login. It always hides the
 * holder's progress dialog first and parses the JSON into LoginResultData. Only a code of 200 with
 * success set stores the login status, the entered phone and the access token, shows a success
 * toast and finishes the screen. Any other response changes nothing further.
 */
package com.college.standby.project.activity.login.holder;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.R;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.entitty.LoginResultData;
import com.lannerio.sent.basic.utils.ToastUtils;

class LoginRequestCallback extends BaseApi.SimpleCallback {

    final LoginPhoneHolder holder;

    LoginRequestCallback(LoginPhoneHolder holder, ProjectApi projectApi) {
        // The qualified super call ties this subclass to a ProjectApi instance, which
        // SimpleCallback, an inner class of BaseApi, requires as its enclosing object.
        projectApi.super();
        this.holder = holder;
    }

    @Override
    public void onSuccess(String response) {
        holder.dialog.dismiss();
        LoginResultData data = JSON.parseObject(response, LoginResultData.class);
        if (data.getCode() == 200) {
            if (data.isSuccess()) {
                BaseApplication.getSharedConfig().saveValue("no_login_status", "1001");
                // The phone is read from the field when the response arrives, so it holds the
                // field's current text rather than necessarily the value that was sent.
                BaseApplication.getSharedConfig().saveValue("phone", holder.viewHolder.editPhone.getText().toString());
                BaseApplication.getSharedConfig().saveToken(data.getData().getAccessToken());
                ToastUtils.show(holder.context, holder.context.getResources().getString(R.string.login_sucess));
                ((Activity) holder.context).finish();
            }
        }
    }
}
