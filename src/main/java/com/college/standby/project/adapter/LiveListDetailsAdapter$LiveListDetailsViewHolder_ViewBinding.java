/*
 * Connects a live-list detail row holder to its five views: name, date, started label, status
 * button and a plain view, each found by id in the row's root view. The holder calls
 * ButterKnife.bind, which reaches this constructor. A view absent from the layout makes Utils
 * throw with the quoted field description. unbind nulls all five fields.
 */
package com.college.standby.project.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;

public class LiveListDetailsAdapter$LiveListDetailsViewHolder_ViewBinding implements Unbinder {
    private LiveListDetailsAdapter.LiveListDetailsViewHolder target;

    @UiThread
    public LiveListDetailsAdapter$LiveListDetailsViewHolder_ViewBinding(LiveListDetailsAdapter.LiveListDetailsViewHolder target, View source) {
        this.target = target;

        target.textLiveListDetailsName = Utils.findRequiredViewAsType(source, R.id.text_live_list_details_name, "field 'textLiveListDetailsName'", TextView.class);
        target.textLiveListDetailsDate = Utils.findRequiredViewAsType(source, R.id.text_live_list_details_date, "field 'textLiveListDetailsDate'", TextView.class);
        target.textLiveListDetailsStart = Utils.findRequiredViewAsType(source, R.id.text_live_list_details_start, "field 'textLiveListDetailsStart'", TextView.class);
        target.textLiveListDetailsStatus = Utils.findRequiredViewAsType(source, R.id.text_live_list_details_status, "field 'textLiveListDetailsStatus'", TextView.class);
        // findRequiredView returns a plain View with no type cast, matching the field's declared
        // type.
        target.viewLiveListDetails = Utils.findRequiredView(source, R.id.view_live_list_details, "field 'viewLiveListDetails'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveListDetailsAdapter.LiveListDetailsViewHolder target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textLiveListDetailsName = null;
        target.textLiveListDetailsDate = null;
        target.textLiveListDetailsStart = null;
        target.textLiveListDetailsStatus = null;
        target.viewLiveListDetails = null;
    }
}
