/*
 * Binds the nine views of the settings screen onto a MySettingViewHolder and clears them again on
 * unbind. These are the title bar views plus the change-password, about and logout rows. The
 * constructor must run before the holder's fields are read. unbind drops its own reference to the
 * holder first, so a second call throws instead of nulling the fields twice.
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

public class MySettingHolder$MySettingViewHolder_ViewBinding implements Unbinder {
  private MySettingHolder.MySettingViewHolder target;

  @UiThread
  public MySettingHolder$MySettingViewHolder_ViewBinding(MySettingHolder.MySettingViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of a different class than the field
    // declares, makes construction throw. The layout must therefore hold all nine views with these
    // types.
    target.imagesMainTitleLinearLeftImages = Utils.findRequiredViewAsType(source, R.id.images_main_title_linear_left_images, "field 'imagesMainTitleLinearLeftImages'", ImageView.class);
    target.textMainTitleLinearLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_left_title, "field 'textMainTitleLinearLeftTitle'", TextView.class);
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTopTitle = Utils.findRequiredViewAsType(source, R.id.text_main_top_title, "field 'textMainTopTitle'", TextView.class);
    target.textMainTitleLinearRightTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_right_title, "field 'textMainTitleLinearRightTitle'", TextView.class);
    // The right title container is looked up as a RelativeLayout while the left one is a
    // LinearLayout, matching the field types the holder declares.
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", RelativeLayout.class);
    target.relativeSetUpdatePwd = Utils.findRequiredViewAsType(source, R.id.relative_set_update_pwd, "field 'relativeSetUpdatePwd'", RelativeLayout.class);
    target.relativeSetAboutMy = Utils.findRequiredViewAsType(source, R.id.relative_set_about_my, "field 'relativeSetAboutMy'", RelativeLayout.class);
    target.textSetLogOff = Utils.findRequiredViewAsType(source, R.id.text_set_log_off, "field 'textSetLogOff'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingHolder.MySettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder outlive the view hierarchy without keeping it reachable.
    target.imagesMainTitleLinearLeftImages = null;
    target.textMainTitleLinearLeftTitle = null;
    target.linearMainTitleLeft = null;
    target.textMainTopTitle = null;
    target.textMainTitleLinearRightTitle = null;
    target.linearMainTitleRight = null;
    target.relativeSetUpdatePwd = null;
    target.relativeSetAboutMy = null;
    target.textSetLogOff = null;
  }
}
