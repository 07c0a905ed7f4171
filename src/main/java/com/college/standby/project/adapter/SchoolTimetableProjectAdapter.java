/*
 * Shows a list of chapters, and an open chapter lists its children in a nested list. select_type
 * on each DataBean is the shared state: 1 keeps a chapter closed, any other value opens it, and a
 * header click moves it between 1 and 2. onBindViewHolder reads select_type to set the two icons
 * and the nested list. For an open chapter it builds a ProjectManagerTimetableAdapter whose row
 * clicks start ProjectVideoActivity.
 */
package com.college.standby.project.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.activity.ProjectVideoActivity;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.entitty.AppSubjectListData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.DebouncedClickListener;
import com.college.standby.project.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

/**
 * 课表项目
 */
public class SchoolTimetableProjectAdapter extends BaseRecyclerAdapter<AppSubjectListData.DataBean> {

    public SchoolTimetableProjectAdapter(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final TimetableProjectViewHolder viewHolder = (TimetableProjectViewHolder) holder;

        if (CommonUtils.isNonEmpty(dataList.get(position).getName())) {
            // Titles are numbered from the list position, so position 0 with the name X reads "第1章
            // X". An empty name clears the title, number included.
            viewHolder.textSchoolProjectName.setText("第" + (position + 1) + "章 " + dataList.get(position).getName());
        } else {
            viewHolder.textSchoolProjectName.setText("");
        }

        // select_type 1 shows the first icon and hides the nested list. Every other value,
        // including 2, shows the second icon and the list.
        if (dataList.get(position).getSelect_type() == 1) {
            viewHolder.imageSchoolProjectListZd.setVisibility(View.VISIBLE);
            viewHolder.imageSchoolProjectListZk.setVisibility(View.GONE);
            viewHolder.recyclerSchoolProjectItem.setVisibility(View.GONE);
        } else {
            viewHolder.imageSchoolProjectListZd.setVisibility(View.GONE);
            viewHolder.imageSchoolProjectListZk.setVisibility(View.VISIBLE);
            viewHolder.recyclerSchoolProjectItem.setVisibility(View.VISIBLE);
            // Each bind of an open chapter creates a fresh layout manager and child adapter, so
            // the nested list shows the children of the item now bound to this holder.
            LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            viewHolder.recyclerSchoolProjectItem.setLayoutManager(linearLayoutManager);
            final ProjectManagerTimetableAdapter timetableAdapter = new ProjectManagerTimetableAdapter(context);
            //往其子项中发送显示数据

            viewHolder.recyclerSchoolProjectItem.setAdapter(timetableAdapter);

            timetableAdapter.addData(dataList.get(position).getChildren());

            timetableAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int childPosition, View itemView) {
                    // extras is held by BaseRecyclerAdapter. It is cleared first, so keys from an
                    // earlier click, such as select_position, do not reach the next activity.
                    extras.clear();
                    extras.put("title", timetableAdapter.getData().get(childPosition).getChildName());
                    extras.put("isSkill", timetableAdapter.getData().get(childPosition).getIsSkill());
                    // isSkill 0 sends the chapterId together with the child's position in the
                    // nested list. Any other isSkill sends the childId under the chapterId key and
                    // no select_position.
                    if (timetableAdapter.getData().get(childPosition).getIsSkill() == 0) {
                        extras.put("chapterId", timetableAdapter.getData().get(childPosition).getChapterId());
                        extras.put("select_position",childPosition);
                    } else {
                        extras.put("chapterId", timetableAdapter.getData().get(childPosition).getChildId());
                    }
                    CommonUtils.startContextActivityWithExtras(context, ProjectVideoActivity.class, extras);
                }
            });
        }

        // A header click closes an open chapter by setting 2 to 1. Otherwise it first sets every
        // other chapter at 2 back to 1, notifying each one, and then opens this chapter. For
        // example, with chapter 3 open, tapping chapter 1 sets chapter 3 to 1 so it rebinds
        // closed, and sets chapter 1 to 2 so it rebinds open.
        viewHolder.relativeSchoolProjectTitle.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (dataList.get(position).getSelect_type() == 2) {
                    dataList.get(position).setSelect_type(1);
                } else {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getSelect_type() == 2) {
                            dataList.get(i).setSelect_type(1);
                            notifyItemChanged(i);
                        }
                    }
                    dataList.get(position).setSelect_type(2);
                }
                // Rebinding this row is what applies the new select_type to its icons and nested
                // list.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new TimetableProjectViewHolder(itemView);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_school_timeable_project_adapter;
    }

    class TimetableProjectViewHolder extends BaseViewHolder {

        @BindView(R.id.text_school_project_name)
        TextView textSchoolProjectName;
        @BindView(R.id.image_school_project_list_zd)
        ImageView imageSchoolProjectListZd;
        @BindView(R.id.image_school_project_list_zk)
        ImageView imageSchoolProjectListZk;
        @BindView(R.id.relative_school_project_title)
        RelativeLayout relativeSchoolProjectTitle;
        @BindView(R.id.recycler_school_project_item)
        MyRecyclerView recyclerSchoolProjectItem;

        TimetableProjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
