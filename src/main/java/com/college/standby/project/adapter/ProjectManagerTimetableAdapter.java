/*
 * Fills the rows of a chapter's child list, one ChildrenBean per row: a title, a status icon
 * chosen by childStatus, and a count of knowledge points. SchoolTimetableProjectAdapter creates
 * one of these for each open chapter and hands it that chapter's children through addData.
 * onBindViewHolder then reads them back from dataList by position.
 */
package com.college.standby.project.adapter;

import android.annotation.SuppressLint;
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
import com.college.standby.project.entitty.AppSubjectListData;
import com.college.standby.project.utils.CommonUtils;

/**
 * 项目itemAdapter
 */
public class ProjectManagerTimetableAdapter extends BaseRecyclerAdapter<AppSubjectListData.DataBean.ChildrenBean> {

    public ProjectManagerTimetableAdapter(Context context) {
        super(context);
    }

    /**
     * SetTextI18n is suppressed for the count text, which is built by string concatenation below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ProjectManagerViewHolder viewHolder = (ProjectManagerViewHolder) holder;
        // The title is written when non-empty and cleared otherwise.
        if (CommonUtils.isNonEmpty(dataList.get(position).getChildName())) {
            viewHolder.textProjectTitleName.setText(dataList.get(position).getChildName());
        } else {
            viewHolder.textProjectTitleName.setText("");
        }
        // childStatus 0, 1 and 2 each pick a status icon. Any other value shows the layout's
        // default icon, the same as 0.
        switch (dataList.get(position).getChildStatus()) {
            case 0://未学习
                viewHolder.imagesProjectStatus.setImageResource(R.mipmap.icon_project_no_study);
                break;
            case 1://未完成
                viewHolder.imagesProjectStatus.setImageResource(R.mipmap.icon_project_no_finish_study);
                break;
            case 2://已完成
                viewHolder.imagesProjectStatus.setImageResource(R.mipmap.icon_project_over_study);
                break;
            default:
                viewHolder.imagesProjectStatus.setImageResource(R.mipmap.icon_project_no_study);
                break;
        }

        // A positive videoNumber shows as the count plus "个知识点", so 3 gives "3个知识点", while zero or
        // a negative count hides the view. Both branches set the visibility, so a reused row that
        // was hidden shows again when its new item has videos.
        if (dataList.get(position).getVideoNumber() > 0) {
            viewHolder.textProjectKnowPoint.setVisibility(View.VISIBLE);
            viewHolder.textProjectKnowPoint.setText(dataList.get(position).getVideoNumber() + "个知识点");
        } else {
           viewHolder.textProjectKnowPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new ProjectManagerViewHolder(itemView);
    }

    @Override
    public int getItemLayoutId() {
        // The layout must contain the three ids bound by ProjectManagerViewHolder.
        return R.layout.item_peoject_manager_adapter;
    }


    /**
     * Holds the row's three views, which ButterKnife.bind fills in the constructor.
     */
    class ProjectManagerViewHolder extends BaseViewHolder {

        @BindView(R.id.images_project_status)
        ImageView imagesProjectStatus;
        @BindView(R.id.text_project_title_name)
        TextView textProjectTitleName;
        @BindView(R.id.text_project_know_point)
        TextView textProjectKnowPoint;

        ProjectManagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
