/*
 * Inflates or wraps the activity_middle_school_join_prime layout and keeps typed references to its
 * eleven required views under a ConstraintLayout root: an indicator, a status layout, title images
 * and frame, several text views, a plain guide view, an arrow and a ViewPager2. Both inflate
 * overloads delegate to bind, and bind is also usable on a tree inflated elsewhere. bind looks up
 * the children one by one and creates the instance only when every lookup succeeds. Otherwise it
 * throws, naming the first id missing. No listeners or adapters are set here, and the indicator
 * and pager are only exposed as fields.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zhpan.indicator.IndicatorView;

public final class ActivityMiddleSchoolJoinPrimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final FrameLayout titlePrime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvJoinPrime;

  @NonNull
  public final TextView tvQuestionBadge;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so callers must cast to reach any subtype methods.
   */
  @NonNull
  public final View vGuideView;

  @NonNull
  public final ImageView viewArrow;

  @NonNull
  public final ViewPager2 viewpager2;

  private ActivityMiddleSchoolJoinPrimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView indicator, @NonNull StatusLayout statusLayout,
      @NonNull ImageView titleBack, @NonNull FrameLayout titlePrime, @NonNull TextView tvDesc,
      @NonNull TextView tvJoinPrime, @NonNull TextView tvQuestionBadge, @NonNull TextView tvTitle,
      @NonNull View vGuideView, @NonNull ImageView viewArrow, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.statusLayout = statusLayout;
    this.titleBack = titleBack;
    this.titlePrime = titlePrime;
    this.tvDesc = tvDesc;
    this.tvJoinPrime = tvJoinPrime;
    this.tvQuestionBadge = tvQuestionBadge;
    this.tvTitle = tvTitle;
    this.vGuideView = vGuideView;
    this.viewArrow = viewArrow;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiddleSchoolJoinPrimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiddleSchoolJoinPrimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only shapes layout params, and the attach step
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_middle_school_join_prime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order indicator, status_layout, title_back, title_prime, tv_desc,
   * tv_join_prime, tv_question_badge, tv_title, v_guide_view, view_arrow, viewpager2. For example,
   * if tv_desc and tv_title are both missing, the scan stops at tv_desc, and only tv_desc is
   * reported.
   */
  @NonNull
  public static ActivityMiddleSchoolJoinPrimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_prime;
      FrameLayout titlePrime = ViewBindings.findChildViewById(rootView, id);
      if (titlePrime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_join_prime;
      TextView tvJoinPrime = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinPrime == null) {
        break missingId;
      }

      id = R.id.tv_question_badge;
      TextView tvQuestionBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_guide_view;
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      id = R.id.view_arrow;
      ImageView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      // viewpager2 is the last lookup, so it is named only when all ten earlier children exist.
      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new ActivityMiddleSchoolJoinPrimeBinding((ConstraintLayout) rootView, indicator,
          statusLayout, titleBack, titlePrime, tvDesc, tvJoinPrime, tvQuestionBadge, tvTitle,
          vGuideView, viewArrow, viewpager2);
    }
    // id keeps the value from the failed step, and getResourceName gives its package:type/entry
    // name, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
