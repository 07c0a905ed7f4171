/*
 * Shows one live course's sessions in a vertical list and sends a tap on a session to booking, to
 * the live stream or to its replay, depending on the current time. setLiveData must run before
 * initData, or nothing loads. initData builds the list and calls loadLiveDetails. That method
 * fetches the sessions, merges the replay entries into the bookable list, sorts them newest first
 * and fills the adapter. A tap on an unbooked session before its start fetches the student's
 * profile; submitLiveOrder then books the session and recounts the badge on the tab given by
 * setTabInfo. Every request and every activity launch clears and refills the shared params map
 * first.
 */
package com.college.standby.project.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.R;
import com.college.standby.project.activity.LiveAllActivity;
import com.college.standby.project.activity.WebContentActivity;
import com.college.standby.project.adapter.LiveListDetailsAdapter;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.base.BaseFragment;
import com.college.standby.project.entitty.LiveMyAppDetailsData;
import com.college.standby.project.entitty.MyLiveListData;
import com.college.standby.project.entitty.StudentDetailsData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.LogUtils;
import com.college.standby.project.utils.TimeUtils;
import com.college.standby.project.view.CustomLinearLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.Collections;
import java.util.HashMap;

public class LiveListFragment extends BaseFragment {

    /**
     * Held per instance and read only by getInstance, which fills it on its first call.
     */
    private LiveListFragment cachedInstance = null;

    @BindView(R.id.recycler_live_list_details)
    MyRecyclerView recyclerLiveListDetails;

    @BindView(R.id.text_no_have_live)
    TextView textNoHaveLive;

    /**
     * One map is reused for every request body and for the extras passed to WebContentActivity.
     * Each use clears it first, so keys from an earlier call never carry over.
     */
    public HashMap<String, Object> params = new HashMap<>();

    /**
     * Locate the tab whose custom view holds the badge of unbooked sessions. setTabInfo sets them,
     * and they are read without a null check once a load or a booking succeeds.
     */
    TabLayout tabLayout;
    int tabIndex;

