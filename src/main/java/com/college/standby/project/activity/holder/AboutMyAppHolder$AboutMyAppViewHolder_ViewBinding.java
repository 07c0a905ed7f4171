/*
 * Binds the About screen's thirteen views from a source view onto the holder's fields, and clears
 * those fields again in unbind. Construction and unbind must happen on the UI thread. A binding
 * object can be unbound only once.
 */
package com.college.standby.project.activity.holder;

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

public class AboutMyAppHolder$AboutMyAppViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value here means the bindings are already cleared.
   */
  private AboutMyAppHolder.AboutMyAppViewHolder target;

  @UiThread
  public AboutMyAppHolder$AboutMyAppViewHolder_ViewBinding(AboutMyAppHolder.AboutMyAppViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist in the source view with the listed type, or it fails with
    // an exception naming the quoted field. So a layout that lacks any of these thirteen ids
    // cannot be bound at all.
    target.imagesMainTitleLinearLeftImages = Utils.findRequiredViewAsType(source, R.id.images_main_title_linear_left_images, "field 'imagesMainTitleLinearLeftImages'", ImageView.class);
    target.textMainTitleLinearLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_left_title, "field 'textMainTitleLinearLeftTitle'", TextView.class);
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTopTitle = Utils.findRequiredViewAsType(source, R.id.text_main_top_title, "field 'textMainTopTitle'", TextView.class);
    target.textMainTitleLinearRightTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_right_title, "field 'textMainTitleLinearRightTitle'", TextView.class);
    // The field is named like a LinearLayout, but the view is looked up and stored as a
    // RelativeLayout, to match the holder's declared field type.
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", RelativeLayout.class);
    target.textCurrentVersion = Utils.findRequiredViewAsType(source, R.id.text_current_version, "field 'textCurrentVersion'", TextView.class);
    target.textTextVersionUpdateTips = Utils.findRequiredViewAsType(source, R.id.text_text_version_update_tips, "field 'textTextVersionUpdateTips'", TextView.class);
    target.textTextVersionUpdateTipsRight = Utils.findRequiredViewAsType(source, R.id.text_text_version_update_tips_right, "field 'textTextVersionUpdateTipsRight'", TextView.class);
    target.linearVersionUpdateTips = Utils.findRequiredViewAsType(source, R.id.linear_version_update_tips, "field 'linearVersionUpdateTips'", LinearLayout.class);
    target.relativeVersionUpdate = Utils.findRequiredViewAsType(source, R.id.relative_version_update, "field 'relativeVersionUpdate'", RelativeLayout.class);
    target.textLoginBottomTipsXieyi = Utils.findRequiredViewAsType(source, R.id.text_login_bottom_tips_xieyi, "field 'textLoginBottomTipsXieyi'", TextView.class);
    target.textLoginBottomTipsYinsi = Utils.findRequiredViewAsType(source, R.id.text_login_bottom_tips_yinsi, "field 'textLoginBottomTipsYinsi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is cleared before the views are, so a
    // second unbind throws instead of clearing the views again.
    AboutMyAppHolder.AboutMyAppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the layout, so later access to any
    // of them gives a NullPointerException rather than a stale view.
    target.imagesMainTitleLinearLeftImages = null;
    target.textMainTitleLinearLeftTitle = null;
    target.linearMainTitleLeft = null;
    target.textMainTopTitle = null;
    target.textMainTitleLinearRightTitle = null;
    target.linearMainTitleRight = null;
    target.textCurrentVersion = null;
    target.textTextVersionUpdateTips = null;
    target.textTextVersionUpdateTipsRight = null;
    target.linearVersionUpdateTips = null;
    target.relativeVersionUpdate = null;
    target.textLoginBottomTipsXieyi = null;
    target.textLoginBottomTipsYinsi = null;
  }
}
