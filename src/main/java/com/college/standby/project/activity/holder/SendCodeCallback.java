/*
 * Handles the reply to a verification-code request made by UpdateSetPwdHolder: it closes the
 * holder's progress dialog, parses the JSON body, and shows a code-sent toast only when the code
 * is 200 and the success flag is set.
 */
package com.college.standby.project.activity.holder;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.R;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.SendCodeResultData;
import com.lannerio.sent.basic.utils.ToastUtils;

class SendCodeCallback extends BaseApi.SimpleCallback {
    final UpdateSetPwdHolder holder;

    SendCodeCallback(UpdateSetPwdHolder holder, ProjectApi projectApi) {
        // SimpleCallback is an inner class of BaseApi, so its constructor needs an enclosing
        // instance, and projectApi supplies it.
        projectApi.super();
        this.holder = holder;
    }

    @Override
    public void onSuccess(String result) {
        holder.dialog.dismiss();
        SendCodeResultData data = JSON.parseObject(result, SendCodeResultData.class);
        if (data.getCode() == 200 && data.isSuccess()) {
            ToastUtils.show(holder.context, holder.context.getResources().getString(R.string.text_sms_code_send));
        }

    }
}