    /**
     * Course whose id is sent to getLiveAppDetail; while it is null, initData skips loading.
     */
    private MyLiveListData.DataBean liveData;
    LiveListDetailsAdapter detailsAdapter;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.fragment_live_list, null);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {

        CustomLinearLayoutManager mCenterLayoutManager = new CustomLinearLayoutManager(getContext());
        mCenterLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Scrolling of the list is turned off through the custom manager's setCanScroll(false).
        mCenterLayoutManager.setCanScroll(false);
        recyclerLiveListDetails.setLayoutManager(mCenterLayoutManager);
        // The adapter exists before loadLiveDetails runs, so the click listener below and the load
        // share this one instance.
        detailsAdapter = new LiveListDetailsAdapter(getContext());
        recyclerLiveListDetails.setAdapter(detailsAdapter);

        if (liveData != null){
            //加载详情
            loadLiveDetails();
        }

        // Three cases, chosen by comparing now with the session's start and end: before start
        // (book, enter, or wait), between start and end (watch live), and after end (replay).
        detailsAdapter.setOnStatusItemClickListener(new LiveListDetailsAdapter.OnStatusItemClickListener() {
            @Override
            public void onStatusClick(int position, View view) {
                // Timestamps are compared as milliseconds, so 300000 is five minutes. For example,
                // with a start at 10:00 a booked session tapped at 09:57 is 180000 ms away and
                // opens the stream, while at 09:50 it is 600000 ms away and shows the tip.
                if (TimeUtils.toTimestamp(TimeUtils.getCurrentTime()) < TimeUtils.toTimestamp(detailsAdapter.getData().get(position).getStartTime())) {
                    if (detailsAdapter.getData().get(position).getIsOrder() == 1) {
                        //距开播超过5分钟，暂不可进入
                        if (TimeUtils.toTimestamp(detailsAdapter.getData().get(position).getStartTime()) -
                                TimeUtils.toTimestamp(TimeUtils.getCurrentTime()) > 300000L){
                            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.text_live_start_no_tips));
                        }else {
                        //进入直播
                        params.clear();
                        // The stream opens in WebContentActivity with the live address as url and
                        // type "3"; the in-progress and replay cases pass the same extras.
                        params.put("url", detailsAdapter.getData().get(position).getLiveAddress());
                        params.put("type", "3");
                        CommonUtils.startContextActivityWithExtras(getContext(), WebContentActivity.class, params);
                        }

                    } else {
                        //未预约，进行预约
                        fetchStudentDetails(detailsAdapter.getData().get(position).getId(),position);
                    }
                } else if (TimeUtils.toTimestamp(TimeUtils.getCurrentTime()) >= TimeUtils.toTimestamp(detailsAdapter.getData().get(position).getStartTime()) &&
                        TimeUtils.toTimestamp(TimeUtils.getCurrentTime()) <= TimeUtils.toTimestamp(detailsAdapter.getData().get(position).getEndTime())){
                    //直播中
                    //跳转直播中
                    params.clear();
                    // Start and end are both inclusive, so a tap exactly at the end time still
                    // opens the live address rather than the replay.
                    params.put("url", detailsAdapter.getData().get(position).getLiveAddress());
                    params.put("type", "3");
                    CommonUtils.startContextActivityWithExtras(getContext(), WebContentActivity.class, params);
                }else {
                    // After the end, the replay opens only when backAddress is non-empty;
                    // otherwise a toast says the replay is still being generated.
                    if (CommonUtils.isNonEmpty(detailsAdapter.getData().get(position).getBackAddress())){

                        //直播回放
                        params.clear();
                        params.put("url", detailsAdapter.getData().get(position).getBackAddress());
                        params.put("type", "3");
                        CommonUtils.startContextActivityWithExtras(getContext(), WebContentActivity.class, params);
                    }else {
                        ToastUtils.show(getContext(),"回放生成中，请稍后再试");
                    }
                }
            }
        });
    }

    /**
     * Requests the student's profile with an empty params map. Only when the parsed response and
     * its data object are both non-null does it go on to book, passing the same plan id and list
     * position. Only onSuccess is overridden here.
     */
    private void fetchStudentDetails(int livePlanId, int position) {
        params.clear();
        ProjectApi.getInstance().getStudentDetail(getContext(), params, ProjectApi.getInstance().new SimpleCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String data) {
                StudentDetailsData studentDetailsData = JSON.parseObject(data, StudentDetailsData.class);
                if (studentDetailsData != null && studentDetailsData.getData() != null){
                    submitLiveOrder(livePlanId, studentDetailsData, position);
                }
            }

        });

    }

    /**
     * 预约直播
     */
    final void submitLiveOrder(int livePlanId, StudentDetailsData studentDetailsData, int position) {
        // Shows the loading dialog, which onSuccess dismisses before it parses the reply.
        loadingDialog.show();
        params.clear();
        // The booking body pairs the plan id with the id, avatar, nickname and phone taken from
        // the fetched profile.
        params.put("livePlanId", livePlanId);
        params.put("student", studentDetailsData.getData().getId());
        params.put("studentAvatar", studentDetailsData.getData().getAvatar());
        params.put("studentName", studentDetailsData.getData().getNickName());
        params.put("studentPhone", studentDetailsData.getData().getPhone());
        ProjectApi.getInstance().saveOrder(getContext(), params, ProjectApi.getInstance().new SimpleCallback() {
            @Override
            public void onSuccess(String data) {
                loadingDialog.dismiss();
                com.college.standby.project.entitty.OrderLiveStudentData orderLiveStudentData = JSON.parseObject(data, com.college.standby.project.entitty.OrderLiveStudentData.class);
                // The booking counts as done only when the reply has data and isSuccess is true.
                if (orderLiveStudentData.getData() != null && orderLiveStudentData.isSuccess()) {
                    ToastUtils.show(getContext(), getContext().getResources().getString(R.string.text_live_student_tips));

                    // Marks the tapped row booked in place and redraws just that row, so its
                    // status changes without reloading the list.
                    detailsAdapter.getData().get(position).setIsOrder(1);
                    detailsAdapter.notifyItemChanged(position);

                    // Counts the sessions not yet booked, leaving out replays (over) as the count
                    // made at loading does. For example, 5 live items with 2 booked gives a badge
                    // of 3, and 0 hides the badge.
                    int wkNumber = 0;
                    // Now is read once, so every item in the loop is judged against the same
                    // instant.
                    long now = TimeUtils.toTimestamp(TimeUtils.getCurrentTime());
                    for (int i = 0; i < detailsAdapter.getData().size(); i++) {
                        if (detailsAdapter.getData().get(i).getIsOrder() != 1
                                && TimeUtils.toTimestamp(detailsAdapter.getData().get(i).getEndTime()) >= now){
                            wkNumber++;
                        }
                    }
                    // Wraps the tab's custom view to reach its badge text view; the tab at
                    // tabIndex must exist and must have a custom view.
                    LiveAllActivity.LiveListItemTabView tabItemView = new LiveAllActivity.LiveListItemTabView(tabLayout.getTabAt(tabIndex).getCustomView());
                    if (wkNumber >= 1) {

                        tabItemView.tabLiveListItemNum.setVisibility(View.VISIBLE);
                        // Concatenating with an empty string passes text, not an int, which
                        // setText would read as a string resource id.
                        tabItemView.tabLiveListItemNum.setText(""+wkNumber);
                    }else {
                        tabItemView.tabLiveListItemNum.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * 获取直播详情数据
     */
    public void loadLiveDetails(){
        // Guards the public field, which outside code could set to null.
        if (params == null) params = new HashMap<>();
        params.clear();
        // Reads liveData without a check, so this must run only after setLiveData has been given a
        // non-null course.
        params.put("id", liveData.getId());
        ProjectApi.getInstance().getLiveAppDetail(getContext(), params, ProjectApi.getInstance().new SimpleCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtils.log("新直播详情", data);
                LiveMyAppDetailsData liveMyAppDetailsData = JSON.parseObject(data, LiveMyAppDetailsData.class);
                // The reply holds two lists, order and playback. The badge is counted only over
                // the order list, before any playback entries are appended to it. For example,
                // isOrder values 1, 0, 0, 1 give a badge of 2.
                if (liveMyAppDetailsData.getData() != null){
                    if (liveMyAppDetailsData.getData().getOrder() != null && liveMyAppDetailsData.getData().getOrder().size() >= 1){
                        int wkNumber = 0;
                        for (int i = 0; i < liveMyAppDetailsData.getData().getOrder().size(); i++) {
                            if (liveMyAppDetailsData.getData().getOrder().get(i).getIsOrder() != 1){
                                wkNumber++;
                            }
                        }
                        if (wkNumber >= 1) {
                            // This path only shows the badge and never hides it, so a count of
                            // zero leaves the badge as it was.
                            LiveAllActivity.LiveListItemTabView tabItemView = new LiveAllActivity.LiveListItemTabView(tabLayout.getTabAt(tabIndex).getCustomView());
                            tabItemView.tabLiveListItemNum.setVisibility(View.VISIBLE);
                            tabItemView.tabLiveListItemNum.setText(""+wkNumber);
                        }

                        // Each playback entry is copied field by field into a new OrderBean and
                        // appended to the order list, so the adapter gets one list of one type. A
                        // field added to playback entries must also be copied here and in the
                        // matching loop below.
                        if (liveMyAppDetailsData.getData().getPlayback() != null && liveMyAppDetailsData.getData().getPlayback().size() >= 1){
                            for (int i = 0; i < liveMyAppDetailsData.getData().getPlayback().size(); i++) {
                                LiveMyAppDetailsData.DataBean.OrderBean orderBean = new LiveMyAppDetailsData.DataBean.OrderBean();
                                orderBean.setTeacher(liveMyAppDetailsData.getData().getPlayback().get(i).getTeacher());
                                orderBean.setOrderNumber(liveMyAppDetailsData.getData().getPlayback().get(i).getOrderNumber());
                                orderBean.setLiveAddress(liveMyAppDetailsData.getData().getPlayback().get(i).getLiveAddress());
                                orderBean.setOrderId(liveMyAppDetailsData.getData().getPlayback().get(i).getOrderId());
                                orderBean.setLiveType(liveMyAppDetailsData.getData().getPlayback().get(i).getLiveType());
                                orderBean.setName(liveMyAppDetailsData.getData().getPlayback().get(i).getName());
                                orderBean.setStartTime(liveMyAppDetailsData.getData().getPlayback().get(i).getStartTime());
                                orderBean.setId(liveMyAppDetailsData.getData().getPlayback().get(i).getId());
                                orderBean.setEndTime(liveMyAppDetailsData.getData().getPlayback().get(i).getEndTime());
                                orderBean.setIsOrder(liveMyAppDetailsData.getData().getPlayback().get(i).getIsOrder());
                                orderBean.setStatus(liveMyAppDetailsData.getData().getPlayback().get(i).getStatus());
                                orderBean.setBackAddress(liveMyAppDetailsData.getData().getPlayback().get(i).getBackAddress());

                                liveMyAppDetailsData.getData().getOrder().add(orderBean);
                            }
                        }
                    }else if(liveMyAppDetailsData.getData().getPlayback() != null && liveMyAppDetailsData.getData().getPlayback().size() >= 1){
                        // This runs when the order list is null or empty but playback entries
                        // exist; they are appended to the order list, made first when the JSON
                        // has none.
                        if (liveMyAppDetailsData.getData().getOrder() == null) liveMyAppDetailsData.getData().setOrder(new java.util.ArrayList<>());
                        for (int i = 0; i < liveMyAppDetailsData.getData().getPlayback().size(); i++) {
                            LiveMyAppDetailsData.DataBean.OrderBean orderBean = new LiveMyAppDetailsData.DataBean.OrderBean();
                            orderBean.setTeacher(liveMyAppDetailsData.getData().getPlayback().get(i).getTeacher());
                            orderBean.setOrderNumber(liveMyAppDetailsData.getData().getPlayback().get(i).getOrderNumber());
                            orderBean.setLiveAddress(liveMyAppDetailsData.getData().getPlayback().get(i).getLiveAddress());
                            orderBean.setOrderId(liveMyAppDetailsData.getData().getPlayback().get(i).getOrderId());
                            orderBean.setLiveType(liveMyAppDetailsData.getData().getPlayback().get(i).getLiveType());
                            orderBean.setName(liveMyAppDetailsData.getData().getPlayback().get(i).getName());
                            orderBean.setStartTime(liveMyAppDetailsData.getData().getPlayback().get(i).getStartTime());
                            orderBean.setId(liveMyAppDetailsData.getData().getPlayback().get(i).getId());
                            orderBean.setEndTime(liveMyAppDetailsData.getData().getPlayback().get(i).getEndTime());
                            orderBean.setIsOrder(liveMyAppDetailsData.getData().getPlayback().get(i).getIsOrder());
                            orderBean.setStatus(liveMyAppDetailsData.getData().getPlayback().get(i).getStatus());
                            orderBean.setBackAddress(liveMyAppDetailsData.getData().getPlayback().get(i).getBackAddress());

                            liveMyAppDetailsData.getData().getOrder().add(orderBean);
                        }
                    }
                }

                // The empty text replaces the list when there is no data or when no sessions
                // remain after merging.
                if (liveMyAppDetailsData.getData() == null || liveMyAppDetailsData.getData().getOrder() == null || liveMyAppDetailsData.getData().getOrder().size() < 1){
                    textNoHaveLive.setVisibility(View.VISIBLE);
                    recyclerLiveListDetails.setVisibility(View.GONE);
                }else {
                    textNoHaveLive.setVisibility(View.GONE);
                    recyclerLiveListDetails.setVisibility(View.VISIBLE);

                    // Builds the list the same way initData does, for when this method runs before
                    // initData has made the adapter.
                    if (detailsAdapter == null){

                        CustomLinearLayoutManager mCenterLayoutManager = new CustomLinearLayoutManager(getContext());
                        mCenterLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                        mCenterLayoutManager.setCanScroll(false);
                        recyclerLiveListDetails.setLayoutManager(mCenterLayoutManager);
                        detailsAdapter = new LiveListDetailsAdapter(getContext());
                        recyclerLiveListDetails.setAdapter(detailsAdapter);
                    }

                    //按开始时间倒序
                    Collections.sort(liveMyAppDetailsData.getData().getOrder(), (o1, o2) -> {
                        // Returning 1 when o1 starts earlier puts later start times first. For
                        // example, sessions at 09:00 and 10:00 sort with 10:00 ahead. Each
                        // comparison parses both timestamps again.
                        if (TimeUtils.toTimestamp(o1.getStartTime()) < TimeUtils.toTimestamp(o2.getStartTime())){
                            return 1;
                        }else if (TimeUtils.toTimestamp(o1.getStartTime()) == TimeUtils.toTimestamp(o2.getStartTime())){
                            return 0;
                        }
                        return -1;
                    });

                    // Clearing and then adding replaces the rows, so a reload never duplicates
                    // sessions.
                    detailsAdapter.getData().clear();
                    detailsAdapter.addData(liveMyAppDetailsData.getData().getOrder());
                }
            }
        });
    }

    /**
     * Returns the fragment held by this instance, creating a new LiveListFragment on the first
     * call. Later calls on the same object return that same fragment.
     */
    public LiveListFragment getInstance(){
        if (cachedInstance == null) cachedInstance = new LiveListFragment();
        return cachedInstance;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Needed before a load or a booking succeeds, since both write the badge on this tab.
     */
    public void setTabInfo(TabLayout tabLayout, int tabIndex) {
        this.tabLayout = tabLayout;
        this.tabIndex = tabIndex;
    }

    /**
     * Keeps the reference without copying; loadLiveDetails reads its id.
     */
    public void setLiveData(MyLiveListData.DataBean dataBean){
        liveData = dataBean;
    }

}
