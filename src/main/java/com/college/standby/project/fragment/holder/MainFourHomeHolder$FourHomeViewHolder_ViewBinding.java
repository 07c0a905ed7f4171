/*
 * Binds the four views of MainFourHomeHolder.FourHomeViewHolder by id from a source view, and sets
 * them back to null on unbind. The constructor looks up each field in turn. unbind may run once,
 * and after it both the target reference and its four fields are null.
 */
package com.college.standby.project.fragment.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.youth.banner.Banner;

public class MainFourHomeHolder$FourHomeViewHolder_ViewBinding implements Unbinder {
    private MainFourHomeHolder.FourHomeViewHolder target;

    @UiThread
    public MainFourHomeHolder$FourHomeViewHolder_ViewBinding(MainFourHomeHolder.FourHomeViewHolder target,
                                                             View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or if the view is not of
        // the given class. The quoted field name is used in that error message.
        target.bannerMainHome = Utils.findRequiredViewAsType(source, R.id.banner_main_home, "field 'bannerMainHome'", Banner.class);
        target.recyclerMainFourHomeList = Utils.findRequiredViewAsType(source, R.id.recycler_main_four_home_list, "field 'recyclerMainFourHomeList'", MyRecyclerView.class);
        target.springMainHomeList = Utils.findRequiredViewAsType(source, R.id.spring_main_home_list, "field 'springMainHomeList'", SpringView.class);
        target.text_no_have_video = Utils.findRequiredViewAsType(source, R.id.text_no_have_video, "field 'text_no_have_video'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFourHomeHolder.FourHomeViewHolder target = this.target;
        // A second unbind call reaches this line with target already null, so it fails instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerMainHome = null;
        target.recyclerMainFourHomeList = null;
        target.springMainHomeList = null;
        target.text_no_have_video = null;
    }
}
