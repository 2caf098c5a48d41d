/*
 * Holds typed references to the eight named child views of the activity_course_syllabus layout,
 * including a SmartTabLayout and a ViewPager, plus its root ConstraintLayout. The inflate
 * overloads build the hierarchy and forward it to bind, which can also be called on a view
 * inflated elsewhere. bind resolves the ids one after another and creates the holder only when all
 * eight are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportImageView;
import com.zenritec.recite.widget.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityCourseSyllabusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportImageView bgLearnPlanImg;

  @NonNull
  public final ImageView ivWrongBook;

  /**
   * Comes from the SmartTabLayout library; bind requires it to be present like the platform views.
   */
  @NonNull
  public final SmartTabLayout tabs;

  /**
   * Although named title, this is a TitleBar found under the id title, not a TextView.
   */
  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvWrongBook;

  @NonNull
  public final TextView tvWrongCount;

  /**
   * Typed as plain View, so only the presence of v_guide_view is checked, not its class.
   */
  @NonNull
  public final View vGuideView;

  /**
   * Found and stored independently of tabs; this holder does not connect the two.
   */
  @NonNull
  public final ViewPager vpSyllabus;

  private ActivityCourseSyllabusBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportImageView bgLearnPlanImg, @NonNull ImageView ivWrongBook,
      @NonNull SmartTabLayout tabs, @NonNull TitleBar title, @NonNull TextView tvWrongBook,
      @NonNull TextView tvWrongCount, @NonNull View vGuideView, @NonNull ViewPager vpSyllabus) {
    this.rootView = rootView;
    this.bgLearnPlanImg = bgLearnPlanImg;
    this.ivWrongBook = ivWrongBook;
    this.tabs = tabs;
    this.title = title;
    this.tvWrongBook = tvWrongBook;
    this.tvWrongCount = tvWrongCount;
    this.vGuideView = vGuideView;
    this.vpSyllabus = vpSyllabus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent serves only to build the root's LayoutParams and the
    // inflated root is what gets returned. Passing attachToParent as true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_course_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSyllabusBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it at the view that was not found. Lookups
    // stop at the first miss, so if both tabs and vp_syllabus are absent only tabs is reported.
    missingId: {
      id = R.id.bg_learn_plan_img;
      SupportImageView bgLearnPlanImg = ViewBindings.findChildViewById(rootView, id);
      if (bgLearnPlanImg == null) {
        break missingId;
      }

      id = R.id.iv_wrong_book;
      ImageView ivWrongBook = ViewBindings.findChildViewById(rootView, id);
      if (ivWrongBook == null) {
        break missingId;
      }

      id = R.id.tabs;
      SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_wrong_book;
      TextView tvWrongBook = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongBook == null) {
        break missingId;
      }

      id = R.id.tv_wrong_count;
      TextView tvWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongCount == null) {
        break missingId;
      }

      id = R.id.v_guide_view;
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      id = R.id.vp_syllabus;
      ViewPager vpSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (vpSyllabus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of another type throws
      // ClassCastException here, after all eight lookups.
      return new ActivityCourseSyllabusBinding((ConstraintLayout) rootView, bgLearnPlanImg,
          ivWrongBook, tabs, title, tvWrongBook, tvWrongCount, vGuideView, vpSyllabus);
    }
    // Reached only by a break. The resource name, for example one ending in id/tv_wrong_count, is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
