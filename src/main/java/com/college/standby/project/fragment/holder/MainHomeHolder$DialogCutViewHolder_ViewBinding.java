/*
 * Looks up the recycler and cancel text of the project-switch dialog by id, assigns them to a
 * DialogCutViewHolder, and sets both fields back to null on unbind.
 */
package com.college.standby.project.fragment.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class MainHomeHolder$DialogCutViewHolder_ViewBinding implements Unbinder {
  private MainHomeHolder.DialogCutViewHolder target;

  @UiThread
  public MainHomeHolder$DialogCutViewHolder_ViewBinding(MainHomeHolder.DialogCutViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if source has no view with this id or the
    // view has another type.
    target.recyclerDialogCutMy = Utils.findRequiredViewAsType(source, R.id.recycler_dialog_cut_my, "field 'recyclerDialogCutMy'", MyRecyclerView.class);
    target.textDialogCancel = Utils.findRequiredViewAsType(source, R.id.text_dialog_cancel, "field 'textDialogCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeHolder.DialogCutViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDialogCutMy = null;
    target.textDialogCancel = null;
  }
}
