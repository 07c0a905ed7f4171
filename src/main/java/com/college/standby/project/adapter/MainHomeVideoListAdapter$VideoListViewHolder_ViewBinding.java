/*
 * Connects a home video row holder to its cover image and three text views (name, read count and
 * subject type). Each is found by id in the row's root view and cast to its declared type.
 * ButterKnife.bind in the holder reaches this constructor, and a missing view makes Utils throw
 * with the quoted field description. unbind clears all four fields.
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

public class MainHomeVideoListAdapter$VideoListViewHolder_ViewBinding implements Unbinder {
    private MainHomeVideoListAdapter.VideoListViewHolder target;

    @UiThread
    public MainHomeVideoListAdapter$VideoListViewHolder_ViewBinding(MainHomeVideoListAdapter.VideoListViewHolder target, View source) {
        this.target = target;

        // The cover is found as a Fresco SimpleDraweeView so the adapter can load images into it
        // through FrescoUtils.
        target.simpleHomeVideoList = Utils.findRequiredViewAsType(source, R.id.simple_home_video_list, "field 'simpleHomeVideoList'", SimpleDraweeView.class);
        target.textHomeVideoListName = Utils.findRequiredViewAsType(source, R.id.text_home_video_list_name, "field 'textHomeVideoListName'", TextView.class);
        target.textReadVideoNum = Utils.findRequiredViewAsType(source, R.id.text_read_video_num, "field 'textReadVideoNum'", TextView.class);
        target.textVideoTypeName = Utils.findRequiredViewAsType(source, R.id.text_video_type_name, "field 'textVideoTypeName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainHomeVideoListAdapter.VideoListViewHolder target = this.target;
        // unbind can be used once; a repeat call throws because target was set to null by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleHomeVideoList = null;
        target.textHomeVideoListName = null;
        target.textReadVideoNum = null;
        target.textVideoTypeName = null;
    }
}
