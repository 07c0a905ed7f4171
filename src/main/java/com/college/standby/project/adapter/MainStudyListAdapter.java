/*
 * Fills rows of the home study list from curriculum entries and opens a timetable screen when a
 * studied row is tapped. For each row, onBindViewHolder reads the entry at that position from the
 * base class's dataList and uses getSelect_int_type to choose between the studied block and the
 * not-studied block. In the studied case it writes the name, expiry date, progress ring and a
 * one-teacher horizontal list. createViewHolder and getItemLayoutId give the base adapter the
 * holder type and the layout to inflate.
 */
package com.college.standby.project.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.activity.SchoolTimetableActivity;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.entitty.AppCurriclumMineResultData;
import com.college.standby.project.entitty.HeardResultData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.DebouncedClickListener;
import com.college.standby.project.view.CircularProgressView;
import com.college.standby.project.view.CustomLinearLayoutManager;
import com.lihang.ShadowLayout;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MainStudyListAdapter extends BaseRecyclerAdapter<AppCurriclumMineResultData.DataBean.ValueBean> {

    public MainStudyListAdapter(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createViewHolder always returns a MainStudyListViewHolder.
        MainStudyListViewHolder viewHolder = (MainStudyListViewHolder) holder;
        // Type 1 shows the studied block and type 1001 shows the placeholder block; any other
        // value changes neither block's visibility.
        if (dataList.get(position).getSelect_int_type() == 1) {
            viewHolder.relativeHaveNoStudy.setVisibility(View.GONE);
            viewHolder.relativeHaveStudy.setVisibility(View.VISIBLE);
            if (CommonUtils.isNonEmpty(dataList.get(position).getName())) {
                viewHolder.textItemStudyProjectName.setText(dataList.get(position).getName());
            } else {
                viewHolder.textItemStudyProjectName.setText("");
            }
            // substring(0,10) expects the expiry text to hold at least ten characters, and keeps
            // only that leading part after the label meaning "study period until".
            if (CommonUtils.isNonEmpty(dataList.get(position).getExpireTime())) {
                viewHolder.textItemStudyProjectContent.setText("学习期限至 " + dataList.get(position).getExpireTime().substring(0,10));
            } else {
                viewHolder.textItemStudyProjectContent.setText("");
            }
            // Progress maps to three states. 0 gives an empty ring with text meaning "not
            // studied". 1 to 99 sets the ring and shows the number with a percent sign, e.g. 45
            // shows "45%". Exactly 100 shows "100%" in font_color_6578ff instead of font_color_99.
            if (dataList.get(position).getProgress() == 0) {
                viewHolder.progressStudyProject.setProgress(0);
                viewHolder.textProgressStudyProjectNum.setText("未学习");
                viewHolder.textProgressStudyProjectNum.setTextColor(context.getResources().getColor(R.color.font_color_99));
            } else if (dataList.get(position).getProgress() > 0 && dataList.get(position).getProgress() < 100) {
                viewHolder.progressStudyProject.setProgress(dataList.get(position).getProgress());
                viewHolder.textProgressStudyProjectNum.setText(dataList.get(position).getProgress() + "%");
                viewHolder.textProgressStudyProjectNum.setTextColor(context.getResources().getColor(R.color.font_color_99));
            } else if (dataList.get(position).getProgress() == 100) {
                viewHolder.progressStudyProject.setProgress(100);
                viewHolder.textProgressStudyProjectNum.setText("100%");
                viewHolder.textProgressStudyProjectNum.setTextColor(context.getResources().getColor(R.color.font_color_6578ff));
            }
            //课表老师列表
            List<HeardResultData> beans = new ArrayList<>();
            // Builds a one-element HeardResultData list from the entry's teacher avatar and name
            // for the nested horizontal list.
            HeardResultData teacher = new HeardResultData();
            teacher.setImg(dataList.get(position).getTeacherAvatar());
            teacher.setName(dataList.get(position).getTeacherName());
            beans.add(teacher);
            // A new layout manager and a new CusHeadListAdapter are created on every bind. A
            // recycled row therefore gets a fresh nested adapter instead of reusing the previous
            // entry's.
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            viewHolder.recyclerItemStudyProjectList.setLayoutManager(linearLayoutManager);
            BaseRecyclerAdapter<HeardResultData> adapter = new CusHeadListAdapter(context);
            viewHolder.recyclerItemStudyProjectList.setAdapter(adapter);
            adapter.addData(beans);
        } else if (dataList.get(position).getSelect_int_type() == 1001){
            viewHolder.relativeHaveNoStudy.setVisibility(View.VISIBLE);
            viewHolder.relativeHaveStudy.setVisibility(View.GONE);
        }
        // The listener is reassigned on each bind. On a tap it reads dataList at the position
        // captured here; onSafeClick is the callback the DebouncedClickListener subclass
        // overrides.
        viewHolder.mShadowLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Rows of type 1001 ignore taps. Every other type starts SchoolTimetableActivity
                // with the entry's subject, level name, name, expiry time, teacher name, avatar
                // and progress, packed in a Bundle under the "Message" extra.
                if (dataList.get(position).getSelect_int_type() != 1001){
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(context,SchoolTimetableActivity.class);
                    bundle.putString("subject",dataList.get(position).getSubject());
                    bundle.putString("levelName",dataList.get(position).getLevelName());
                    bundle.putString("name",dataList.get(position).getName());
                    bundle.putString("expireTime",dataList.get(position).getExpireTime());
                    bundle.putString("teacherName",dataList.get(position).getTeacherName());
                    bundle.putString("teacherAvatar",dataList.get(position).getTeacherAvatar());
                    bundle.putInt("progress",dataList.get(position).getProgress());
                    intent.putExtra("Message", bundle);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Override through which the base adapter obtains the holder for an inflated row. Its return
     * type is what onBindViewHolder casts to.
     */
    @Override
    public BaseRecyclerAdapter<AppCurriclumMineResultData.DataBean.ValueBean>.BaseViewHolder createViewHolder(View itemViw) {
        return new MainStudyListViewHolder(itemViw);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_home_study_adapter;
    }

    /**
     * Holds the row's views. ButterKnife.bind in the constructor fills these fields through
     * MainStudyListAdapter$MainStudyListViewHolder_ViewBinding, so a missing id fails when the
     * holder is built.
     */
    class MainStudyListViewHolder extends BaseViewHolder {
        @BindView(R.id.images_item_study_vip)
        ImageView imagesItemStudyVip;
        @BindView(R.id.text_item_study_project_name)
        TextView textItemStudyProjectName;
        @BindView(R.id.text_item_study_project_content)
        TextView textItemStudyProjectContent;
        @BindView(R.id.recycler_item_study_project_list)
        MyRecyclerView recyclerItemStudyProjectList;
        @BindView(R.id.progress_study_project)
        CircularProgressView progressStudyProject;
        @BindView(R.id.text_progress_study_project_num)
        TextView textProgressStudyProjectNum;
        @BindView(R.id.relative_have_study)
        RelativeLayout relativeHaveStudy;
        @BindView(R.id.relative_have_no_study)
        RelativeLayout relativeHaveNoStudy;
        @BindView(R.id.mShadowLayout)
        ShadowLayout mShadowLayout;

        MainStudyListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
