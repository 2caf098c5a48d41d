/*
 * Binds the ConstraintLayout-rooted layout R.layout.layout_summary_stengthen_zero_header to seven
 * typed fields. inflate builds the tree and passes its root to bind, which looks up each child by
 * id and only then constructs the binding. A caller that already holds an inflated tree can call
 * bind directly. A missing child ends in a NullPointerException that names its id, so a returned
 * binding never holds a null view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.widget.ConsolidatingView;

public final class LayoutSummaryStengthenZeroHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConsolidatingView cvConsolidating;

  @NonNull
  public final ImageView headerZeroTitle;

  @NonNull
  public final ImageView ivTopView;

  @NonNull
  public final View vSummaryHeaderUnitTop;

  /**
   * Bound from R.id.view_bottom, not the view_bottom_view id that the other summary header binding
   * uses.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final ImageView viewDividerView;

  @NonNull
  public final ImageView viewMiddleView;

  /**
   * Private; bind is the only caller and passes only views it has already null-checked.
   */
  private LayoutSummaryStengthenZeroHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConsolidatingView cvConsolidating, @NonNull ImageView headerZeroTitle,
      @NonNull ImageView ivTopView, @NonNull View vSummaryHeaderUnitTop, @NonNull View viewBottom,
      @NonNull ImageView viewDividerView, @NonNull ImageView viewMiddleView) {
    this.rootView = rootView;
    this.cvConsolidating = cvConsolidating;
    this.headerZeroTitle = headerZeroTitle;
    this.ivTopView = ivTopView;
    this.vSummaryHeaderUnitTop = vSummaryHeaderUnitTop;
    this.viewBottom = viewBottom;
    this.viewDividerView = viewDividerView;
    this.viewMiddleView = viewMiddleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root is left detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static LayoutSummaryStengthenZeroHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryStengthenZeroHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by the inflater, whose attach mode would return the
    // parent instead of this root.
    View root = inflater.inflate(R.layout.layout_summary_stengthen_zero_header, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast; the seven ids are searched under it,
   * not on the root itself.
   */
  @NonNull
  public static LayoutSummaryStengthenZeroHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in field order, and id is reassigned first each time, so after a break it holds
      // the id that failed. For example, it holds R.id.header_zero_title when that is the first
      // view absent.
      id = R.id.cv_consolidating;
      ConsolidatingView cvConsolidating = ViewBindings.findChildViewById(rootView, id);
      if (cvConsolidating == null) {
        break missingId;
      }

      id = R.id.header_zero_title;
      ImageView headerZeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerZeroTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_view;
      ImageView ivTopView = ViewBindings.findChildViewById(rootView, id);
      if (ivTopView == null) {
        break missingId;
      }

      id = R.id.v_summary_header_unit_top;
      View vSummaryHeaderUnitTop = ViewBindings.findChildViewById(rootView, id);
      if (vSummaryHeaderUnitTop == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_divider_view;
      ImageView viewDividerView = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerView == null) {
        break missingId;
      }

      id = R.id.view_middle_view;
      ImageView viewMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleView == null) {
        break missingId;
      }

      return new LayoutSummaryStengthenZeroHeaderBinding((ConstraintLayout) rootView, cvConsolidating,
          headerZeroTitle, ivTopView, vSummaryHeaderUnitTop, viewBottom, viewDividerView,
          viewMiddleView);
    }
    // getResourceName maps the int id back to its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
