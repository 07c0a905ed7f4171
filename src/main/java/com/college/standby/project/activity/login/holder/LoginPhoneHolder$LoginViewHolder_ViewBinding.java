/*
 * Connects a LoginPhoneHolder.LoginViewHolder to its layout. The constructor looks up nine views
 * by id in the source view and stores each, cast to its widget type, in the matching holder field.
 * unbind later nulls those same fields and drops the target, so it can succeed only once and only
 * after construction.
 */
package com.college.standby.project.activity.login.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;

public class LoginPhoneHolder$LoginViewHolder_ViewBinding implements Unbinder {
  private LoginPhoneHolder.LoginViewHolder target;

  @UiThread
  public LoginPhoneHolder$LoginViewHolder_ViewBinding(LoginPhoneHolder.LoginViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view has another type. A layout change that drops or retypes any of these ids therefore
    // breaks construction.
    target.linearLoginGotoBack = Utils.findRequiredViewAsType(source, R.id.linear_login_goto_back, "field 'linearLoginGotoBack'", LinearLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPhonePassword = Utils.findRequiredViewAsType(source, R.id.edit_phone_password, "field 'editPhonePassword'", EditText.class);
    target.textLoginDescriptionTips = Utils.findRequiredViewAsType(source, R.id.text_login_description_tips, "field 'textLoginDescriptionTips'", TextView.class);
    target.textLoginRetrievePassword = Utils.findRequiredViewAsType(source, R.id.text_login_retrieve_password, "field 'textLoginRetrievePassword'", TextView.class);
    target.textLoginClick = Utils.findRequiredViewAsType(source, R.id.text_login_click, "field 'textLoginClick'", TextView.class);
    target.linearLoginPhone = Utils.findRequiredViewAsType(source, R.id.linear_login_phone, "field 'linearLoginPhone'", LinearLayout.class);
    target.textLoginBottomTipsXieyi = Utils.findRequiredViewAsType(source, R.id.text_login_bottom_tips_xieyi, "field 'textLoginBottomTipsXieyi'", TextView.class);
    target.textLoginBottomTipsYinsi = Utils.findRequiredViewAsType(source, R.id.text_login_bottom_tips_yinsi, "field 'textLoginBottomTipsYinsi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneHolder.LoginViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the holder no longer keeps the layout alive.
    target.linearLoginGotoBack = null;
    target.editPhone = null;
    target.editPhonePassword = null;
    target.textLoginDescriptionTips = null;
    target.textLoginRetrievePassword = null;
    target.textLoginClick = null;
    target.linearLoginPhone = null;
    target.textLoginBottomTipsXieyi = null;
    target.textLoginBottomTipsYinsi = null;
  }
}
