/*
 * Handles the chapter details reply by keeping the parsed reply on the fragment and removing
 * videos whose names repeat. It then appends a practice row when homework exists, marks the
 * selected row and fills the adapter.
 */
package com.college.standby.project.fragment;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.AppSubjectDetailsData;

class VideoListCallback extends BaseApi.SimpleCallback {
    final ProjectCatalogueVideoFragment fragment;

    VideoListCallback(ProjectCatalogueVideoFragment fragment, ProjectApi api) {
        api.super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        fragment.videoDetails = JSON.parseObject(result, AppSubjectDetailsData.class);
        // An empty or missing video list returns early and leaves the adapter's old rows in place.
        if (fragment.videoDetails.getData().getVideo() == null || fragment.videoDetails.getData().getVideo().size() < 1) return;
        if (fragment.videoAdapter.getData() != null && fragment.videoAdapter.getData().size() >= 1) {
            fragment.videoAdapter.getData().clear();
            fragment.videoAdapter.notifyDataSetChanged();
        }
        // 去重处理
        for (int p = 0; p < fragment.videoDetails.getData().getVideo().size(); p++) {
            // A video is removed if any earlier one has the same name, and p steps back so the row
            // moved into slot p is checked next. For example, the names A, B, A, C become A, B, C.
            for (int k = 0; k < p; k++) {
                if (fragment.videoDetails.getData().getVideo().get(p).getName().equals(fragment.videoDetails.getData().getVideo().get(k).getName())) {
                    fragment.videoDetails.getData().getVideo().remove(p);
                    p--;
                    break;
                }
            }
        }
        // 添加练习按钮
        if (fragment.videoDetails.getData().getHomework() != null) {
            AppSubjectDetailsData.DataBean.VideoBean practiceBean = new AppSubjectDetailsData.DataBean.VideoBean();
            // The practice row has only status 5 set, which the item click treats as the practice
            // entry.
            practiceBean.setStatus(5);
            fragment.videoDetails.getData().getVideo().add(practiceBean);
        }

        // 标记当前选中的视频
        fragment.videoDetails.getData().getVideo().get(fragment.selectedIndex).setSelect_type(2);

        fragment.videoAdapter.addData(fragment.videoDetails.getData().getVideo());
    }
}
