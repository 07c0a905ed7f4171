/*
 * Connects the nine view fields of the study-list row holder to views inside an inflated row, and
 * later releases them. ButterKnife.bind in the holder's constructor finds this class by its name
 * and calls this constructor with the holder and its root view. Each field is then looked up by
 * resource id and cast to its declared type. unbind drops those references again and may run only
 * once per binding.
 */
package com.college.standby.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.college.standby.project.view.CircularProgressView;
import com.lihang.ShadowLayout;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class MainStudyListAdapter$MainStudyListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It also records whether unbind has already run, since it is
   * null afterwards.
   */
  private MainStudyListAdapter.MainStudyListViewHolder viewHolder;

  @UiThread
  public MainStudyListAdapter$MainStudyListViewHolder_ViewBinding(
      MainStudyListAdapter.MainStudyListViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    // Utils.findRequiredViewAsType throws when the id is absent from source or the view has
    // another type, and uses the quoted field text in its message. A layout lacking any of these
    // ids therefore fails here rather than later in onBindViewHolder.
    viewHolder.imagesItemStudyVip = Utils.findRequiredViewAsType(source, R.id.images_item_study_vip, "field 'imagesItemStudyVip'", ImageView.class);
    viewHolder.textItemStudyProjectName = Utils.findRequiredViewAsType(source, R.id.text_item_study_project_name, "field 'textItemStudyProjectName'", TextView.class);
    viewHolder.textItemStudyProjectContent = Utils.findRequiredViewAsType(source, R.id.text_item_study_project_content, "field 'textItemStudyProjectContent'", TextView.class);
    viewHolder.recyclerItemStudyProjectList = Utils.findRequiredViewAsType(source, R.id.recycler_item_study_project_list, "field 'recyclerItemStudyProjectList'", MyRecyclerView.class);
    viewHolder.progressStudyProject = Utils.findRequiredViewAsType(source, R.id.progress_study_project, "field 'progressStudyProject'", CircularProgressView.class);
    viewHolder.textProgressStudyProjectNum = Utils.findRequiredViewAsType(source, R.id.text_progress_study_project_num, "field 'textProgressStudyProjectNum'", TextView.class);
    viewHolder.relativeHaveStudy = Utils.findRequiredViewAsType(source, R.id.relative_have_study, "field 'relativeHaveStudy'", RelativeLayout.class);
    viewHolder.relativeHaveNoStudy = Utils.findRequiredViewAsType(source, R.id.relative_have_no_study, "field 'relativeHaveNoStudy'", RelativeLayout.class);
    viewHolder.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.mShadowLayout, "field 'mShadowLayout'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainStudyListAdapter.MainStudyListViewHolder viewHolder = this.viewHolder;
    if(viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before the fields so that a second unbind hits the null check above. Nulling the
    // fields below drops the holder's references to the row's views.
    this.viewHolder = null;

    viewHolder.imagesItemStudyVip = null;
    viewHolder.textItemStudyProjectName = null;
    viewHolder.textItemStudyProjectContent = null;
    viewHolder.recyclerItemStudyProjectList = null;
    viewHolder.progressStudyProject = null;
    viewHolder.textProgressStudyProjectNum = null;
    viewHolder.relativeHaveStudy = null;
    viewHolder.relativeHaveNoStudy = null;
    viewHolder.mShadowLayout = null;
  }
}
