/*
 * Connects the eight view fields of a DescriptionDownloadHolder.PracticeDescriptionViewHolder to
 * the views of a layout, and later clears them. The constructor finds each view by id under the
 * source view and assigns it to the field of the matching type. unbind sets the same fields to
 * null, so the holder stops holding the view tree. Each binding can be cleared only once.
 */
package com.college.standby.project.activity.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

/**
 * Implements Butter Knife's Unbinder, so the caller can release the bound views with a single
 * unbind call.
 */
public class DescriptionDownloadHolder$PracticeDescriptionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It becomes null after unbind, and that null is how a second
   * unbind call is detected.
   */
  private DescriptionDownloadHolder.PracticeDescriptionViewHolder target;

  @UiThread
  public DescriptionDownloadHolder$PracticeDescriptionViewHolder_ViewBinding(DescriptionDownloadHolder.PracticeDescriptionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is not under source, Butter Knife throws. The quoted
    // field text goes into that error message.
    target.imagesMainTitleLinearLeftImages = Utils.findRequiredViewAsType(source, R.id.images_main_title_linear_left_images, "field 'imagesMainTitleLinearLeftImages'", ImageView.class);
    target.textMainTitleLinearLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_left_title, "field 'textMainTitleLinearLeftTitle'", TextView.class);
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTopTitle = Utils.findRequiredViewAsType(source, R.id.text_main_top_title, "field 'textMainTopTitle'", TextView.class);
    target.textMainTitleLinearRightTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_right_title, "field 'textMainTitleLinearRightTitle'", TextView.class);
    // The field is bound as a RelativeLayout, so the view with this id in the layout must be of
    // that type for the lookup to succeed.
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", RelativeLayout.class);
    target.textDescriptionContentTips = Utils.findRequiredViewAsType(source, R.id.text_description_content_tips, "field 'textDescriptionContentTips'", TextView.class);
    // The list is bound as MyRecyclerView, not a plain RecyclerView, so the layout must declare
    // that class.
    target.recyclerPracticeDescription = Utils.findRequiredViewAsType(source, R.id.recycler_practice_description, "field 'recyclerPracticeDescription'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionDownloadHolder.PracticeDescriptionViewHolder target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the holder's fields, so this binding never points at the
    // holder again.
    this.target = null;

    target.imagesMainTitleLinearLeftImages = null;
    target.textMainTitleLinearLeftTitle = null;
    target.linearMainTitleLeft = null;
    target.textMainTopTitle = null;
    target.textMainTitleLinearRightTitle = null;
    target.linearMainTitleRight = null;
    target.textDescriptionContentTips = null;
    target.recyclerPracticeDescription = null;
  }
}
