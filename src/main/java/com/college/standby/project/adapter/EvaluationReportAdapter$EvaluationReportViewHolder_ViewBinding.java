/*
 * Wires an evaluation-report row holder to its two text views, the type label and the report
 * title, found by id in the row's root view, and unbind clears them. ButterKnife.bind in the
 * holder's constructor reaches this class. A view missing from the layout raises an exception
 * naming the field.
 */
package com.college.standby.project.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;

public class EvaluationReportAdapter$EvaluationReportViewHolder_ViewBinding implements Unbinder {
    private EvaluationReportAdapter.EvaluationReportViewHolder target;

    @UiThread
    public EvaluationReportAdapter$EvaluationReportViewHolder_ViewBinding(EvaluationReportAdapter.EvaluationReportViewHolder target, View source) {
        this.target = target;

        target.textReportNameType = Utils.findRequiredViewAsType(source, R.id.text_report_name_type, "field 'textReportNameType'", TextView.class);
        target.textReportName = Utils.findRequiredViewAsType(source, R.id.text_report_name, "field 'textReportName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationReportAdapter.EvaluationReportViewHolder target = this.target;
        // Only the first unbind succeeds; a repeat throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textReportNameType = null;
        target.textReportName = null;
    }
}
