/*
 * Binds the two views of a head-list row holder: the constructor finds the image and name views by
 * id inside the row's root view and stores them in the holder's fields, and unbind clears them
 * again. ButterKnife.bind in the holder finds this class by the holder's binary class name plus
 * "_ViewBinding". If either view is missing, Utils throws with the quoted field description.
 */
package com.college.standby.project.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CusHeadListAdapter$CusHeadListViewHolder_ViewBinding implements Unbinder {
    private CusHeadListAdapter.CusHeadListViewHolder target;

    @UiThread
    public CusHeadListAdapter$CusHeadListViewHolder_ViewBinding(CusHeadListAdapter.CusHeadListViewHolder target, View source) {
        this.target = target;

        target.simpleSystemCourseHead = Utils.findRequiredViewAsType(source, R.id.simple_system_course_head, "field 'simpleSystemCourseHead'", SimpleDraweeView.class);
        target.textSystemCourseHeadName = Utils.findRequiredViewAsType(source, R.id.text_system_course_head_name, "field 'textSystemCourseHeadName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CusHeadListAdapter.CusHeadListViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleSystemCourseHead = null;
        target.textSystemCourseHeadName = null;
    }
}
