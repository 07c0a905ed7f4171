/*
 * Assigns LiveListFragment's list and empty-state text fields from views found by id in a root
 * view, and sets both fields to null again on unbind.
 */
package com.college.standby.project.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class LiveListFragment_ViewBinding implements Unbinder {
    private LiveListFragment target;

    @UiThread
    public LiveListFragment_ViewBinding(LiveListFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when the id is missing from the layout
        // or the view has the wrong type.
        target.recyclerLiveListDetails = Utils.findRequiredViewAsType(source, R.id.recycler_live_list_details, "field 'recyclerLiveListDetails'", MyRecyclerView.class);
        target.textNoHaveLive = Utils.findRequiredViewAsType(source, R.id.text_no_have_live, "field 'textNoHaveLive'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveListFragment target = this.target;
        // Unbinding a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerLiveListDetails = null;
        target.textNoHaveLive = null;
    }
}
