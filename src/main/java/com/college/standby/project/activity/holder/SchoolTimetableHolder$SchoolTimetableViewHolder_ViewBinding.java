/*
 * Fills the fifteen view fields of SchoolTimetableViewHolder from a layout and releases them
 * later. The constructor looks up each view by id under source, casts it to the field's declared
 * type and writes it into the target. unbind hands back the target only once: it drops the
 * reference kept here first, then nulls every field it set, so the holder no longer keeps the
 * views alive. Construction must happen on the UI thread, before any code reads the holder's
 * fields.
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
import com.college.standby.project.view.CircularProgressView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class SchoolTimetableHolder$SchoolTimetableViewHolder_ViewBinding implements Unbinder {
  private SchoolTimetableHolder.SchoolTimetableViewHolder target;

  /**
   * Each lookup throws if its id is missing under source or the view found is not of the named
   * class, so one mismatched layout stops the whole bind instead of leaving some fields null.
   */
  @UiThread
  public SchoolTimetableHolder$SchoolTimetableViewHolder_ViewBinding(
      SchoolTimetableHolder.SchoolTimetableViewHolder target, View source) {
    this.target = target;

    target.text_project_title_name = Utils.findRequiredViewAsType(source, R.id.text_project_title_name, "field 'text_project_title_name'", TextView.class);
    target.images_vip_type = Utils.findRequiredViewAsType(source, R.id.images_vip_type, "field 'images_vip_type'", ImageView.class);
    target.imagesMainTitleLinearLeftImages = Utils.findRequiredViewAsType(source, R.id.images_main_title_linear_left_images, "field 'imagesMainTitleLinearLeftImages'", ImageView.class);
    target.textMainTitleLinearLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_left_title, "field 'textMainTitleLinearLeftTitle'", TextView.class);
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTopTitle = Utils.findRequiredViewAsType(source, R.id.text_main_top_title, "field 'textMainTopTitle'", TextView.class);
    target.textMainTitleLinearRightTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_right_title, "field 'textMainTitleLinearRightTitle'", TextView.class);
    // The field named linearMainTitleRight is bound as a RelativeLayout, so the view with this id
    // in the layout has to be a RelativeLayout or a subclass of it.
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", RelativeLayout.class);
    target.linearSchoolTimetableName = Utils.findRequiredViewAsType(source, R.id.linear_school_timetable_name, "field 'linearSchoolTimetableName'", LinearLayout.class);
    target.textStudySchoolEndDate = Utils.findRequiredViewAsType(source, R.id.text_study_school_end_date, "field 'textStudySchoolEndDate'", TextView.class);
    target.progressStudySchoolProject = Utils.findRequiredViewAsType(source, R.id.progress_study_school_project, "field 'progressStudySchoolProject'", CircularProgressView.class);
    target.textStudySchoolProgressNum = Utils.findRequiredViewAsType(source, R.id.text_study_school_progress_num, "field 'textStudySchoolProgressNum'", TextView.class);
    // Both lists are bound as MyRecyclerView; the holder sets their layout managers and adapters
    // after binding.
    target.recyclerItemStudyProjectList = Utils.findRequiredViewAsType(source, R.id.recycler_item_study_project_list, "field 'recyclerItemStudyProjectList'", MyRecyclerView.class);
    target.recyclerSchoolProjectList = Utils.findRequiredViewAsType(source, R.id.recycler_school_project_list, "field 'recyclerSchoolProjectList'", MyRecyclerView.class);
    target.text_no_have_tips = Utils.findRequiredViewAsType(source, R.id.text_no_have_tips, "field 'text_no_have_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolTimetableHolder.SchoolTimetableViewHolder target = this.target;
    // The target is copied into a local and this.target is cleared before any field is nulled, so
    // a second unbind call fails with this exception and never touches the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_project_title_name = null;
    target.images_vip_type = null;
    target.imagesMainTitleLinearLeftImages = null;
    target.textMainTitleLinearLeftTitle = null;
    target.linearMainTitleLeft = null;
    target.textMainTopTitle = null;
    target.textMainTitleLinearRightTitle = null;
    target.linearMainTitleRight = null;
    target.linearSchoolTimetableName = null;
    target.textStudySchoolEndDate = null;
    target.progressStudySchoolProject = null;
    target.textStudySchoolProgressNum = null;
    target.recyclerItemStudyProjectList = null;
    target.recyclerSchoolProjectList = null;
    target.text_no_have_tips = null;
  }
}
