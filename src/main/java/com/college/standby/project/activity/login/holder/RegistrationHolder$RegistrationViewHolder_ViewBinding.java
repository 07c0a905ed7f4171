/*
 * Wires a RegistrationViewHolder to its layout: the constructor looks up ten views under source by
 * resource id and stores each in the matching holder field, and unbind later clears those fields
 * and its own reference. The constructor must run on the UI thread before any holder field is
 * read, and unbind can succeed only once.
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

public class RegistrationHolder$RegistrationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the bindings as cleared.
   */
  private RegistrationHolder.RegistrationViewHolder target;

  @UiThread
  public RegistrationHolder$RegistrationViewHolder_ViewBinding(RegistrationHolder.RegistrationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the given class, so a layout lacking any of these ids cannot be bound.
    target.linearLoginGotoBack = Utils.findRequiredViewAsType(source, R.id.linear_login_goto_back, "field 'linearLoginGotoBack'", LinearLayout.class);
    target.textTopTips = Utils.findRequiredViewAsType(source, R.id.text_top_tips, "field 'textTopTips'", TextView.class);
    target.editRegistrationPhone = Utils.findRequiredViewAsType(source, R.id.edit_registration_phone, "field 'editRegistrationPhone'", EditText.class);
    target.editRegistrationCode = Utils.findRequiredViewAsType(source, R.id.edit_registration_code, "field 'editRegistrationCode'", EditText.class);
    target.textRegistrationCode = Utils.findRequiredViewAsType(source, R.id.text_registration_code, "field 'textRegistrationCode'", TextView.class);
 target.editRegistrationPassword = Utils.findRequiredViewAsType(source, R.id.edit_registration_password, "field 'editRegistrationPassword'", EditText.class);
 target.textDescriptionGotoLogin  = Utils.findRequiredViewAsType(source, R.id.text_description_goto_login, "field 'textDescriptionGotoLogin'", TextView.class);
 target.textRegistrationAccount  = Utils.findRequiredViewAsType(source, R.id.text_registration_account, "field 'textRegistrationAccount'", TextView.class);
    target.textLoginBottomTipsXieyi  = Utils.findRequiredViewAsType(source, R.id.text_login_bottom_tips_xieyi, "field 'textLoginBottomTipsXieyi'", TextView.class);
    target.textLoginBottomTipsYinsi = Utils.findRequiredViewAsType(source, R.id.text_login_bottom_tips_yinsi, "field 'textLoginBottomTipsYinsi'", TextView.class);


  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationHolder.RegistrationViewHolder target = this.target;
    // A second call to unbind ends here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the views, so the views are not kept
    // reachable through it.
    target.linearLoginGotoBack = null;
    target.textTopTips = null;
    target.editRegistrationPhone = null;
    target.editRegistrationCode = null;
    target.textRegistrationCode = null;
    target.editRegistrationPassword = null;
    target.textDescriptionGotoLogin = null;
    target.textRegistrationAccount = null;
      target.textLoginBottomTipsXieyi = null;
      target.textLoginBottomTipsYinsi = null;
  }
}
