/*
 * Looks up the dialog's list and cancel label in a given root view and stores them in a
 * DialogCutViewHolder; unbind later clears both fields again.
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

public class MainThreeMyHolder$DialogCutViewHolder_ViewBinding implements Unbinder {
    private MainThreeMyHolder.DialogCutViewHolder target;

    @UiThread
    public MainThreeMyHolder$DialogCutViewHolder_ViewBinding(MainThreeMyHolder.DialogCutViewHolder target,
                                                             View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, and the quoted field name appears in that error.
        target.recyclerDialogCutMy = Utils.findRequiredViewAsType(source, R.id.recycler_dialog_cut_my, "field 'recyclerDialogCutMy'", MyRecyclerView.class);
        target.textDialogCancel = Utils.findRequiredViewAsType(source, R.id.text_dialog_cancel, "field 'textDialogCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainThreeMyHolder.DialogCutViewHolder target = this.target;
        // A second unbind call fails here rather than doing nothing, because the first call set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerDialogCutMy = null;
        target.textDialogCancel = null;
    }
}
