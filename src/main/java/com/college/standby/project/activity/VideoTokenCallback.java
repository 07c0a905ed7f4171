/*
 * Handles the video-token reply. DataDecoder decodes the data string, which is parsed into
 * VideoTokenData, and its user id and tokens configure the SDK client and its crash report before
 * the player is set up. An empty data field or a null parse result leaves the player unconfigured,
 * so nothing plays.
 */
package com.college.standby.project.activity;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.AppSubjectDetailsData;
import com.college.standby.project.entitty.AppVideoTokenData;
import com.college.standby.project.entitty.VideoTokenData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.DataDecoder;
import com.easefun.polyvsdk.PolyvSDKClient;

class VideoTokenCallback extends BaseApi.SimpleCallback {
    final ProjectVideoActivity activity;
    final AppSubjectDetailsData.DataBean.VideoBean bean;

    VideoTokenCallback(ProjectVideoActivity activity, ProjectApi projectApi, AppSubjectDetailsData.DataBean.VideoBean bean) {
        projectApi.super();
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(String data) {
        activity.loadingDialog.dismiss();
    AppVideoTokenData resultData = JSON.parseObject(data, AppVideoTokenData.class);
        if (CommonUtils.isNonEmpty(resultData.getData())) {
            VideoTokenData tokenData = JSON.parseObject(DataDecoder.decode(resultData.getData()), VideoTokenData.class);
            if (tokenData != null) {
                PolyvSDKClient client = PolyvSDKClient.getInstance();
                client.initSetting(activity);
                client.settingsWithUserid(tokenData.getUserId(), tokenData.getSecretkey(), tokenData.getReadtoken(), tokenData.getWritetoken());
                client.initCrashReport(activity);
                client.crashReportSetUserId(tokenData.getUserId());
                // The order matters: initPlayer hands danmuFragment to the controller, and
                // applyPlayMode creates the network monitor that its playVideo call reads, using
                // the currentVideoId that initPlayer has just taken from bean.
                activity.addDanmuFragment();
                activity.initPlayer(bean);
                activity.bindPlayErrorListeners();
                activity.bindRouteListener();
                activity.applyPlayMode();
            }
        }
    }
}
