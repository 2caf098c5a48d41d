/*
 * Binds the activity_gym_improve_pre layout, whose root is a ConstraintLayout, to eleven typed
 * fields. These cover a page indicator, a ViewPager2, a StatusLayout, title controls and several
 * texts. The two inflate overloads produce the root view and then rely on bind, which can also be
 * called on a root inflated elsewhere. bind walks the IDs in a fixed order and keeps the current
 * one in a local, so the failure path can name it. It builds the holder only when nothing is
 * missing, and the fields are final and never reassigned.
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

public final class ActivityGymImprovePreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here, this is non-null whenever a holder exists, because bind refuses to
   * build one otherwise.
   */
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

  @NonNull
  public final View vGuideView;

  @NonNull
  public final ImageView viewArrow;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private, so bind is the only way to get an instance and unchecked views cannot be passed in.
   */
  private ActivityGymImprovePreBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityGymImprovePreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymImprovePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it
    // without adding the view. The explicit addView afterwards keeps bind working on the layout
    // root in both cases. A null parent together with attachToParent true ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_gym_improve_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymImprovePreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // indicator is checked first, so if it is missing, its ID is the one reported even when
      // later IDs are missing too.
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

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The root's type is not checked until this cast; a root of any other type throws a
      // ClassCastException even when all children are present.
      return new ActivityGymImprovePreBinding((ConstraintLayout) rootView, indicator, statusLayout,
          titleBack, titlePrime, tvDesc, tvJoinPrime, tvQuestionBadge, tvTitle, vGuideView,
          viewArrow, viewpager2);
    }
    // getResourceName turns the int ID into its full package:type/entry name. A missing
    // viewpager2, which is checked last, is reported only when the ten earlier lookups all
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
