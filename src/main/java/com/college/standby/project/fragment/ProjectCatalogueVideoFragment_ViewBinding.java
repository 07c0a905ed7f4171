/*
 * Binds ProjectCatalogueVideoFragment's title text and video list fields to views found under the
 * given root view, and clears them again on unbind.
 */
package com.college.standby.project.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class ProjectCatalogueVideoFragment_ViewBinding implements Unbinder {
    private ProjectCatalogueVideoFragment target;

    @UiThread
    public ProjectCatalogueVideoFragment_ViewBinding(ProjectCatalogueVideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view has another type, so the layout must hold both ids.
        target.textProjectCateVideoTitle = Utils.findRequiredViewAsType(source, R.id.text_project_cate_video_title, "field 'textProjectCateVideoTitle'", TextView.class);
        target.recyclerProjectCateVideoList = Utils.findRequiredViewAsType(source, R.id.recycler_project_cate_video_list, "field 'recyclerProjectCateVideoList'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectCatalogueVideoFragment target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textProjectCateVideoTitle = null;
        target.recyclerProjectCateVideoList = null;
    }
}
