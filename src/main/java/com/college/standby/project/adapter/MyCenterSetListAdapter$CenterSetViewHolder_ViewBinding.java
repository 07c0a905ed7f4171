/*
 * Attaches the icon and name views of a settings-list row to CenterSetViewHolder's fields when
 * ButterKnife.bind runs in that holder's constructor, and clears them once on unbind.
 */
package com.college.standby.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;

public class MyCenterSetListAdapter$CenterSetViewHolder_ViewBinding implements Unbinder {
  private MyCenterSetListAdapter.CenterSetViewHolder viewHolder;

  @UiThread
  public MyCenterSetListAdapter$CenterSetViewHolder_ViewBinding(
      MyCenterSetListAdapter.CenterSetViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    // Each lookup throws if the id is missing from source or the view is of another type.
    viewHolder.imagesCenterSet = Utils.findRequiredViewAsType(source, R.id.images_center_set, "field 'imagesCenterSet'", ImageView.class);
    viewHolder.textCenterSetName = Utils.findRequiredViewAsType(source, R.id.text_center_set_name, "field 'textCenterSetName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCenterSetListAdapter.CenterSetViewHolder viewHolder = this.viewHolder;
    if(viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulling the holder first makes a repeated unbind fail the check above.
    this.viewHolder = null;

    viewHolder.imagesCenterSet = null;
    viewHolder.textCenterSetName = null;
  }
}
