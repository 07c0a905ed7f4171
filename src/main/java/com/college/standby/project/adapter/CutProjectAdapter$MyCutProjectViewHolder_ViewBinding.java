/*
 * Fills a cut-project row holder with its name text view and a plain view, both found by id in the
 * row's root view, and clears both on unbind. The holder's ButterKnife.bind call reaches this
 * constructor. A missing view makes Utils throw with the quoted field description.
 */
package com.college.standby.project.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;

public class CutProjectAdapter$MyCutProjectViewHolder_ViewBinding implements Unbinder {
    private CutProjectAdapter.MyCutProjectViewHolder target;

    @UiThread
    public CutProjectAdapter$MyCutProjectViewHolder_ViewBinding(CutProjectAdapter.MyCutProjectViewHolder target, View source) {
        this.target = target;

        target.textMyCutProjectName = Utils.findRequiredViewAsType(source, R.id.text_my_cut_project_name, "field 'textMyCutProjectName'", TextView.class);
        target.viewMyCutProject = Utils.findRequiredView(source, R.id.view_my_cut_project, "field 'viewMyCutProject'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CutProjectAdapter.MyCutProjectViewHolder target = this.target;
        // unbind works once; a second call throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textMyCutProjectName = null;
        target.viewMyCutProject = null;
    }
}
