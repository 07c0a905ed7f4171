/*
 * Connects the eight view fields of MyProjectHolder.MyProjectViewHolder to the views of a layout,
 * and clears them on unbind. Each field is found by id under the source view and must have the
 * declared type. unbind nulls every field and can be called only once, because the target
 * reference is dropped first.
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

public class MyProjectHolder$MyProjectViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind.
   */
  private MyProjectHolder.MyProjectViewHolder target;

  @UiThread
  public MyProjectHolder$MyProjectViewHolder_ViewBinding(MyProjectHolder.MyProjectViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: a missing id throws, with the quoted field name in the message.
    target.imagesMainTitleLinearLeftImages = Utils.findRequiredViewAsType(source, R.id.images_main_title_linear_left_images, "field 'imagesMainTitleLinearLeftImages'", ImageView.class);
    target.textMainTitleLinearLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_left_title, "field 'textMainTitleLinearLeftTitle'", TextView.class);
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTopTitle = Utils.findRequiredViewAsType(source, R.id.text_main_top_title, "field 'textMainTopTitle'", TextView.class);
    target.textMainTitleLinearRightTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_right_title, "field 'textMainTitleLinearRightTitle'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", RelativeLayout.class);
    // Bound as MyRecyclerView, so the layout must use that class for this id.
    target.recyclerMyProject = Utils.findRequiredViewAsType(source, R.id.recycler_my_project, "field 'recyclerMyProject'", MyRecyclerView.class);
    // Empty-state text that OrderLoadCallback shows or hides.
    target.text_no_have_project = Utils.findRequiredViewAsType(source, R.id.text_no_have_project, "field 'text_no_have_project'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectHolder.MyProjectViewHolder target = this.target;
    // Stops a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagesMainTitleLinearLeftImages = null;
    target.textMainTitleLinearLeftTitle = null;
    target.linearMainTitleLeft = null;
    target.textMainTopTitle = null;
    target.textMainTitleLinearRightTitle = null;
    target.linearMainTitleRight = null;
    target.recyclerMyProject = null;
    target.text_no_have_project = null;
  }
}
