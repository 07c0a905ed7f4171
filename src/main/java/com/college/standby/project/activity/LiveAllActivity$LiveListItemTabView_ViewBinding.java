/*
 * Binds the name and count TextViews of one LiveListItemTabView to a given inflated tab layout,
 * and clears them on unbind. There is no window-based constructor because the target is a plain
 * holder. The root view is always passed in, and unbind works once only.
 */
package com.college.standby.project.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;

public class LiveAllActivity$LiveListItemTabView_ViewBinding implements Unbinder {
    private LiveAllActivity.LiveListItemTabView target;

    @UiThread
    public LiveAllActivity$LiveListItemTabView_ViewBinding(LiveAllActivity.LiveListItemTabView target,
            View source) {
        this.target = target;

        // Both ids must exist in the view passed in, or the lookup throws.
        target.tabLiveListItemName = Utils.findRequiredViewAsType(source, R.id.tab_live_list_item_name, "field 'tabLiveListItemName'", TextView.class);
        target.tabLiveListItemNum = Utils.findRequiredViewAsType(source, R.id.tab_live_list_item_num, "field 'tabLiveListItemNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveAllActivity.LiveListItemTabView target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLiveListItemName = null;
        target.tabLiveListItemNum = null;
    }
}
