/*
 * Handles the chapter-details reply: it dismisses the loading dialog, stores the details in the
 * activity and picks which video to request a token for. It always builds the tabs afterwards,
 * even when the video list is null or empty.
 */
package com.college.standby.project.activity;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.AppSubjectDetailsData;

class VideoDetailCallback extends BaseApi.SimpleCallback {
    final ProjectVideoActivity activity;

    VideoDetailCallback(ProjectVideoActivity activity, ProjectApi projectApi) {
        projectApi.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.loadingDialog.dismiss();
        activity.subjectDetails = JSON.parseObject(data, AppSubjectDetailsData.class);
        if (activity.subjectDetails.getData().getVideo() != null && activity.subjectDetails.getData().getVideo().size() >= 1) {
            // With isSkill 1, the first video whose status is 0 or 1 is chosen and
            // selectedPosition updated; for statuses 2, 1, 0 that is index 1. If none matches,
            // index 0 is used and selectedPosition is kept. With isSkill 0 the intent's index is
            // used, and any other value requests no token.
            switch (activity.skillFlag) {
                case 1:
                    boolean haveMemoryCurrent = false;
                    for (int i = 0; i < activity.subjectDetails.getData().getVideo().size(); i++) {
                        if (activity.subjectDetails.getData().getVideo().get(i).getStatus() == 0 || activity.subjectDetails.getData().getVideo().get(i).getStatus() == 1) {
                            haveMemoryCurrent = true;
                            activity.fetchVideoToken(activity.subjectDetails.getData().getVideo().get(i));
                            activity.selectedPosition = i;
                            break;
                        }
                    }
                    if (!haveMemoryCurrent) {
                        activity.fetchVideoToken(activity.subjectDetails.getData().getVideo().get(0));
                    }
                    break;
                case 0:
                    activity.fetchVideoToken(activity.subjectDetails.getData().getVideo().get(activity.selectedPosition));
                    break;
            }
        }
        activity.setupTabs();
    }
}
