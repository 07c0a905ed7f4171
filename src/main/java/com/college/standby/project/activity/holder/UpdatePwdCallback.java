/*
 * Handles the reply to a password change submitted by UpdateSetPwdHolder: it closes the progress
 * dialog and parses the JSON body. When the code is 200 and success is set, it shows a
 * confirmation toast and closes the screen.
 */
package com.college.standby.project.activity.holder;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.R;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.SendCodeResultData;
import com.lannerio.sent.basic.utils.ToastUtils;

class UpdatePwdCallback extends BaseApi.SimpleCallback {
    final UpdateSetPwdHolder holder;

    UpdatePwdCallback(UpdateSetPwdHolder holder, ProjectApi projectApi) {
        projectApi.super();
        this.holder = holder;
    }

    @Override
    public void onSuccess(String result) {
        // The dialog is dismissed before parsing, so it also closes when the reply reports a
        // failure, and that case shows no message here.
        holder.dialog.dismiss();
        SendCodeResultData data = JSON.parseObject(result, SendCodeResultData.class);
        if (data.getCode() == 200 && data.isSuccess()) {
            ToastUtils.show(holder.context, holder.context.getResources().getString(R.string.update_sucess));
            holder.finishActivity();
        }

    }
}
