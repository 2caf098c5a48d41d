/*
 * Binds the fragment_review_summary layout to eleven typed views plus its root. inflate creates
 * the tree and hands the root to bind. bind resolves ten children by id in a fixed order and casts
 * the root itself to ConstraintLayout for summaryRoot. The first missing id stops the process with
 * a NullPointerException that carries the id's resource name. Because the cast happens midway
 * through the lookups, a wrongly typed root fails with ClassCastException before the later ids are
 * checked.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.MyRecyclerView;
import com.zenritec.recite.widget.TitleBar;
import com.wm.shadow.CustomShadowLayout;

public final class FragmentReviewSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerFragment;

  @NonNull
  public final CustomShadowLayout cslBtnContainer;

  @NonNull
  public final FrameLayout flBgLearntSummaryBottom;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNext;

  /**
   * Comes from casting the root, not from an id lookup, so it exists whenever bind succeeds and
   * needs no null check.
   */
  @NonNull
  public final ConstraintLayout summaryRoot;

  @NonNull
  public final Space tipsSpace;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvNext;

  /**
   * Typed as plain View, so any view type carrying the v_guide_line id satisfies the lookup.
   */
  @NonNull
  public final View vGuideLine;

  private FragmentReviewSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerFragment,
      @NonNull CustomShadowLayout cslBtnContainer, @NonNull FrameLayout flBgLearntSummaryBottom,
      @NonNull MyRecyclerView recyclerView, @NonNull RelativeLayout rlNext,
      @NonNull ConstraintLayout summaryRoot, @NonNull Space tipsSpace,
      @NonNull TitleBar titleBar, @NonNull TextView tvExplain, @NonNull TextView tvNext,
      @NonNull View vGuideLine) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.cslBtnContainer = cslBtnContainer;
    this.flBgLearntSummaryBottom = flBgLearntSummaryBottom;
    this.recyclerView = recyclerView;
    this.rlNext = rlNext;
    this.summaryRoot = summaryRoot;
    this.tipsSpace = tipsSpace;
    this.titleBar = titleBar;
    this.tvExplain = tvExplain;
    this.tvNext = tvNext;
    this.vGuideLine = vGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no layout parameters from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so parent only provides layout parameters. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_review_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being resolved, so a break leaves it naming the first failure. For
    // example, with container_fragment, csl_btn_container, fl_bg_learnt_summary_bottom and
    // recycler_view found but rl_next missing, the message names rl_next.
    missingId: {
      id = R.id.container_fragment;
      FragmentContainerView containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.csl_btn_container;
      CustomShadowLayout cslBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslBtnContainer == null) {
        break missingId;
      }

      id = R.id.fl_bg_learnt_summary_bottom;
      FrameLayout flBgLearntSummaryBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBgLearntSummaryBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      // The root is cast here, after rl_next and before tips_space. A non-ConstraintLayout root
      // therefore throws ClassCastException once the first five lookups pass, without checking the
      // remaining ids.
      ConstraintLayout summaryRoot = (ConstraintLayout) rootView;

      id = R.id.tips_space;
      Space tipsSpace = ViewBindings.findChildViewById(rootView, id);
      if (tipsSpace == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // summaryRoot is passed twice, once as the root returned by getRoot and once as the public
      // summaryRoot field.
      return new FragmentReviewSummaryBinding(summaryRoot, containerFragment, cslBtnContainer,
          flBgLearntSummaryBottom, recyclerView, rlNext, summaryRoot, tipsSpace, titleBar,
          tvExplain, tvNext, vGuideLine);
    }
    // Resolves the int id into its full resource name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
