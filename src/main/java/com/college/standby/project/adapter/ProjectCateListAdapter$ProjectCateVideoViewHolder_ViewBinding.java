/*
 * Connects a ProjectCateVideoViewHolder to the four views of its row. The constructor looks up
 * each view by id in the source view and stores it in the holder, and unbind later sets those
 * fields back to null. ButterKnife.bind in the holder's constructor creates this object, so
 * binding happens once per holder.
 */
package com.college.standby.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;

public class ProjectCateListAdapter$ProjectCateVideoViewHolder_ViewBinding implements Unbinder {
    private ProjectCateListAdapter.ProjectCateVideoViewHolder target;

    @UiThread
    public ProjectCateListAdapter$ProjectCateVideoViewHolder_ViewBinding(ProjectCateListAdapter.ProjectCateVideoViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row layout or its view has
        // another type, and the quoted field name goes into that error.
        target.imagesProjectVideoPlayStatus = Utils.findRequiredViewAsType(source, R.id.images_project_video_play_status, "field 'imagesProjectVideoPlayStatus'", ImageView.class);
        target.textProjectVideoPlayName = Utils.findRequiredViewAsType(source, R.id.text_project_video_play_name, "field 'textProjectVideoPlayName'", TextView.class);
        target.textProjectVideoPlayDate = Utils.findRequiredViewAsType(source, R.id.text_project_video_play_date, "field 'textProjectVideoPlayDate'", TextView.class);
        target.textProjectCateVideoStatus = Utils.findRequiredViewAsType(source, R.id.text_project_cate_video_status, "field 'textProjectCateVideoStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectCateListAdapter.ProjectCateVideoViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imagesProjectVideoPlayStatus = null;
        target.textProjectVideoPlayName = null;
        target.textProjectVideoPlayDate = null;
        target.textProjectCateVideoStatus = null;
    }
}
