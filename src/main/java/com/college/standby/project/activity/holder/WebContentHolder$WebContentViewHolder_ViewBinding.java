/*
 * Connects the fields of WebContentHolder.WebContentViewHolder to views in a layout: the title-bar
 * views and the BridgeWebView. The constructor looks up each one by resource ID under the given
 * root, and unbind clears them again. An instance comes from ButterKnife.bind in
 * WebContentViewHolder's constructor.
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
import com.college.standby.project.utils.webviewjs.BridgeWebView;

public class WebContentHolder$WebContentViewHolder_ViewBinding implements Unbinder {
  private WebContentHolder.WebContentViewHolder target;

  /**
   * Runs on the UI thread. A missing or mistyped view, for example no web_content in the layout,
   * throws here with the quoted field description in the message.
   */
  @UiThread
  public WebContentHolder$WebContentViewHolder_ViewBinding(
      WebContentHolder.WebContentViewHolder target, View source) {
    this.target = target;

    target.imagesMainTitleLinearLeftImages = Utils.findRequiredViewAsType(source, R.id.images_main_title_linear_left_images, "field 'imagesMainTitleLinearLeftImages'", ImageView.class);
    target.textMainTitleLinearLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_left_title, "field 'textMainTitleLinearLeftTitle'", TextView.class);
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTopTitle = Utils.findRequiredViewAsType(source, R.id.text_main_top_title, "field 'textMainTopTitle'", TextView.class);
    target.textMainTitleLinearRightTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_right_title, "field 'textMainTitleLinearRightTitle'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", RelativeLayout.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", BridgeWebView.class);
  }

  /**
   * Overrides must call this. The target is cleared first, so a second unbind throws
   * IllegalStateException. After unbind, webContent is null, which is the case
   * WebContentHolder.handleBack checks for and answers with false.
   */
  @Override
  @CallSuper
  public void unbind() {
    WebContentHolder.WebContentViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imagesMainTitleLinearLeftImages = null;
    target.textMainTitleLinearLeftTitle = null;
    target.linearMainTitleLeft = null;
    target.textMainTopTitle = null;
    target.textMainTitleLinearRightTitle = null;
    target.linearMainTitleRight = null;
    target.webContent = null;
  }
}
