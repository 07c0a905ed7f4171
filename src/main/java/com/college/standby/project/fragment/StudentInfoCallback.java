/*
 * Stores the parsed student details reply on the discuss fragment, where sendMessage reads the
 * avatar, id and nickname from it.
 */
package com.college.standby.project.fragment;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.StudentDetailsData;

class StudentInfoCallback extends BaseApi.SimpleCallback {
    final ProjectDiscussVideoFragment fragment;

    StudentInfoCallback(ProjectDiscussVideoFragment fragment, ProjectApi api) {
        api.super();
        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(String result) {
        // Each reply replaces the previous value; nothing on screen is updated here.
        fragment.studentDetails = JSON.parseObject(result, StudentDetailsData.class);
    }
}
