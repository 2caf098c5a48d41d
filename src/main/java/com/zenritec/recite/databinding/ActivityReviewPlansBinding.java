/*
 * Holds typed references to the views of the activity_review_plans layout, including a
 * SmartTabLayout and a ViewPager. inflate creates the view tree and hands it to bind. bind checks
 * seven ids in order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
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
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityReviewPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnchorQuestion;

  /**
   * The tabs and the pager are bound as separate fields; nothing in this class links them, so any
   * connection between them is up to the caller.
   */
  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvPreReview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTopTitle;

  @NonNull
  public final ViewPager vpReview;

  private ActivityReviewPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnchorQuestion, @NonNull SmartTabLayout tabs,
      @NonNull ImageView titleBack, @NonNull TextView tvPreReview, @NonNull TextView tvTitle,
      @NonNull View viewTopTitle, @NonNull ViewPager vpReview) {
    this.rootView = rootView;
    this.ivAnchorQuestion = ivAnchorQuestion;
    this.tabs = tabs;
    this.titleBack = titleBack;
    this.tvPreReview = tvPreReview;
    this.tvTitle = tvTitle;
    this.viewTopTitle = viewTopTitle;
    this.vpReview = vpReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the layout itself; when
    // attachToParent is true, addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_review_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewPlansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if tabs is missing, id is R.id.tabs when the break happens, and title_back
    // onward are never searched.
    missingId: {
      id = R.id.iv_anchor_question;
      ImageView ivAnchorQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorQuestion == null) {
        break missingId;
      }

      id = R.id.tabs;
      SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_pre_review;
      TextView tvPreReview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreReview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top_title;
      View viewTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopTitle == null) {
        break missingId;
      }

      id = R.id.vp_review;
      ViewPager vpReview = ViewBindings.findChildViewById(rootView, id);
      if (vpReview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other class throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new ActivityReviewPlansBinding((ConstraintLayout) rootView, ivAnchorQuestion, tabs,
          titleBack, tvPreReview, tvTitle, viewTopTitle, vpReview);
    }
    // Runs only after a break, turning the stored int id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
