/*
 * Binds the three text views of the logout confirmation layout onto an ExitTipsViewHolder and
 * releases them again. The constructor fills the holder's fields from the inflated view. unbind
 * nulls those fields so the holder stops referencing the layout, and it can run only once.
 */
package com.college.standby.project.activity.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;

public class MySettingHolder$ExitTipsViewHolder_ViewBinding implements Unbinder {
  private MySettingHolder.ExitTipsViewHolder target;

  @UiThread
  public MySettingHolder$ExitTipsViewHolder_ViewBinding(MySettingHolder.ExitTipsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view found is not a
    // TextView, so the layout must contain all three ids.
    target.textExitTipsContent = Utils.findRequiredViewAsType(source, R.id.text_exit_tips_content, "field 'textExitTipsContent'", TextView.class);
    target.textExitTipsCancel = Utils.findRequiredViewAsType(source, R.id.text_exit_tips_cancel, "field 'textExitTipsCancel'", TextView.class);
    target.textTipsExit = Utils.findRequiredViewAsType(source, R.id.text_tips_exit, "field 'textTipsExit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingHolder.ExitTipsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textExitTipsContent = null;
    target.textExitTipsCancel = null;
    target.textTipsExit = null;
  }
}
