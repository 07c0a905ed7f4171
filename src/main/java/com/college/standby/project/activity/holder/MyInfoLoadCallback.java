/*
 * Handles the reply to the student-detail request that PersonalDataHolder.refreshInfo sends. It
 * parses the JSON profile and caches the raw reply under "my_info" for
 * PersonalDataHolder.loadMyInfo to read on a later start. It then fills the holder's name, avatar,
 * sex and birthday rows the same way loadMyInfo does.
 */
package com.college.standby.project.activity.holder;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.R;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.StudentDetailsData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.FrescoUtils;

class MyInfoLoadCallback extends BaseApi.SimpleCallback {
    final PersonalDataHolder holder;

    MyInfoLoadCallback(PersonalDataHolder holder, ProjectApi api) {
        // SimpleCallback is an inner class of BaseApi, so the enclosing ProjectApi instance must
        // be supplied through this qualified super call.
        api.super();
        this.holder = holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(String result) {
        // Parsing comes before caching, so a reply that fastjson cannot parse throws here and
        // nothing is stored.
        StudentDetailsData studentDetailsData = JSON.parseObject(result, StudentDetailsData.class);
        //保存学生信息
        BaseApplication.getSharedConfig().putString("my_info", result);
        if (studentDetailsData.getData() != null) {
            if (CommonUtils.isNonEmpty(studentDetailsData.getData().getNickName())) {
                holder.viewHolder.textMyInfoName.setText(studentDetailsData.getData().getNickName());
            }
            if (CommonUtils.isNonEmpty(studentDetailsData.getData().getAvatar())) {
                FrescoUtils.displayImage(studentDetailsData.getData().getAvatar(), holder.viewHolder.simpleMyInfoHead);
            } else {
                holder.viewHolder.simpleMyInfoHead.setImageURI(new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.mipmap.icon_normal_header_icon))
                        .build());
            }
            // Sex codes: 1 shows 男, 2 shows 女, and any other value shows 保密, including the 3 that
            // uploadInfo sends for 保密.
            if (studentDetailsData.getData().getSex() == 1) {
                holder.viewHolder.textMyInfoSex.setText("男");
            } else if (studentDetailsData.getData().getSex() == 2) {
                holder.viewHolder.textMyInfoSex.setText("女");
            } else {
                holder.viewHolder.textMyInfoSex.setText("保密");
            }
            if (CommonUtils.isNonEmpty(studentDetailsData.getData().getBirthday())) {
                // The birthday must have at least ten characters in yyyy-MM-dd order. For
                // "1999-05-20 00:00:00" the row shows "1999-05-20", and the holder's birth fields
                // become 1999, 5 and 20, which the date picker later preselects.
                String birthday = studentDetailsData.getData().getBirthday().substring(0, 10);
                holder.viewHolder.textMyInfoBirthday.setText(birthday);
                holder.birthYear = Integer.parseInt(birthday.substring(0, 4));
                holder.birthMonth = Integer.parseInt(birthday.substring(5, 7));
                holder.birthDay = Integer.parseInt(birthday.substring(8));

            }
        }

    }
}
