/*
 * Binds the customer-service screen's nine views from a source view onto the holder's fields, and
 * clears them in unbind. It must be built and unbound on the UI thread, and unbind works only once
 * per binding.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class CustomerServiceHolder$CustomerServiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Keeps the holder until unbind. Null means the bindings have already been released.
   */
  private CustomerServiceHolder.CustomerServiceViewHolder target;

  @UiThread
  public CustomerServiceHolder$CustomerServiceViewHolder_ViewBinding(
      CustomerServiceHolder.CustomerServiceViewHolder target, View source) {
    this.target = target;

    // Every lookup requires the id in the source view with the given type. A missing or mismatched
    // view fails with an exception that names the quoted field.
    target.imagesMainTitleLinearLeftImages = Utils.findRequiredViewAsType(source, R.id.images_main_title_linear_left_images, "field 'imagesMainTitleLinearLeftImages'", ImageView.class);
    target.textMainTitleLinearLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_left_title, "field 'textMainTitleLinearLeftTitle'", TextView.class);
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTopTitle = Utils.findRequiredViewAsType(source, R.id.text_main_top_title, "field 'textMainTopTitle'", TextView.class);
    target.textMainTitleLinearRightTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_right_title, "field 'textMainTitleLinearRightTitle'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", RelativeLayout.class);
    target.imagesLearningInstructorDeleteTips = Utils.findRequiredViewAsType(source, R.id.images_learning_instructor_delete_tips, "field 'imagesLearningInstructorDeleteTips'", ImageView.class);
    // The code image is stored as a SimpleDraweeView, not a plain ImageView, so it must be
    // declared with that type in the layout.
    target.imagesWxCodeCopy = Utils.findRequiredViewAsType(source, R.id.images_wx_code_copy, "field 'imagesWxCodeCopy'", SimpleDraweeView.class);
    target.textCopyWxBottomTips = Utils.findRequiredViewAsType(source, R.id.text_copy_wx_bottom_tips, "field 'textCopyWxBottomTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so calling unbind again throws instead of clearing
    // twice.
    CustomerServiceHolder.CustomerServiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's hold on the layout's views.
    target.imagesMainTitleLinearLeftImages = null;
    target.textMainTitleLinearLeftTitle = null;
    target.linearMainTitleLeft = null;
    target.textMainTopTitle = null;
    target.textMainTitleLinearRightTitle = null;
    target.linearMainTitleRight = null;
    target.imagesLearningInstructorDeleteTips = null;
    target.imagesWxCodeCopy = null;
    target.textCopyWxBottomTips = null;
  }
}
