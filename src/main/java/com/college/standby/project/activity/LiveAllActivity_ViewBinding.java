/*
 * Copies LiveAllActivity's title bar views, TabLayout and ViewPager from its layout into its
 * fields, and clears them on unbind. The one-argument form searches from the window's decor view.
 * Each lookup checks that the id exists and the view has the expected type. unbind nulls the
 * stored target first, so only the first call succeeds.
 */
package com.college.standby.project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.google.android.material.tabs.TabLayout;

public class LiveAllActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which then refuses any further call.
     */
    private LiveAllActivity target;

    @UiThread
    public LiveAllActivity_ViewBinding(LiveAllActivity target) {
        // The decor view is the window's root, so every id in activity_live_all can be found from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveAllActivity_ViewBinding(LiveAllActivity target, View source) {
        this.target = target;

        target.imagesMainTitleLinearLeftImages = Utils.findRequiredViewAsType(source, R.id.images_main_title_linear_left_images, "field 'imagesMainTitleLinearLeftImages'", ImageView.class);
        target.textMainTitleLinearLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_left_title, "field 'textMainTitleLinearLeftTitle'", TextView.class);
        target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        target.textMainTopTitle = Utils.findRequiredViewAsType(source, R.id.text_main_top_title, "field 'textMainTopTitle'", TextView.class);
        target.textMainTitleLinearRightTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_right_title, "field 'textMainTitleLinearRightTitle'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", RelativeLayout.class);
        // Must be a TabLayout, because setupTabs calls setupWithViewPager and getTabAt on it.
        target.tabLayoutProject = Utils.findRequiredViewAsType(source, R.id.tabLayout_project, "field 'tabLayoutProject'", TabLayout.class);
        // Looked up by the plain id "viewpager". It receives the TabPagerAdapter built in
        // setupTabs.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveAllActivity target = this.target;
        // A repeated unbind throws IllegalStateException here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imagesMainTitleLinearLeftImages = null;
        target.textMainTitleLinearLeftTitle = null;
        target.linearMainTitleLeft = null;
        target.textMainTopTitle = null;
        target.textMainTitleLinearRightTitle = null;
        target.linearMainTitleRight = null;
        target.tabLayoutProject = null;
        target.viewpager = null;
    }
}
