/*
 * Handles the reply to a play-status report. When the code is 200, the reply reports success and
 * the reported status was 2, each index whose id equals currentVideoId is marked in the catalogue
 * fragment. Other replies and statuses change nothing.
 */
package com.college.standby.project.activity;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.SendCodeResultData;

class SendStatusCallback extends BaseApi.SimpleCallback {
    final ProjectVideoActivity activity;
    final int status;

    SendStatusCallback(ProjectVideoActivity activity, ProjectApi projectApi, int status) {
        // projectApi.super() runs the inner SimpleCallback constructor with projectApi as its
        // enclosing instance.
        projectApi.super();
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onSuccess(String data) {
        SendCodeResultData resultData = JSON.parseObject(data, SendCodeResultData.class);
        if (resultData.getCode() == 200 && resultData.isSuccess()) {
            if (status == 2) {
                if (activity.subjectDetails != null && activity.subjectDetails.getData().getVideo() != null) {
                    for (int i = 0; i < activity.subjectDetails.getData().getVideo().size(); i++) {
                        if (activity.currentVideoId.equals(activity.subjectDetails.getData().getVideo().get(i).getId())) {
                            if (activity.catalogueFragment != null)
                                activity.catalogueFragment.markVideoPlaying(i);
                        }
                    }
                }
            }
        }
    }
}
