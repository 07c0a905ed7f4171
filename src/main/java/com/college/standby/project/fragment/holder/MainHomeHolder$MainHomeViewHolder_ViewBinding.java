/*
 * Fills the nineteen view fields of a MainHomeViewHolder from the home layout by resource id when
 * constructed, and sets them all back to null on unbind. The holder keeps its references until
 * unbind runs, and the bindings can be cleared only once.
 */
package com.college.standby.project.fragment.holder;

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
import com.lihang.ShadowLayout;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class MainHomeHolder$MainHomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value here means the bindings have been cleared.
   */
  private MainHomeHolder.MainHomeViewHolder target;

  @UiThread
  public MainHomeHolder$MainHomeViewHolder_ViewBinding(MainHomeHolder.MainHomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present in source with a compatible type, or construction
    // fails with an exception naming the field.
    target.textMainHomeLogin = Utils.findRequiredViewAsType(source, R.id.text_main_home_login, "field 'textMainHomeLogin'", TextView.class);
    target.linearNoHaveLogin = Utils.findRequiredViewAsType(source, R.id.linear_no_have_login, "field 'linearNoHaveLogin'", LinearLayout.class);
    target.textMainHomeName = Utils.findRequiredViewAsType(source, R.id.text_main_home_name, "field 'textMainHomeName'", TextView.class);
    target.textMainHomeSign = Utils.findRequiredViewAsType(source, R.id.text_main_home_sign, "field 'textMainHomeSign'", TextView.class);
    target.textCutProjectName = Utils.findRequiredViewAsType(source, R.id.text_cut_project_name, "field 'textCutProjectName'", TextView.class);
    target.imagesCutProjectSelect = Utils.findRequiredViewAsType(source, R.id.images_cut_project_select, "field 'imagesCutProjectSelect'", ImageView.class);
    // relative_select_project is bound as a LinearLayout despite its prefix, so the layout must
    // declare it as a LinearLayout or a subclass of it.
    target.relativeSelectProject = Utils.findRequiredViewAsType(source, R.id.relative_select_project, "field 'relativeSelectProject'", LinearLayout.class);
    target.linearHaveProject = Utils.findRequiredViewAsType(source, R.id.linear_have_project, "field 'linearHaveProject'", LinearLayout.class);
    // linear_top_info is bound as a RelativeLayout despite its prefix. Changing its tag in the
    // layout means changing the type here and in the holder.
    target.linearTopInfo = Utils.findRequiredViewAsType(source, R.id.linear_top_info, "field 'linearTopInfo'", RelativeLayout.class);
    target.textNoHaveLiveToday = Utils.findRequiredViewAsType(source, R.id.text_no_have_live_today, "field 'textNoHaveLiveToday'", TextView.class);
    target.textLiveTodayName = Utils.findRequiredViewAsType(source, R.id.text_live_today_name, "field 'textLiveTodayName'", TextView.class);
    target.textLiveTodayDate = Utils.findRequiredViewAsType(source, R.id.text_live_today_date, "field 'textLiveTodayDate'", TextView.class);
    target.imagesTitleLiveStatus = Utils.findRequiredViewAsType(source, R.id.images_title_live_status, "field 'imagesTitleLiveStatus'", ImageView.class);
    target.textTitleLiveStatus = Utils.findRequiredViewAsType(source, R.id.text_title_live_status, "field 'textTitleLiveStatus'", TextView.class);
    target.relativeHaveLiveToday = Utils.findRequiredViewAsType(source, R.id.relative_have_live_today, "field 'relativeHaveLiveToday'", RelativeLayout.class);
    target.linearLookAllLive = Utils.findRequiredViewAsType(source, R.id.linear_look_all_live, "field 'linearLookAllLive'", LinearLayout.class);
    target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.mShadowLayout, "field 'mShadowLayout'", ShadowLayout.class);
    target.recyclerMainHomeList = Utils.findRequiredViewAsType(source, R.id.recycler_main_home_list, "field 'recyclerMainHomeList'", MyRecyclerView.class);
    target.linearHaveLogin = Utils.findRequiredViewAsType(source, R.id.linear_have_login, "field 'linearHaveLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeHolder.MainHomeViewHolder target = this.target;
    // Reading the field into a local first lets the method null this.target and still clear the
    // holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every view field of the holder is null, so code that touches a field after
    // unbind gets a NullPointerException.
    target.textMainHomeLogin = null;
    target.linearNoHaveLogin = null;
    target.textMainHomeName = null;
    target.textMainHomeSign = null;
    target.textCutProjectName = null;
    target.imagesCutProjectSelect = null;
    target.relativeSelectProject = null;
    target.linearHaveProject = null;
    target.linearTopInfo = null;
    target.textNoHaveLiveToday = null;
    target.textLiveTodayName = null;
    target.textLiveTodayDate = null;
    target.imagesTitleLiveStatus = null;
    target.textTitleLiveStatus = null;
    target.relativeHaveLiveToday = null;
    target.linearLookAllLive = null;
    target.mShadowLayout = null;
    target.recyclerMainHomeList = null;
    target.linearHaveLogin = null;
  }
}
