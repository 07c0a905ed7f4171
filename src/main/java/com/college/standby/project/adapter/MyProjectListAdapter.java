/*
 * Lists course orders, showing each one's curriculum name, whether its study period has ended, and
 * its creation time. onBindViewHolder reads the entry at the position from the base class's
 * dataList. It fills only the fields whose values pass CommonUtils.isNonEmpty. getItemLayoutId and
 * createViewHolder give the base adapter the row layout and the holder.
 */
package com.college.standby.project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.entitty.AppStudentOrderData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.TimeUtils;

public class MyProjectListAdapter extends BaseRecyclerAdapter<AppStudentOrderData.DataBean> {

    public MyProjectListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProjectListViewHolder viewHolder = (ProjectListViewHolder) holder;
        if (CommonUtils.isNonEmpty(dataList.get(position).getCurriculumName())){
            viewHolder.textMyProjectName.setText(dataList.get(position).getCurriculumName());
        }
        if (CommonUtils.isNonEmpty(dataList.get(position).getEffectiveTime())){
            // Compares TimeUtils day numbers for today and for the effective time. If today's
            // number is larger, the period has passed: the row shows text meaning "course expired"
            // and the name turns font_color_99. If it is equal or smaller, the row shows the label
            // "study period until" plus the first ten characters of the effective time, and the
            // name turns font_color_00.
            if (TimeUtils.toDayNumber(TimeUtils.getCurrentDate())> TimeUtils.toDayNumber(dataList.get(position).getEffectiveTime())) {
                viewHolder.textMyProjectDateEnd.setText("课程已过期");
                viewHolder.textMyProjectName.setTextColor(context.getResources().getColor(R.color.font_color_99));
            } else {
                viewHolder.textMyProjectDateEnd.setText("学习期限至 " + dataList.get(position).getEffectiveTime().substring(0,10));
                viewHolder.textMyProjectName.setTextColor(context.getResources().getColor(R.color.font_color_00));
            }
        }
        if (CommonUtils.isNonEmpty(dataList.get(position).getCreateTime())){
            viewHolder.textMyProjectCurrDate.setText(dataList.get(position).getCreateTime());
        }
    }

    @Override
    public BaseRecyclerAdapter<AppStudentOrderData.DataBean>.BaseViewHolder createViewHolder(View itemViw) {
        return new ProjectListViewHolder(itemViw);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_project_list;
    }

    /**
     * ButterKnife fills these four fields by id in the constructor, and fails if the layout lacks
     * any of them.
     */
    class ProjectListViewHolder extends BaseViewHolder {
        @BindView(R.id.images_my_project_type)
        ImageView imagesMyProjectType;
        @BindView(R.id.text_my_project_name)
        TextView textMyProjectName;
        @BindView(R.id.text_my_project_date_end)
        TextView textMyProjectDateEnd;
        @BindView(R.id.text_my_project_curr_date)
        TextView textMyProjectCurrDate;

        ProjectListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
