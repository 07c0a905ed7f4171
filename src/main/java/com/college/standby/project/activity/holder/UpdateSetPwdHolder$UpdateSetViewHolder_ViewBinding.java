/*
 * Connects the fields of UpdateSetPwdHolder.UpdateSetViewHolder to views in a layout and later
 * releases them. The constructor looks up each view by resource ID under the given root and stores
 * it in the matching field. unbind drops the target and sets every field back to null.
 * ButterKnife.bind in UpdateSetViewHolder's constructor is what creates an instance, so the fields
 * are filled as soon as that holder exists.
 */
package com.college.standby.project.activity.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;

public class UpdateSetPwdHolder$UpdateSetViewHolder_ViewBinding implements Unbinder {
  private UpdateSetPwdHolder.UpdateSetViewHolder target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if a view with the ID is missing or
   * has a different type, and the quoted field description goes into that error message. A layout
   * without, say, edit_update_set_code therefore fails here rather than later on a null field.
   */
  @UiThread
  public UpdateSetPwdHolder$UpdateSetViewHolder_ViewBinding(
      UpdateSetPwdHolder.UpdateSetViewHolder target, View source) {
    this.target = target;

    target.imagesMainTitleLinearLeftImages = Utils.findRequiredViewAsType(source, R.id.images_main_title_linear_left_images, "field 'imagesMainTitleLinearLeftImages'", ImageView.class);
    target.textMainTitleLinearLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_left_title, "field 'textMainTitleLinearLeftTitle'", TextView.class);
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTopTitle = Utils.findRequiredViewAsType(source, R.id.text_main_top_title, "field 'textMainTopTitle'", TextView.class);
    target.textMainTitleLinearRightTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_right_title, "field 'textMainTitleLinearRightTitle'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", RelativeLayout.class);
    target.textCourseBindPhone = Utils.findRequiredViewAsType(source, R.id.text_course_bind_phone, "field 'textCourseBindPhone'", TextView.class);
    target.editUpdateSetCode = Utils.findRequiredViewAsType(source, R.id.edit_update_set_code, "field 'editUpdateSetCode'", EditText.class);
    target.textUpdateSetCode = Utils.findRequiredViewAsType(source, R.id.text_update_set_code, "field 'textUpdateSetCode'", TextView.class);
    target.editUpdateNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_update_new_password, "field 'editUpdateNewPassword'", EditText.class);
    target.textQdUpdate = Utils.findRequiredViewAsType(source, R.id.text_qd_update, "field 'textQdUpdate'", TextView.class);
  }

  /**
   * Overrides must call this implementation. Clearing this.target before nulling the fields makes
   * a second call fail with IllegalStateException instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateSetPwdHolder.UpdateSetViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the views be released while the holder object is still referenced,
    // and code that reads them after unbind gets null.
    target.imagesMainTitleLinearLeftImages = null;
    target.textMainTitleLinearLeftTitle = null;
    target.linearMainTitleLeft = null;
    target.textMainTopTitle = null;
    target.textMainTitleLinearRightTitle = null;
    target.linearMainTitleRight = null;
    target.textCourseBindPhone = null;
    target.editUpdateSetCode = null;
    target.textUpdateSetCode = null;
    target.editUpdateNewPassword = null;
    target.textQdUpdate = null;
  }
}
