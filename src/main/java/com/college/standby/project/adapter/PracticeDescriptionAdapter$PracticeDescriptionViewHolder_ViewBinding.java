/*
 * Binds the file-type icon, file-name text and download-tip text of a practice item row to
 * PracticeDescriptionViewHolder's fields when ButterKnife.bind runs in that holder's constructor.
 * unbind clears them again.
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

public class PracticeDescriptionAdapter$PracticeDescriptionViewHolder_ViewBinding implements Unbinder {
  private PracticeDescriptionAdapter.PracticeDescriptionViewHolder viewHolder;

  @UiThread
  public PracticeDescriptionAdapter$PracticeDescriptionViewHolder_ViewBinding(
      PracticeDescriptionAdapter.PracticeDescriptionViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    // Each lookup throws if the id is absent from source or its view has another type.
    viewHolder.imagesFileType = Utils.findRequiredViewAsType(source, R.id.images_file_type, "field 'imagesFileType'", ImageView.class);
    viewHolder.textPracticeFileName = Utils.findRequiredViewAsType(source, R.id.text_practice_file_name, "field 'textPracticeFileName'", TextView.class);
    viewHolder.textDownloadTips = Utils.findRequiredViewAsType(source, R.id.text_download_tips, "field 'textDownloadTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeDescriptionAdapter.PracticeDescriptionViewHolder viewHolder = this.viewHolder;
    if(viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Dropping the holder reference first means a repeated unbind throws at the check above.
    this.viewHolder = null;

    viewHolder.imagesFileType = null;
    viewHolder.textPracticeFileName = null;
    viewHolder.textDownloadTips = null;
  }
}
