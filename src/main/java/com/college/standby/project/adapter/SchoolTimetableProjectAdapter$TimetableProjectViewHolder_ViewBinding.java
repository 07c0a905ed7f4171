/*
 * Connects a TimetableProjectViewHolder to its five views: the title text, two ImageViews, the
 * header RelativeLayout and the nested MyRecyclerView. The constructor finds each view by id in
 * the source view and stores it in the holder, and unbind sets the same fields back to null.
 */
package com.college.standby.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class SchoolTimetableProjectAdapter$TimetableProjectViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private SchoolTimetableProjectAdapter.TimetableProjectViewHolder target;

    @UiThread
    public SchoolTimetableProjectAdapter$TimetableProjectViewHolder_ViewBinding(SchoolTimetableProjectAdapter.TimetableProjectViewHolder target, View source) {
        this.target = target;

        target.textSchoolProjectName = Utils.findRequiredViewAsType(source, R.id.text_school_project_name, "field 'textSchoolProjectName'", TextView.class);
        target.imageSchoolProjectListZd = Utils.findRequiredViewAsType(source, R.id.image_school_project_list_zd, "field 'imageSchoolProjectListZd'", ImageView.class);
        target.imageSchoolProjectListZk = Utils.findRequiredViewAsType(source, R.id.image_school_project_list_zk, "field 'imageSchoolProjectListZk'", ImageView.class);
        target.relativeSchoolProjectTitle = Utils.findRequiredViewAsType(source, R.id.relative_school_project_title, "field 'relativeSchoolProjectTitle'", RelativeLayout.class);
        // The nested list must be a MyRecyclerView, or findRequiredViewAsType throws and names the
        // field.
        target.recyclerSchoolProjectItem = Utils.findRequiredViewAsType(source, R.id.recycler_school_project_item, "field 'recyclerSchoolProjectItem'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolTimetableProjectAdapter.TimetableProjectViewHolder target = this.target;
        // A second unbind throws, since the first one sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textSchoolProjectName = null;
        target.imageSchoolProjectListZd = null;
        target.imageSchoolProjectListZk = null;
        target.relativeSchoolProjectTitle = null;
        target.recyclerSchoolProjectItem = null;
    }
}
