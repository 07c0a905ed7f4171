/*
 * Fills the nine view fields of a MyCenterViewHolder from a root view on the UI thread and clears
 * them again in unbind. The constructor keeps the holder so that unbind can reach it later. unbind
 * drops that reference before nulling the fields, so any later call is rejected. The fields may be
 * read only between construction and unbind, since unbind leaves them null.
 */
package com.college.standby.project.fragment.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class MainThreeMyHolder$MyCenterViewHolder_ViewBinding implements Unbinder {
    private MainThreeMyHolder.MyCenterViewHolder target;

    @UiThread
    public MainThreeMyHolder$MyCenterViewHolder_ViewBinding(MainThreeMyHolder.MyCenterViewHolder target,
                                                            View source) {
        this.target = target;

        // Each lookup fails fast: a missing id or a wrong widget type throws with the quoted field
        // name, so a layout that lacks any of the nine ids cannot produce a half-filled holder.
        target.textMainMyName = Utils.findRequiredViewAsType(source, R.id.text_main_my_name, "field 'textMainMyName'", TextView.class);
        target.textMainMyType = Utils.findRequiredViewAsType(source, R.id.text_main_my_type, "field 'textMainMyType'", TextView.class);
        target.simpleMainMyHead = Utils.findRequiredViewAsType(source, R.id.simple_main_my_head, "field 'simpleMainMyHead'", SimpleDraweeView.class);
        target.relativeMainMyInfo = Utils.findRequiredViewAsType(source, R.id.relative_main_my_info, "field 'relativeMainMyInfo'", RelativeLayout.class);
        target.textJoinQbNumDays = Utils.findRequiredViewAsType(source, R.id.text_join_qb_num_days, "field 'textJoinQbNumDays'", TextView.class);
        target.textJoinQbDays = Utils.findRequiredViewAsType(source, R.id.text_join_qb_days, "field 'textJoinQbDays'", TextView.class);
        target.textStudyContentNum = Utils.findRequiredViewAsType(source, R.id.text_study_content_num, "field 'textStudyContentNum'", TextView.class);
        target.relativeStudyStatus = Utils.findRequiredViewAsType(source, R.id.relative_study_status, "field 'relativeStudyStatus'", RelativeLayout.class);
        target.recyclerMySetList = Utils.findRequiredViewAsType(source, R.id.recycler_my_set_list, "field 'recyclerMySetList'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainThreeMyHolder.MyCenterViewHolder target = this.target;
        // Throws on a repeat call, because the first call set target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the holder outlive its views without keeping them reachable.
        target.textMainMyName = null;
        target.textMainMyType = null;
        target.simpleMainMyHead = null;
        target.relativeMainMyInfo = null;
        target.textJoinQbNumDays = null;
        target.textJoinQbDays = null;
        target.textStudyContentNum = null;
        target.relativeStudyStatus = null;
        target.recyclerMySetList = null;
    }
}
