/*
 * Connects a RecyclerItemNormalHolder to the views in its item layout: the constructor looks up
 * the video player and the text view by id and stores them in the holder's fields, and unbind
 * clears those fields again.
 */
package com.college.standby.project.activity.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.college.standby.project.view.SampleCoverVideo;

public class RecyclerItemNormalHolder_ViewBinding implements Unbinder {
  private RecyclerItemNormalHolder target;

  @UiThread
  public RecyclerItemNormalHolder_ViewBinding(RecyclerItemNormalHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source, so a layout without
    // video_item_player fails here instead of leaving a null field.
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SampleCoverVideo.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerItemNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsyVideoPlayer = null;
    target.tvContent = null;
  }
}
