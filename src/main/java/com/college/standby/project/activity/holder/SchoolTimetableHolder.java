/*
 * Drives the course timetable screen. It binds the layout's views, wires the back area and
 * prepares the vertical lesson list. showBundleData then fills in the title, membership badge,
 * expiry date, progress ring and one teacher entry, and asks the server for the subject's lessons.
 * loadSubjects shows the inherited dialog and hands the response to SubjectListCallback, which
 * reads and writes this holder's viewHolder, projectAdapter and selectedIndex fields.
 * showBundleData relies on the views and the adapter made in the constructor.
 */
package com.college.standby.project.activity.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.adapter.CusHeadListAdapter;
import com.college.standby.project.adapter.SchoolTimetableProjectAdapter;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.HeardResultData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.view.CircularProgressView;
import com.college.standby.project.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SchoolTimetableHolder extends BaseViewController {

    /**
     * Package-private so SubjectListCallback can reach the empty-state tip view; projectAdapter
     * and selectedIndex are left open for the same reason.
     */
    SchoolTimetableViewHolder viewHolder;
    SchoolTimetableProjectAdapter projectAdapter;
    private CusHeadListAdapter headAdapter;
    /**
     * Position of the lesson marked as selected; it is kept across reloads so SubjectListCallback
     * can reselect the same position in a new list.
     */
    int selectedIndex = 0;

    public SchoolTimetableHolder(Context context, View view) {
        super(context, view);
        // Views must be bound before the listener and list setup below, which read fields set by
        // the bind.
        viewHolder = new SchoolTimetableViewHolder(view);
        //添加监听
        viewHolder.linearMainTitleLeft.setOnClickListener(clickListener);
        //课程列表
        setupProjectList();
    }

    /**
     * Creates the lesson list's adapter once; later loads clear and refill this same adapter
     * instead of replacing it.
     */
    private void setupProjectList() {
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.recyclerSchoolProjectList.setLayoutManager(linearLayoutManager);
        projectAdapter = new SchoolTimetableProjectAdapter(context);
        viewHolder.recyclerSchoolProjectList.setAdapter(projectAdapter);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // The left title area is the only id handled here; any other click only reaches the base
        // class handler.
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finishActivity();
                break;
        }
    }

    /**
     * getString returns null for a missing key and getInt returns 0, so a Bundle without progress
     * shows 0%.
     */
    public void showBundleData(Bundle bundle) {
        //学科id
        String subject = bundle.getString("subject");
        //会员等级
        String levelName = bundle.getString("levelName");
        //课程名称
        String name = bundle.getString("name");
        //时间结束
        String expireTime = bundle.getString("expireTime");
        //老师姓名
        String teacherName = bundle.getString("teacherName");
        //老师头像
        String teacherAvatar = bundle.getString("teacherAvatar");
        //课程进度
        int progress = bundle.getInt("progress");

        if (CommonUtils.isNonEmpty(levelName)) {
            // Only the exact value "svip" selects the first badge; any other level that passes
            // isNonEmpty gets the second, and when the check fails the image is left unchanged.
            if (levelName.equals("svip")) {
                viewHolder.images_vip_type.setImageResource(R.mipmap.icon_sivp_ff);
            } else {
                viewHolder.images_vip_type.setImageResource(R.mipmap.icon_qb_vip);
            }
        }
        //课程名字
        if (CommonUtils.isNonEmpty(name)){
            viewHolder.text_project_title_name.setText(name);
        }
        //时间结束
        if (CommonUtils.isNonEmpty(expireTime)){
            // Keeps the first ten characters of expireTime; a shorter string makes substring
            // throw.
            String date = expireTime.substring(0,10);
            viewHolder.textStudySchoolEndDate.setText("学习期限至 "+date+"");
        }
        //课程进度
        viewHolder.progressStudySchoolProject.setProgress(progress);
        // The ring and the label show the same integer, so a progress of 45 draws 45 on the ring
        // and the text 45%.
        viewHolder.textStudySchoolProgressNum.setText(progress+"%");
        //授课老师
        List<HeardResultData> headData = new ArrayList<>();
        HeardResultData heardResultData = new HeardResultData();
        heardResultData.setImg(teacherAvatar);
        heardResultData.setName(teacherName);
        headData.add(heardResultData);
        LinearLayoutManager teacherLayoutManager = new CustomLinearLayoutManager(context);
        teacherLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recyclerItemStudyProjectList.setLayoutManager(teacherLayoutManager);
        // A new adapter replaces the previous one on each call, so calling showBundleData again
        // does not append a second teacher.
        headAdapter = new CusHeadListAdapter(context);
        viewHolder.recyclerItemStudyProjectList.setAdapter(headAdapter);
        headAdapter.addData(headData);
        headAdapter.setColorMode(2);
        //课时列表
        loadSubjects(subject);
    }

    static class SchoolTimetableViewHolder {

        @BindView(R.id.text_project_title_name)
        TextView text_project_title_name;
        @BindView(R.id.images_vip_type)
        ImageView images_vip_type;
        @BindView(R.id.images_main_title_linear_left_images)
        ImageView imagesMainTitleLinearLeftImages;
        @BindView(R.id.text_main_title_linear_left_title)
        TextView textMainTitleLinearLeftTitle;
        @BindView(R.id.linear_main_title_left)
        LinearLayout linearMainTitleLeft;
        @BindView(R.id.text_main_top_title)
        TextView textMainTopTitle;
        @BindView(R.id.text_main_title_linear_right_title)
        TextView textMainTitleLinearRightTitle;
        @BindView(R.id.linear_main_title_right)
        RelativeLayout linearMainTitleRight;
        @BindView(R.id.linear_school_timetable_name)
        LinearLayout linearSchoolTimetableName;
        @BindView(R.id.text_study_school_end_date)
        TextView textStudySchoolEndDate;
        @BindView(R.id.progress_study_school_project)
        CircularProgressView progressStudySchoolProject;
        @BindView(R.id.text_study_school_progress_num)
        TextView textStudySchoolProgressNum;
        @BindView(R.id.recycler_item_study_project_list)
        com.lannerio.sent.basic.CustomView.MyRecyclerView recyclerItemStudyProjectList;
        @BindView(R.id.recycler_school_project_list)
        com.lannerio.sent.basic.CustomView.MyRecyclerView recyclerSchoolProjectList;
        @BindView(R.id.text_no_have_tips)
        TextView text_no_have_tips;

        SchoolTimetableViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Clears the shared params map first so that keys from an earlier request are not sent with
     * this one; SubjectListCallback dismisses the dialog shown here when the request succeeds.
     */
    public void loadSubjects(String subjectId) {
        dialog.show();
        params.clear();
        params.put("subjectId", subjectId);
        ProjectApi.getInstance().getSubjectList(context, params, new SubjectListCallback(this, Objects.requireNonNull(ProjectApi.getInstance())));
    }
}
