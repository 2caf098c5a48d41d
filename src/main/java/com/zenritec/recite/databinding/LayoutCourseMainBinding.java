/*
 * Maps layout_course_main to six typed fields under a ConstraintLayout root: a SupportImageView, a
 * FrameLayout, an AppCompatImageView, a nested ConstraintLayout and two TextViews. inflate
 * produces the view tree and bind finds each child by id; if any child is missing, bind throws
 * instead of returning a partial binding. layoutTop is a ConstraintLayout found inside the root,
 * separate from the root that getRoot returns.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutCourseMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as the app's own SupportImageView widget, so the view with id bg_header
   * must be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final com.zenritec.recite.widget.SupportImageView bgHeader;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final AppCompatImageView ivCourseCompliance;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCourseMineEntry;

  private LayoutCourseMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull com.zenritec.recite.widget.SupportImageView bgHeader,
      @NonNull FrameLayout contentView, @NonNull AppCompatImageView ivCourseCompliance,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView title,
      @NonNull TextView tvCourseMineEntry) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.contentView = contentView;
    this.ivCourseCompliance = ivCourseCompliance;
    this.layoutTop = layoutTop;
    this.title = title;
    this.tvCourseMineEntry = tvCourseMineEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout; the flag is applied afterwards through addView,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_course_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseMainBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks to the throw below, with id still holding that lookup's
    // id. The order bg_header, content_view, iv_course_compliance, layout_top, title,
    // tv_course_mine_entry decides which id is reported when several are missing.
    missingId: {
      id = R.id.bg_header;
      com.zenritec.recite.widget.SupportImageView bgHeader =
          ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_course_compliance;
      AppCompatImageView ivCourseCompliance = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCompliance == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_course_mine_entry;
      TextView tvCourseMineEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMineEntry == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other root type throws ClassCastException.
      return new LayoutCourseMainBinding((ConstraintLayout) rootView, bgHeader, contentView,
          ivCourseCompliance, layoutTop, title, tvCourseMineEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
