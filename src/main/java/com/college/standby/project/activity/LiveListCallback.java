/*
 * Handles the reply to the live list request for one LiveAllActivity. It closes the loading
 * dialog, parses the JSON into MyLiveListData and, when there is at least one category, passes
 * them to setupTabs.
 */
package com.college.standby.project.activity;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.MyLiveListData;
import com.college.standby.project.utils.LogUtils;

class LiveListCallback extends BaseApi.SimpleCallback {
    final LiveAllActivity owner;

    LiveListCallback(LiveAllActivity owner, ProjectApi projectApi) {
        // SimpleCallback is an inner class of BaseApi, so it is built on an API instance.
        projectApi.super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        owner.loadingDialog.dismiss();
        LogUtils.log("我的直播列表", result);
        MyLiveListData liveList = JSON.parseObject(result, MyLiveListData.class);
        // A null or empty list returns early. The dialog is already closed, and no tabs or pages
        // are built.
        if (liveList.getData() == null || liveList.getData().size() < 1) {
            return;
        }
        owner.setupTabs(liveList.getData());
    }
}
