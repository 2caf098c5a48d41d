/*
 * Links CourseMainFragment's four annotated view fields to views found by id under a root view
 * supplied by the caller, and clears them again on unbind.
 */
package com.zenritec.recite.ui.course;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class CourseMainFragment_ViewBinding implements Unbinder {
  public CourseMainFragment target;

  @UiThread
  public CourseMainFragment_ViewBinding(CourseMainFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view is of another type.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", ViewGroup.class);
    target.mCourseMineEntry = Utils.findRequiredViewAsType(source, R.id.tv_course_mine_entry, "field 'mCourseMineEntry'", TextView.class);
    target.ivCourseCompliance = Utils.findRequiredViewAsType(source, R.id.iv_course_compliance, "field 'ivCourseCompliance'", AppCompatImageView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMainFragment target = this.target;
    // Calling unbind a second time throws. The reference to the fragment is dropped before its
    // view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mCourseMineEntry = null;
    target.ivCourseCompliance = null;
    target.mLayoutTop = null;
  }
}
