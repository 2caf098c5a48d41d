/*
 * Holds typed references to the four named child views of the activity_course_lesson layout and
 * its root ConstraintLayout. The inflate overloads create the hierarchy and pass it to bind; a
 * caller can also call bind on an existing view. bind finds each id in order and either returns a
 * fully filled holder or throws, naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportImageView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityCourseLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportImageView bgLearnPlanImg;

  @NonNull
  public final RecyclerView rvLessons;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as plain View, so any view class declared with v_guide_view binds; bind checks only that
   * it exists.
   */
  @NonNull
  public final View vGuideView;

  private ActivityCourseLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportImageView bgLearnPlanImg, @NonNull RecyclerView rvLessons,
      @NonNull TitleBar titleBar, @NonNull View vGuideView) {
    this.rootView = rootView;
    this.bgLearnPlanImg = bgLearnPlanImg;
    this.rvLessons = rvLessons;
    this.titleBar = titleBar;
    this.vGuideView = vGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams because attachToRoot is always
    // false. Attaching happens below, and it requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_course_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseLessonBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failing lookup, so the message after the block names the first
    // missing view in the order bg_learn_plan_img, rv_lessons, title_bar, v_guide_view.
    missingId: {
      id = R.id.bg_learn_plan_img;
      SupportImageView bgLearnPlanImg = ViewBindings.findChildViewById(rootView, id);
      if (bgLearnPlanImg == null) {
        break missingId;
      }

      id = R.id.rv_lessons;
      RecyclerView rvLessons = ViewBindings.findChildViewById(rootView, id);
      if (rvLessons == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_guide_view;
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // after all four lookups succeed.
      return new ActivityCourseLessonBinding((ConstraintLayout) rootView, bgLearnPlanImg, rvLessons,
          titleBar, vGuideView);
    }
    // getResourceName gives the full name, for example one ending in id/rv_lessons, which becomes
    // part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
