/*
 * Copies EvaluationReportActivity's eight view references out of its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the search root and delegates to
 * the two-argument one. That constructor looks up each id with a type check. unbind nulls the
 * stored target before clearing the fields, so it works only once per binding.
 */
package com.college.standby.project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class EvaluationReportActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind. Null afterwards marks the binding as spent.
     */
    private EvaluationReportActivity target;

    @UiThread
    public EvaluationReportActivity_ViewBinding(EvaluationReportActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationReportActivity_ViewBinding(EvaluationReportActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name appears in that error message.
        target.imagesMainTitleLinearLeftImages = Utils.findRequiredViewAsType(source, R.id.images_main_title_linear_left_images, "field 'imagesMainTitleLinearLeftImages'", ImageView.class);
        target.textMainTitleLinearLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_left_title, "field 'textMainTitleLinearLeftTitle'", TextView.class);
        target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        target.textMainTopTitle = Utils.findRequiredViewAsType(source, R.id.text_main_top_title, "field 'textMainTopTitle'", TextView.class);
        target.textMainTitleLinearRightTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_right_title, "field 'textMainTitleLinearRightTitle'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", RelativeLayout.class);
        target.recyclerMyReport = Utils.findRequiredViewAsType(source, R.id.recycler_my_report, "field 'recyclerMyReport'", MyRecyclerView.class);
        target.textNoHaveTips = Utils.findRequiredViewAsType(source, R.id.text_no_have_tips, "field 'textNoHaveTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationReportActivity target = this.target;
        // A second unbind call lands here and throws IllegalStateException instead of touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the views be collected after the activity's layout goes
        // away.
        target.imagesMainTitleLinearLeftImages = null;
        target.textMainTitleLinearLeftTitle = null;
        target.linearMainTitleLeft = null;
        target.textMainTopTitle = null;
        target.textMainTitleLinearRightTitle = null;
        target.linearMainTitleRight = null;
        target.recyclerMyReport = null;
        target.textNoHaveTips = null;
    }
}
