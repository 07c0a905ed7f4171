/*
 * Binds the four splash views of SplashViewHolder by id on construction and nulls them again on
 * unbind, which may run only once per binding.
 */
package com.college.standby.project.activity.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SplashHolder$SplashViewHolder_ViewBinding implements Unbinder {
  private SplashHolder.SplashViewHolder target;

  /**
   * Each view must exist under source with the named type or the lookup throws; simpleSplashImages
   * must be a SimpleDraweeView and linearSplash a RelativeLayout.
   */
  @UiThread
  public SplashHolder$SplashViewHolder_ViewBinding(SplashHolder.SplashViewHolder target,
      View source) {
    this.target = target;

    target.simpleSplashImages = Utils.findRequiredViewAsType(source, R.id.simple_splash_images, "field 'simpleSplashImages'", SimpleDraweeView.class);
    target.imagesSplashLogo = Utils.findRequiredViewAsType(source, R.id.images_splash_logo, "field 'imagesSplashLogo'", ImageView.class);
    target.textSplashLogo = Utils.findRequiredViewAsType(source, R.id.text_splash_logo, "field 'textSplashLogo'", TextView.class);
    target.linearSplash = Utils.findRequiredViewAsType(source, R.id.linear_splash, "field 'linearSplash'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashHolder.SplashViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleSplashImages = null;
    target.imagesSplashLogo = null;
    target.textSplashLogo = null;
    target.linearSplash = null;
  }
}
