/*
 * Drives the home screen: it binds the home layout, fills the course list from the student's
 * projects, shows today's booked live session for the chosen project, and lets the student switch
 * projects in a bottom dialog. loadProjects fetches the projects and restores the one whose id was
 * saved under is_select_project_id, or else takes the first. It fills the list with that project's
 * values and calls loadStudyList with its name. loadStudyList records that name in studyLiveId and
 * fetches the booking into liveOrder, which the live card's click reads. All requests share the
 * inherited params map, and onInit must run before anything that touches viewHolder or
 * studyListAdapter.
 */
package com.college.standby.project.fragment.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.R;
import com.college.standby.project.activity.LiveAllActivity;
import com.college.standby.project.activity.WebContentActivity;
import com.college.standby.project.adapter.CutProjectAdapter;
import com.college.standby.project.adapter.MainStudyListAdapter;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.entitty.AppCurriclumMineResultData;
import com.college.standby.project.entitty.LiveMyOrderData;
import com.college.standby.project.entitty.StudentDetailsData;
import com.college.standby.project.utils.ClickThrottle;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.DebouncedClickListener;
import com.college.standby.project.utils.LogUtils;
import com.college.standby.project.utils.TimeUtils;
import com.college.standby.project.view.CustomLinearLayoutManager;
import com.lihang.ShadowLayout;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页视图
 */
public class MainHomeHolder extends BaseViewController {
    /**
     * Views of the home layout, set in onInit. Inside showProjectDialog a local of the same name
     * shadows it, so that code reaches this one through MainHomeHolder.this.
     */
    MainHomeViewHolder viewHolder;
    //项目数据
    List<AppCurriclumMineResultData.DataBean> projects = new ArrayList<>();
    //选择项目弹框
    private Dialog projectDialog;
    //资料列表
    MainStudyListAdapter studyListAdapter;
    //当前选择的项目名称
    private String studyLiveId;
    //预约今日直播信息
    LiveMyOrderData liveOrder;

    /**
     * No views are looked up here; onInit binds them from rootView.
     */
    public MainHomeHolder(Context context, View view) {
        super(context, view);
    }

