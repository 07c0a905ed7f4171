/*
 * Fills each row of a video list from a VideoBean: the name, the duration, a status icon, the name
 * color and a status label. onBindViewHolder reads the item at the given position from dataList
 * and uses context; both are held by BaseRecyclerAdapter. It picks the row's look from the pair of
 * status and select_type. createViewHolder wraps each row view in a ProjectCateVideoViewHolder,
 * and ButterKnife fills that holder's fields from the layout that getItemLayoutId names.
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
import com.college.standby.project.entitty.AppSubjectDetailsData;
import com.college.standby.project.utils.CommonUtils;

/**
 * 学习视频列表展示
 */
public class ProjectCateListAdapter extends BaseRecyclerAdapter<AppSubjectDetailsData.DataBean.VideoBean> {

    public ProjectCateListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds for holders made by createViewHolder, which builds only
        // ProjectCateVideoViewHolder instances.
        ProjectCateVideoViewHolder viewHolder = (ProjectCateVideoViewHolder) holder;
        // Name and duration are written when non-empty. An empty or missing value clears the
        // view, so a reused row shows nothing of the video it showed before.
        if (CommonUtils.isNonEmpty(dataList.get(position).getName())) {
            viewHolder.textProjectVideoPlayName.setText(dataList.get(position).getName());
        } else {
            viewHolder.textProjectVideoPlayName.setText("");
        }
        if (CommonUtils.isNonEmpty(dataList.get(position).getDuration())) {
            viewHolder.textProjectVideoPlayDate.setText(dataList.get(position).getDuration());
        } else {
            viewHolder.textProjectVideoPlayDate.setText("");
        }
        // Statuses 0 and 1 render the same way, and select_type picks between them. With
        // select_type 1 the row shows the waiting icon, black name and "未学习". With 2 it shows the
        // playing icon, accent name and "学习中". Any other select_type leaves icon, color and label
        // unchanged. Any status other than 0, 1, 2 or 5 also leaves them unchanged. Duration and
        // label are shown first, as a row reused from status 5 has them hidden.
        viewHolder.textProjectVideoPlayDate.setVisibility(View.VISIBLE);
        viewHolder.textProjectCateVideoStatus.setVisibility(View.VISIBLE);
        switch (dataList.get(position).getStatus()) {
            case 0:
            case 1:
                if (dataList.get(position).getSelect_type() == 1) {
                    viewHolder.imagesProjectVideoPlayStatus.setImageResource(R.mipmap.icon_project_video_play_wait);
                    viewHolder.textProjectVideoPlayName.setTextColor(context.getResources().getColor(R.color.font_color_00));
                    viewHolder.textProjectCateVideoStatus.setText("未学习");
                } else if (dataList.get(position).getSelect_type() == 2) {
                    viewHolder.imagesProjectVideoPlayStatus.setImageResource(R.mipmap.icon_project_video_play_now);
                    viewHolder.textProjectVideoPlayName.setTextColor(context.getResources().getColor(R.color.font_color_6578ff));
                    viewHolder.textProjectCateVideoStatus.setText("学习中");
                }
                break;
            // Status 2 differs from 0 and 1 only under select_type 1, where the row shows the
            // finished icon and "已完成" instead of the waiting icon and "未学习". With select_type 2 it
            // shows the same playing look as statuses 0 and 1.
            case 2:
                if (dataList.get(position).getSelect_type() == 1) {
                    viewHolder.imagesProjectVideoPlayStatus.setImageResource(R.mipmap.icon_project_over_study);
                    viewHolder.textProjectVideoPlayName.setTextColor(context.getResources().getColor(R.color.font_color_00));
                    viewHolder.textProjectCateVideoStatus.setText("已完成");
                } else if (dataList.get(position).getSelect_type() == 2) {
                    viewHolder.imagesProjectVideoPlayStatus.setImageResource(R.mipmap.icon_project_video_play_now);
                    viewHolder.textProjectVideoPlayName.setTextColor(context.getResources().getColor(R.color.font_color_6578ff));
                    viewHolder.textProjectCateVideoStatus.setText("学习中");
                }
                break;
            // Status 5 turns the row into a download entry: the name view gets the download string
            // in place of the video name, and the duration and label are hidden. The name color
            // and select_type are not used here. The next bind of this holder restores the name
            // text and both visibilities through the steps above the switch.
            case 5:
                viewHolder.imagesProjectVideoPlayStatus.setImageResource(R.mipmap.icon_data_download);
                viewHolder.textProjectVideoPlayDate.setVisibility(View.GONE);
                viewHolder.textProjectCateVideoStatus.setVisibility(View.GONE);
                viewHolder.textProjectVideoPlayName.setText(context.getResources().getString(R.string.text_data_download));
                break;
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new ProjectCateVideoViewHolder(itemView);
    }

    @Override
    public int getItemLayoutId() {
        // The row layout must contain every id bound in ProjectCateVideoViewHolder, or the binding
        // throws when a holder is created.
        return R.layout.item_project_cate_list;
    }


    class ProjectCateVideoViewHolder extends BaseViewHolder {

        @BindView(R.id.images_project_video_play_status)
        ImageView imagesProjectVideoPlayStatus;
        @BindView(R.id.text_project_video_play_name)
        TextView textProjectVideoPlayName;
        @BindView(R.id.text_project_video_play_date)
        TextView textProjectVideoPlayDate;
        @BindView(R.id.text_project_cate_video_status)
        TextView textProjectCateVideoStatus;

        ProjectCateVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
