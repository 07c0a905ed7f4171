/*
 * Shows the video list of one chapter and lets the user switch videos or open the chapter's
 * practice page. The host calls setVideoParams first. initData then creates requestParams, sets
 * the title, builds the list and requests the chapter details, which VideoListCallback puts into
 * videoDetails and videoAdapter. Item clicks move the playing mark and pass the chosen video to
 * OnVideoSelectListener, and markVideoPlaying lets the host restyle a row. requestParams is shared
 * by the request and the practice launch and is cleared before each use.
 */
package com.college.standby.project.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.college.standby.project.R;
import com.college.standby.project.activity.PracticeDescriptionDownloadActivity;
import com.college.standby.project.adapter.ProjectCateListAdapter;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.base.BaseFragment;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.entitty.AppSubjectDetailsData;
import com.college.standby.project.utils.ClickThrottle;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.view.CustomLinearLayoutManager;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Objects;

public class ProjectCatalogueVideoFragment extends BaseFragment {

    @BindView(R.id.text_project_cate_video_title)
    TextView textProjectCateVideoTitle;
    @BindView(R.id.recycler_project_cate_video_list)
    MyRecyclerView recyclerProjectCateVideoList;

    /**
     * Player given by the host; it is stopped before the practice page opens.
     */
    private PolyvVideoView videoView;
    private ProjectCatalogueVideoFragment instance = null;
    public HashMap<String, Object> requestParams;
    private String chapterId, videoTitle;
    private int skillFlag = 0;
    /**
     * Row that VideoListCallback marks as playing once the list arrives.
     */
    int selectedIndex = 0;
    ProjectCateListAdapter videoAdapter;
    /**
     * Last chapter reply, read on click for the homework link and description.
     */
    AppSubjectDetailsData videoDetails;
    protected OnVideoSelectListener videoSelectListener;

    private void loadVideoList() {
        // Cleared first because the practice launch also fills this map.
        requestParams.clear();
        requestParams.put("chapterId", chapterId);
        ProjectApi.getInstance().getSubjectDetail(getActivity(), requestParams, new VideoListCallback(this, Objects.requireNonNull(ProjectApi.getInstance())));
    }

    private void setupRecycler() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerProjectCateVideoList.setLayoutManager(layoutManager);
        videoAdapter = new ProjectCateListAdapter(getActivity());
        recyclerProjectCateVideoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                if (ClickThrottle.isRapidClick()) return;
                // Status 5 is the practice row that VideoListCallback appends when homework
                // exists; it opens the practice page instead of playing.
                if (videoAdapter.getData().get(position).getStatus() == 5) {//练习
                    videoView.onActivityStop();
                    requestParams.clear();
                    requestParams.put("download_url", videoDetails.getData().getHomework().getDownload_url());
                    requestParams.put("description", videoDetails.getData().getHomework().getDescription());
                    requestParams.put("title", videoTitle);
                    CommonUtils.startActivityWithExtras(getActivity(), PracticeDescriptionDownloadActivity.class, requestParams);
                } else {
                    // Select_type 2 marks the playing row and 1 a deselected one; tapping the
                    // playing row only shows a toast.
                    if (videoAdapter.getData().get(position).getSelect_type() == 2) {//当前选中状态
                        ToastUtils.showToast(getActivity(), "当前正在播放该视频哦!");
                        return;
                    }
                    // Every row marked 2 is reset to 1 and redrawn, so only the tapped row keeps
                    // the mark.
                    for (int i = 0; i < videoAdapter.getData().size(); i++) {
                        if (videoAdapter.getData().get(i).getSelect_type() == 2) {
                            videoAdapter.getData().get(i).setSelect_type(1);
                            videoAdapter.notifyItemChanged(i);
                        }
                    }
                    videoAdapter.getData().get(position).setSelect_type(2);
                    videoAdapter.notifyItemChanged(position);
                    if (videoSelectListener != null) {
                        videoSelectListener.onVideoSelected(videoAdapter.getData().get(position));
                    }
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_peoject_catelogue_video, null);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // requestParams is made here, and loadVideoList and the item clicks use it. The title
        // shows only if setVideoParams ran before this.
        requestParams = new HashMap<>();
        textProjectCateVideoTitle.setText(videoTitle);
        setupRecycler();
        loadVideoList();
    }

    public void setVideoParams(String chapterId, String videoTitle, int skillFlag, int selectedIndex, PolyvVideoView videoView) {
        this.chapterId = chapterId;
        this.videoTitle = videoTitle;
        this.skillFlag = skillFlag;
        this.selectedIndex = selectedIndex;
        this.videoView = videoView;
    }

    /**
     * Lazily creates and caches a separate fragment in this object's field. Repeated calls on one
     * object return that same fragment, never this one.
     */
    public ProjectCatalogueVideoFragment getInstance() {
        if (instance == null) {
            instance = new ProjectCatalogueVideoFragment();
        }
        return instance;
    }

    public void setVideoSelectListener(OnVideoSelectListener listener) {
        this.videoSelectListener = listener;
    }

    public interface OnVideoSelectListener {
        void onVideoSelected(AppSubjectDetailsData.DataBean.VideoBean video);
    }

    /**
     * Returns without change if the adapter is missing or empty or position is past the end, for
     * example position 3 with 3 rows. Otherwise it sets status 2 and select_type 1 and redraws
     * that row.
     */
    public void markVideoPlaying(int position) {
        if (videoAdapter == null || videoAdapter.getData() == null || videoAdapter.getData().size() < 1 || position > videoAdapter.getData().size() - 1) return;
        videoAdapter.getData().get(position).setStatus(2);
        videoAdapter.getData().get(position).setSelect_type(1);
        videoAdapter.notifyItemChanged(position);
    }
}
