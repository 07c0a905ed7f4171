/*
 * Handles the reply to a one-field profile update sent by PersonalDataHolder.uploadInfo. It closes
 * the progress dialog for sex and birthday changes and shows a toast when the server reports
 * success.
 */
package com.college.standby.project.activity.holder;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.LoginResultData;
import com.lannerio.sent.basic.utils.ToastUtils;

class MyInfoUpdateCallback extends BaseApi.SimpleCallback {
    final int requestType;
    final PersonalDataHolder holder;

    MyInfoUpdateCallback(PersonalDataHolder holder, ProjectApi api, int requestType) {
        api.super();
        this.holder = holder;
        this.requestType = requestType;
    }

    @Override
    public void onSuccess(String response) {
        // Only types 1 and 2 opened the dialog in uploadInfo; an avatar update has no dialog to
        // close.
        if (requestType == 1 || requestType == 2) {
            if (holder.dialog != null) {
                holder.dialog.dismiss();
            }
        }


        LoginResultData registerResultData = JSON.parseObject(response, LoginResultData.class);
        if (registerResultData.isSuccess() && registerResultData.getCode() == 200) {
            ToastUtils.show(holder.context, "修改成功");
        }


    }
}
