/*
 * Connects the dialog's two text views to the fields of a
 * DescriptionDownloadHolder.RarDialogViewHolder and clears them on unbind. A lookup fails if its
 * id is missing from the dialog view, and unbind works only once.
 */
package com.college.standby.project.activity.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;

public class DescriptionDownloadHolder$RarDialogViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null once the bindings are cleared.
   */
  private DescriptionDownloadHolder.RarDialogViewHolder target;

  @UiThread
  public DescriptionDownloadHolder$RarDialogViewHolder_ViewBinding(DescriptionDownloadHolder.RarDialogViewHolder target,
      View source) {
    this.target = target;

    // Both views are required. An inflated dialog layout that lacks either id makes this
    // constructor throw.
    target.textDialogJudgingTipsOne = Utils.findRequiredViewAsType(source, R.id.text_dialog_judging_tips_one, "field 'textDialogJudgingTipsOne'", TextView.class);
    target.textJudgingWifiDown = Utils.findRequiredViewAsType(source, R.id.text_judging_wifi_down, "field 'textJudgingWifiDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionDownloadHolder.RarDialogViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDialogJudgingTipsOne = null;
    target.textJudgingWifiDown = null;
  }
}
