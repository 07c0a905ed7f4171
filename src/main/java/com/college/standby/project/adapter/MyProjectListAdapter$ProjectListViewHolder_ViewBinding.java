/*
 * Links the four views of a course-order row to ProjectListViewHolder's fields and releases them
 * later. ButterKnife.bind in the holder's constructor calls this constructor with the holder and
 * the row view. Each field is then found by id and cast to ImageView or TextView.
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

public class MyProjectListAdapter$ProjectListViewHolder_ViewBinding implements Unbinder {
  private MyProjectListAdapter.ProjectListViewHolder viewHolder;

  @UiThread
  public MyProjectListAdapter$ProjectListViewHolder_ViewBinding(
      MyProjectListAdapter.ProjectListViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    // A missing id or a view of the wrong type throws here, and the exception names the quoted
    // field.
    viewHolder.imagesMyProjectType = Utils.findRequiredViewAsType(source, R.id.images_my_project_type, "field 'imagesMyProjectType'", ImageView.class);
    viewHolder.textMyProjectName = Utils.findRequiredViewAsType(source, R.id.text_my_project_name, "field 'textMyProjectName'", TextView.class);
    viewHolder.textMyProjectDateEnd = Utils.findRequiredViewAsType(source, R.id.text_my_project_date_end, "field 'textMyProjectDateEnd'", TextView.class);
    viewHolder.textMyProjectCurrDate = Utils.findRequiredViewAsType(source, R.id.text_my_project_curr_date, "field 'textMyProjectCurrDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the reference null and throws. The fields are cleared only after the
    // reference has been dropped.
    MyProjectListAdapter.ProjectListViewHolder viewHolder = this.viewHolder;
    if(viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.viewHolder = null;

    viewHolder.imagesMyProjectType = null;
    viewHolder.textMyProjectName = null;
    viewHolder.textMyProjectDateEnd = null;
    viewHolder.textMyProjectCurrDate = null;
  }
}
