/*
 * Connects a ProjectManagerViewHolder to its status icon, title and knowledge-point views. The
 * constructor finds each view by id in the source view and stores it in the holder, and unbind
 * sets the three fields back to null.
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

public class ProjectManagerTimetableAdapter$ProjectManagerViewHolder_ViewBinding implements Unbinder {
    private ProjectManagerTimetableAdapter.ProjectManagerViewHolder target;

    @UiThread
    public ProjectManagerTimetableAdapter$ProjectManagerViewHolder_ViewBinding(ProjectManagerTimetableAdapter.ProjectManagerViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or its view is not an ImageView.
        target.imagesProjectStatus = Utils.findRequiredViewAsType(source, R.id.images_project_status, "field 'imagesProjectStatus'", ImageView.class);
        target.textProjectTitleName = Utils.findRequiredViewAsType(source, R.id.text_project_title_name, "field 'textProjectTitleName'", TextView.class);
        target.textProjectKnowPoint = Utils.findRequiredViewAsType(source, R.id.text_project_know_point, "field 'textProjectKnowPoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectManagerTimetableAdapter.ProjectManagerViewHolder target = this.target;
        // Clearing twice throws, because the first unbind sets target to null, so each binding
        // must be unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imagesProjectStatus = null;
        target.textProjectTitleName = null;
        target.textProjectKnowPoint = null;
    }
}
