/*
 * Copies EvaluationReportDetailsActivity's seven view references, including the WebView, from its
 * layout and clears them on unbind. The one-argument form searches from the window's decor view.
 * Each lookup checks both that the id exists and that the view has the expected class. unbind
 * nulls the stored target first, so a repeated call throws instead of clearing twice.
 */
package com.college.standby.project.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;

public class EvaluationReportDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. That null is what the unbind guard tests.
     */
    private EvaluationReportDetailsActivity target;

    @UiThread
    public EvaluationReportDetailsActivity_ViewBinding(EvaluationReportDetailsActivity target) {
        // Uses the whole window as the search root, so any view in the activity's layout can be
        // bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationReportDetailsActivity_ViewBinding(EvaluationReportDetailsActivity target,
            View source) {
        this.target = target;

        // Throws if the id is missing or the view is not an ImageView. The quoted field name is
        // used in the error text.
        target.imagesMainTitleLinearLeftImages = Utils.findRequiredViewAsType(source, R.id.images_main_title_linear_left_images, "field 'imagesMainTitleLinearLeftImages'", ImageView.class);
        target.textMainTitleLinearLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_left_title, "field 'textMainTitleLinearLeftTitle'", TextView.class);
        target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        target.textMainTopTitle = Utils.findRequiredViewAsType(source, R.id.text_main_top_title, "field 'textMainTopTitle'", TextView.class);
        target.textMainTitleLinearRightTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_right_title, "field 'textMainTitleLinearRightTitle'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", RelativeLayout.class);
        // The report page is loaded into this view, so it must be a WebView in the layout.
        target.webImages = Utils.findRequiredViewAsType(source, R.id.web_images, "field 'webImages'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationReportDetailsActivity target = this.target;
        // Guards against unbinding twice. The first call has already set the target reference to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imagesMainTitleLinearLeftImages = null;
        target.textMainTitleLinearLeftTitle = null;
        target.linearMainTitleLeft = null;
        target.textMainTopTitle = null;
        target.textMainTitleLinearRightTitle = null;
        target.linearMainTitleRight = null;
        // Releasing the WebView reference lets it be collected once the activity's views are gone.
        target.webImages = null;
    }
}