    @Override
    public void onInit() {
        // The base initialisation runs first, before this holder binds its views.
        super.onInit();
        //获取控件
        viewHolder = new MainHomeViewHolder(rootView);
        //设置课程列表
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        // The course list scrolls vertically and uses the adapter kept in studyListAdapter, which
        // loadProjects and the dialog refill.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewHolder.recyclerMainHomeList.setLayoutManager(linearLayoutManager);
        studyListAdapter = new MainStudyListAdapter(context);
        viewHolder.recyclerMainHomeList.setAdapter(studyListAdapter);
        //切换项目点击
        viewHolder.relativeSelectProject.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                viewHolder.imagesCutProjectSelect.setImageResource(R.mipmap.icon_school_project_list_zd);
                // The tap toggles: while the dialog shows, it is dismissed, otherwise a new dialog
                // is built from the current projects.
                if (projectDialog != null && projectDialog.isShowing()) {
                    projectDialog.dismiss();
                } else {
                    showProjectDialog();
                }
            }
        });
        //今日有直播
        viewHolder.relativeHaveLiveToday.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Before any booking has loaded, or when the booking has no data, the tap does
                // nothing.
                if (liveOrder != null && liveOrder.getData() != null) {
                    //距离开始超过5分钟时不能进入
                    if (TimeUtils.parseToMillis(liveOrder.getData().getStartTime())-
                            TimeUtils.parseToMillis(TimeUtils.getCurrentTime())>5 * 60 * 1000L){
                        // Both times pass through TimeUtils.parseToMillis, so the gap is in
                        // milliseconds against 300000. A start at 10:00 with the clock at 09:54
                        // gives 360000 and only shows this toast. At 09:56 it gives 240000 and
                        // opens the stream, and a start already past gives a negative gap, which
                        // also opens it.
                        ToastUtils.showToast(context, context.getResources().getString(R.string.text_live_start_no_tips));
                    }else{
                        // params is cleared first because the same map carries the arguments of
                        // this holder's other requests.
                        params.clear();
                        params.put("url", liveOrder.getData().getLiveAddress());
                        params.put("type", "3");
                        CommonUtils.startContextActivityWithExtras(context, WebContentActivity.class, params);
                    }
                }

            }
        });
        //查看所有直播
        viewHolder.linearLookAllLive.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                params.clear();
                // studyLiveId holds the project name last passed to loadStudyList, or null before
                // any project has been loaded.
                params.put("study_live_id", studyLiveId);
                CommonUtils.startContextActivityWithExtras(context, LiveAllActivity.class, params);
            }
        });
    }

    /**
     * 获取已经登录的布局view
     */
    public LinearLayout getHaveLoginLayout() {
        // Valid only after onInit, since viewHolder is null until then.
        return viewHolder.linearHaveLogin;
    }

    /**
     * 加载学生项目列表
     */
    public void loadProjects() {
        // The mine request takes no arguments, so the shared map is just emptied.
        params.clear();
        ProjectApi.getInstance().getMine(context, params, ProjectApi.getInstance().new SimpleCallback() {
            @Override
            public void onSuccess(String resultJson) {
                AppCurriclumMineResultData data = JSON.parseObject(resultJson, AppCurriclumMineResultData.class);
                // Both code 200 and the success flag are required. Any other reply keeps the
                // current screen and only shows the server's message.
                if (data.getCode() == 200 && data.isSuccess()) {
                    //如果数据不为空
                    if (data.getData() != null && data.getData().size() >= 1) {
                        // projects is replaced rather than appended, so the switch dialog lists
                        // only the latest response.
                        projects.clear();
                        projects.addAll(data.getData());
                        //不为空的情况
                        viewHolder.relativeSelectProject.setVisibility(View.VISIBLE);
                        viewHolder.linearHaveProject.setVisibility(View.VISIBLE);
                        viewHolder.linearTopInfo.setBackgroundColor(Color.WHITE);
                        // A stored selection wins over the first project. The id is kept as a
                        // string and is compared with each project's numeric id after parseInt.
                        if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getString("is_select_project_id"))) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                // Each project whose id equals the stored one switches the label,
                                // the course list and the live card to that project.
                                if (data.getData().get(i).getId() == Integer.parseInt(BaseApplication.getSharedConfig().getString("is_select_project_id"))) {
                                    viewHolder.textCutProjectName.setText(data.getData().get(i).getName());
                                    // The list is cleared before adding, so it shows only the
                                    // chosen project's values.
                                    if (studyListAdapter != null && studyListAdapter.getData() != null && studyListAdapter.getData().size() >= 1) {
                                        studyListAdapter.getData().clear();
                                        studyListAdapter.notifyDataSetChanged();
                                    }
                                    studyListAdapter.addData(data.getData().get(i).getValue());
                                    loadStudyList(data.getData().get(i).getName());
                                }
                            }
                        } else {
                            // Without a stored selection, the first project is shown. Nothing is
                            // saved to is_select_project_id here, so a choice is remembered only
                            // once the dialog has been used.
                            viewHolder.textCutProjectName.setText(data.getData().get(0).getName());
                            if (studyListAdapter != null && studyListAdapter.getData() != null && studyListAdapter.getData().size() >= 1) {
                                studyListAdapter.getData().clear();
                                studyListAdapter.notifyDataSetChanged();
                            }
                            studyListAdapter.addData(data.getData().get(0).getValue());
                            loadStudyList(data.getData().get(0).getName());
                        }
                    } else {
                        // With no projects, the picker and project area are hidden and the top bar
                        // takes the grey background instead of white.
                        projects.clear();
                        //为空的情况
                        viewHolder.relativeSelectProject.setVisibility(View.GONE);
                        viewHolder.linearHaveProject.setVisibility(View.GONE);
                        viewHolder.linearTopInfo.setBackgroundColor(context.getResources().getColor(R.color.font_color_f4f7f9));
                        if (studyListAdapter != null && studyListAdapter.getData() != null && studyListAdapter.getData().size() >= 1) {
                            studyListAdapter.getData().clear();
                            studyListAdapter.notifyDataSetChanged();
                        }
                        // The list gets one placeholder item whose only set field is
                        // select_int_type 1001.
                        AppCurriclumMineResultData.DataBean.ValueBean valueBean = new AppCurriclumMineResultData.DataBean.ValueBean();
                        valueBean.setSelect_int_type(1001);
                        List<AppCurriclumMineResultData.DataBean.ValueBean> lists = new ArrayList<>();
                        lists.add(valueBean);
                        studyListAdapter.addData(lists);
                    }
                } else {
                    // A failed reply leaves projects and the views as they were.
                    ToastUtils.showToast(context, data.getMsg());
                }
            }
        });
    }

    /**
     * 加载所选项目的今日直播预约
     *
     * @param certificateName 项目名称
     */
    public void loadStudyList(String certificateName) {
        // Set before the request so the view-all click uses the new project even while the
        // response is pending, and so a late reply for an earlier project is known.
        studyLiveId = certificateName;
        // The request sends only the project name, under certificateName.
        params.clear();
        params.put("certificateName", certificateName);
        //获取预约数据
        ProjectApi.getInstance().getLiveMyOrder(context, params, ProjectApi.getInstance().new SimpleCallback() {
            @Override
            public void onSuccess(String resultJson) {
                LogUtils.logDebug("我的预约", resultJson);
                // A reply for a project no longer selected is dropped. A response without data
                // still replaces liveOrder, which hides the card and disables its click.
                if (!TextUtils.equals(certificateName, studyLiveId)) return;
                // The parsed booking replaces the old one even when it has no data, so the card's
                // click then does nothing.
                liveOrder = JSON.parseObject(resultJson, LiveMyOrderData.class);
                // The name and start time are checked one by one. An empty value keeps whatever
                // text that view showed before.
                if (liveOrder.getData() != null) {
                    viewHolder.textNoHaveLiveToday.setVisibility(View.GONE);
                    viewHolder.relativeHaveLiveToday.setVisibility(View.VISIBLE);
                    if (CommonUtils.isNonEmpty(liveOrder.getData().getName())) {
                        viewHolder.textLiveTodayName.setText(liveOrder.getData().getName());
                    }
                    if (CommonUtils.isNonEmpty(liveOrder.getData().getStartTime())) {
                        viewHolder.textLiveTodayDate.setText(liveOrder.getData().getStartTime());
                    }
                    //开始时间大于当前时间
                    if (TimeUtils.parseToMillis(TimeUtils.getCurrentTime())<TimeUtils.parseToMillis(liveOrder.getData().getStartTime())){
                        // Now earlier than the start means the session is upcoming: with a start
                        // of 10:00, a clock at 09:30 takes this branch, while 10:00 exactly or
                        // later takes the live branch below.
                        viewHolder.textTitleLiveStatus.setText("即将开始");
                        viewHolder.textTitleLiveStatus.setTextColor(context.getResources().getColor(R.color.font_color_6578ff));
                        viewHolder.imagesTitleLiveStatus.setImageResource(R.mipmap.icon_today_live_start);
                    }else{//开始时间不大于当前时间
                        viewHolder.textTitleLiveStatus.setText("正在直播");
                        viewHolder.textTitleLiveStatus.setTextColor(context.getResources().getColor(R.color.font_color_fa6));
                        viewHolder.imagesTitleLiveStatus.setImageResource(R.mipmap.icon_today_live_start_one);
                    }
                } else {
                    // Without booking data, the no-live text replaces the card.
                    viewHolder.textNoHaveLiveToday.setVisibility(View.VISIBLE);
                    viewHolder.relativeHaveLiveToday.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 获取学生信息
     */
    public void loadStudentDetails() {
        // The student detail request takes no arguments.
        params.clear();
        ProjectApi.getInstance().getStudentDetail(context, params, ProjectApi.getInstance().new SimpleCallback() {

            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(String resultJson) {
                StudentDetailsData detailsData = JSON.parseObject(resultJson, StudentDetailsData.class);
                // A missing body or an empty nickname leaves the greeting as it was. Otherwise it
                // reads Hi, followed by the nickname.
                if (detailsData != null && detailsData.getData() != null) {
                    if (CommonUtils.isNonEmpty(detailsData.getData().getNickName())) {
                        viewHolder.textMainHomeName.setText("Hi，"+detailsData.getData().getNickName());
                    }
                }
            }
        });
    }

    /**
     * 显示项目弹出框
     */
    private void showProjectDialog() {
        // The layout is inflated without a parent. Its size comes later from the dialog window's
        // layout and from setDialogHeight.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cut_main_my_lauout, null);
        // A new holder, adapter and dialog are built on each open, so the list always reflects
        // projects as it is at that moment.
        DialogCutViewHolder viewHolder = new DialogCutViewHolder(contentView);
        // 将布局设置给Dialog
        projectDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // Touching outside closes the dialog, just as the cancel text does.
        projectDialog.setContentView(contentView);
        projectDialog.setCanceledOnTouchOutside(true);
        //设置列表布局管理器
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewHolder.recyclerDialogCutMy.setLayoutManager(linearLayoutManager);
        CutProjectAdapter cutProjectAdapter = new CutProjectAdapter(context);
        viewHolder.recyclerDialogCutMy.setAdapter(cutProjectAdapter);
        // An empty projects list leaves the dialog list without rows.
        if (projects != null && projects.size() >= 1) {
            cutProjectAdapter.addData(projects);
        }
        cutProjectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                // Taps arriving too quickly after the previous one are ignored, so a double tap
                // cannot switch twice.
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // A project with no values does not change the label, the list or the live card.
                // Its id is still saved from the adapter's data and the dialog still closes.
                if (projects.get(position).getValue() != null && projects.get(position).getValue().size() >= 1) {
                    MainHomeHolder.this.viewHolder.textCutProjectName.setText(projects.get(position).getName());
                    if (studyListAdapter != null && studyListAdapter.getData() != null && studyListAdapter.getData().size() >= 1) {
                        studyListAdapter.getData().clear();
                        studyListAdapter.notifyDataSetChanged();
                    }
                    studyListAdapter.addData(projects.get(position).getValue());
                    loadStudyList(projects.get(position).getName());
                }
                //记录上次选中的
                BaseApplication.getSharedConfig().put("is_select_project_id", "" + cutProjectAdapter.getData().get(position).getId());
                MainHomeHolder.this.viewHolder.imagesCutProjectSelect.setImageResource(R.mipmap.icon_school_project_list_zd);
                // Each dialog is dismissed here after a selection, so the next tap on the picker
                // builds a fresh one.
                projectDialog.dismiss();
            }
        });
        //点击取消
        viewHolder.textDialogCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Cancel only closes the dialog. The shown project and the saved id stay
                // unchanged.
                projectDialog.dismiss();
            }
        });
        // 将布局设置给Dialog
        projectDialog.setContentView(contentView);
        // 获取Dialog所在的窗体
        Window dialogWindow = projectDialog.getWindow();
        // The window is anchored to the bottom and spans the full width. Its background is
        // transparent, so only the inflated layout is drawn.
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 设置窗体的宽高
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置窗口透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;// 新位置Y坐标
        // With y set to 0, the window sits flush against the bottom edge.
        dialogWindow.setAttributes(lp);
        //设置高度
        setDialogHeight(projects, projectDialog);
        // 显示对话框
        projectDialog.show();
    }

    @SuppressWarnings("rawtypes")
    private void setDialogHeight(List data, Dialog dialog) {

        // context must be an Activity here, or this cast throws.
        Display display = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();

        // More than five projects caps the dialog at half the display height, for example 960 px
        // on a 1920 px display. Five or fewer let it wrap its content.
        if (data.size() > 5) {
            attributes.height = (int) (display.getHeight() * 0.5);
        }
        if (data.size() <= 5)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applied before show, this height replaces the WRAP_CONTENT height set through setLayout
        // in showProjectDialog.
        dialog.getWindow().setAttributes(attributes);
    }

    static class MainHomeViewHolder {
        @BindView(R.id.text_main_home_login)
        TextView textMainHomeLogin;
        @BindView(R.id.linear_no_have_login)
        LinearLayout linearNoHaveLogin;
        @BindView(R.id.text_main_home_name)
        TextView textMainHomeName;
        @BindView(R.id.text_main_home_sign)
        TextView textMainHomeSign;
        @BindView(R.id.text_cut_project_name)
        TextView textCutProjectName;
        @BindView(R.id.images_cut_project_select)
        ImageView imagesCutProjectSelect;
        @BindView(R.id.relative_select_project)
        LinearLayout relativeSelectProject;
        @BindView(R.id.linear_have_project)
        LinearLayout linearHaveProject;
        @BindView(R.id.linear_top_info)
        RelativeLayout linearTopInfo;
        @BindView(R.id.text_no_have_live_today)
        TextView textNoHaveLiveToday;
        @BindView(R.id.text_live_today_name)
        TextView textLiveTodayName;
        @BindView(R.id.text_live_today_date)
        TextView textLiveTodayDate;
        @BindView(R.id.images_title_live_status)
        ImageView imagesTitleLiveStatus;
        @BindView(R.id.text_title_live_status)
        TextView textTitleLiveStatus;
        @BindView(R.id.relative_have_live_today)
        RelativeLayout relativeHaveLiveToday;
        @BindView(R.id.linear_look_all_live)
        LinearLayout linearLookAllLive;
        @BindView(R.id.mShadowLayout)
        ShadowLayout mShadowLayout;
        @BindView(R.id.recycler_main_home_list)
        MyRecyclerView recyclerMainHomeList;
        @BindView(R.id.linear_have_login)
        LinearLayout linearHaveLogin;

        MainHomeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the two views of the project-switch dialog. A new instance is bound to each inflated
     * dialog layout.
     */
    static class DialogCutViewHolder {
        @BindView(R.id.recycler_dialog_cut_my)
        MyRecyclerView recyclerDialogCutMy;
        @BindView(R.id.text_dialog_cancel)
        TextView textDialogCancel;

        DialogCutViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
