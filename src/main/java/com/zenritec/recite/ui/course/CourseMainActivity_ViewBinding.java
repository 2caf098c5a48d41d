/*
 * Links CourseMainActivity's five annotated view fields to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root.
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

public class CourseMainActivity_ViewBinding implements Unbinder {
  public CourseMainActivity target;

  @UiThread
  public CourseMainActivity_ViewBinding(CourseMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMainActivity_ViewBinding(CourseMainActivity target, View source) {
    this.target = target;

    // Each typed lookup fails with an exception if the id is absent or the view is of another
    // type. mIvBack is looked up as a plain View.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", ViewGroup.class);
    target.mCourseMineEntry = Utils.findRequiredViewAsType(source, R.id.tv_course_mine_entry, "field 'mCourseMineEntry'", TextView.class);
    target.ivCourseCompliance = Utils.findRequiredViewAsType(source, R.id.iv_course_compliance, "field 'ivCourseCompliance'", AppCompatImageView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", ConstraintLayout.class);
    target.mIvBack = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMainActivity target = this.target;
    // Calling unbind a second time throws. The binding drops its reference to the activity before
    // it nulls the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mCourseMineEntry = null;
    target.ivCourseCompliance = null;
    target.mLayoutTop = null;
    target.mIvBack = null;
  }
}
