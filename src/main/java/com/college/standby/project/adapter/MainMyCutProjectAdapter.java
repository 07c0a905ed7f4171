/*
 * Lists plain strings from dataList as project names and gives the first row a highlighted
 * background. It shares its row layout and holder shape with CutProjectAdapter. Here the items are
 * raw strings, and the highlight uses dialog_cut_my_home_bg rather than the _new drawable.
 */
package com.college.standby.project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseRecyclerAdapter;

public class MainMyCutProjectAdapter extends BaseRecyclerAdapter<String> {

    public MainMyCutProjectAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new MyCutProjectViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyCutProjectViewHolder viewHolder = (MyCutProjectViewHolder) holder;

        // Each item is the display text itself and is shown without any empty check.
        viewHolder.textMyCutProjectName.setText(dataList.get(position));

        // the first entry gets a highlighted background, the others none
        if (position == 0) {
            viewHolder.textMyCutProjectName.setBackgroundResource(R.drawable.dialog_cut_my_home_bg);
        } else {
            // Clearing with 0 stops a recycled position-0 holder from carrying the highlight to
            // another row.
            viewHolder.textMyCutProjectName.setBackgroundResource(0);
        }

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_my_cut_project_layout;
    }

    /**
     * Holds the name view and the plain row view, which ButterKnife.bind fills when the holder is
     * constructed.
     */
    class MyCutProjectViewHolder extends BaseViewHolder {
        @BindView(R.id.text_my_cut_project_name)
        TextView textMyCutProjectName;
        @BindView(R.id.view_my_cut_project)
        View viewMyCutProject;

        MyCutProjectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
