/*
 * Runs the project list screen: a title bar, a vertical list filled by MyProjectListAdapter, and a
 * text shown when the list is empty. The constructor binds the views, sets up the list, and then
 * requests the student's orders straight away. OrderLoadCallback, in the same package, later reads
 * this holder's viewHolder, adapter and base-class dialog to fill the list or show the empty text.
 * Because of that, setupRecycler must run before loadProjects so the adapter exists when the reply
 * arrives.
 */
package com.college.standby.project.activity.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.adapter.MyProjectListAdapter;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.utils.ClickThrottle;
import com.college.standby.project.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import java.util.Objects;

public class MyProjectHolder extends BaseViewController{

    /**
     * Package-private so that OrderLoadCallback can toggle the empty-state text.
     */
    MyProjectViewHolder viewHolder;

    /**
     * Package-private so that OrderLoadCallback can replace the list contents.
     */
    MyProjectListAdapter adapter;

    public MyProjectHolder(Context context, View parentView) {
        super(context, parentView);

        viewHolder = new MyProjectViewHolder(parentView);
        viewHolder.linearMainTitleLeft.setOnClickListener(clickListener);
        viewHolder.linearMainTitleRight.setVisibility(View.INVISIBLE);
        viewHolder.textMainTopTitle.setText(this.context.getResources().getString(R.string.text_my_project));

        // Must come before loadProjects, since the response callback uses the adapter.
        setupRecycler();

        loadProjects();

    }

    private void loadProjects() {
        // The base-class progress dialog stays up until OrderLoadCallback.onSuccess dismisses it.
        dialog.show();
        // The shared base-class params are emptied, so no entries from an earlier request are sent
        // with this one.
        params.clear();
        // The callback receives this holder and the ProjectApi instance, which it needs to build
        // itself.
        ProjectApi.getInstance().getStudentOrder(context, params, new OrderLoadCallback(this, Objects.requireNonNull(ProjectApi.getInstance())));
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.recyclerMyProject.setLayoutManager(layoutManager);
        adapter = new MyProjectListAdapter(context);
        viewHolder.recyclerMyProject.setAdapter(adapter);
        // The item handler only calls ClickThrottle.isRapidClick, and both outcomes do nothing.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemPosition, View clickView) {
                // the click is only passed through the throttle; no further action is taken
                if (ClickThrottle.isRapidClick()) {
                }
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Only the left title area is handled, and it closes the activity.
        switch (v.getId()){
            case R.id.linear_main_title_left:
                finishActivity();
                break;
        }
    }

    /**
     * Butter Knife fills these fields through MyProjectHolder$MyProjectViewHolder_ViewBinding.
     */
    static class MyProjectViewHolder {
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
        @BindView(R.id.recycler_my_project)
        MyRecyclerView recyclerMyProject;
        @BindView(R.id.text_no_have_project)
        TextView text_no_have_project;

        MyProjectViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
