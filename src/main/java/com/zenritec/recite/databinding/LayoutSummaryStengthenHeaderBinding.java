/*
 * Binds a ConstraintLayout-rooted header layout to typed fields. inflate builds the view tree from
 * R.layout.layout_summary_stengthen_header and hands its root to bind. bind looks up eleven child
 * views by id and passes them, with the root, to the private constructor. bind can also be called
 * on its own for a tree that was inflated elsewhere. Any failed lookup stops construction with a
 * NullPointerException that names the missing id, so every field of a returned instance refers to
 * a view in that tree.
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

import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.widget.ConsolidatingView;
import com.zenritec.recite.widget.SupportLottieAnimationView;
import com.robinhood.ticker.TickerView;

public final class LayoutSummaryStengthenHeaderBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot; it is the view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConsolidatingView cvConsolidating;

  @NonNull
  public final SupportLottieAnimationView headAnimation;

  @NonNull
  public final ImageView ivTopView;

  /**
   * Declared as ImageView, as is tvSummaryHeaderTip, so only image APIs apply to it without a
   * cast.
   */
  @NonNull
  public final ImageView tvColorScore;

  @NonNull
  public final ImageView tvSummaryHeaderTip;

  @NonNull
  public final TextView tvSummaryHeaderTitle;

  /**
   * Declared as the ticker library's TickerView, so callers use that widget's text methods
   * directly.
   */
  @NonNull
  public final TickerView tvSummaryHeaderUnitCompleteWord;

  @NonNull
  public final View vSummaryHeaderUnitTop;

  @NonNull
  public final View viewBottomView;

  @NonNull
  public final ImageView viewDividerView;

  @NonNull
  public final ImageView viewMiddleView;

  /**
   * Called only from bind, after every lookup has succeeded, so no field is ever null; it only
   * stores the references.
   */
  private LayoutSummaryStengthenHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConsolidatingView cvConsolidating, @NonNull SupportLottieAnimationView headAnimation,
      @NonNull ImageView ivTopView, @NonNull ImageView tvColorScore,
      @NonNull ImageView tvSummaryHeaderTip, @NonNull TextView tvSummaryHeaderTitle,
      @NonNull TickerView tvSummaryHeaderUnitCompleteWord, @NonNull View vSummaryHeaderUnitTop,
      @NonNull View viewBottomView, @NonNull ImageView viewDividerView,
      @NonNull ImageView viewMiddleView) {
    this.rootView = rootView;
    this.cvConsolidating = cvConsolidating;
    this.headAnimation = headAnimation;
    this.ivTopView = ivTopView;
    this.tvColorScore = tvColorScore;
    this.tvSummaryHeaderTip = tvSummaryHeaderTip;
    this.tvSummaryHeaderTitle = tvSummaryHeaderTitle;
    this.tvSummaryHeaderUnitCompleteWord = tvSummaryHeaderUnitCompleteWord;
    this.vSummaryHeaderUnitTop = vSummaryHeaderUnitTop;
    this.viewBottomView = viewBottomView;
    this.viewDividerView = viewDividerView;
    this.viewMiddleView = viewMiddleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so root layout attributes that need a parent's LayoutParams are not
   * applied until the view is added somewhere.
   */
  @NonNull
  public static LayoutSummaryStengthenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryStengthenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true the inflater would return the
    // parent rather than the new root that bind needs. Passing parent still gives the root layout
    // params that suit it.
    View root = inflater.inflate(R.layout.layout_summary_stengthen_header, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches below the root rather than the root
   * itself. The root must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutSummaryStengthenHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup in declaration order, so it names the first failure. If
      // iv_top_view and view_middle_view are both absent, only iv_top_view is reported.
      id = R.id.cv_consolidating;
      ConsolidatingView cvConsolidating = ViewBindings.findChildViewById(rootView, id);
      if (cvConsolidating == null) {
        break missingId;
      }

      id = R.id.head_animation;
      SupportLottieAnimationView headAnimation = ViewBindings.findChildViewById(rootView, id);
      if (headAnimation == null) {
        break missingId;
      }

      id = R.id.iv_top_view;
      ImageView ivTopView = ViewBindings.findChildViewById(rootView, id);
      if (ivTopView == null) {
        break missingId;
      }

      id = R.id.tv_color_score;
      ImageView tvColorScore = ViewBindings.findChildViewById(rootView, id);
      if (tvColorScore == null) {
        break missingId;
      }

      id = R.id.tv_summary_header_tip;
      ImageView tvSummaryHeaderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHeaderTip == null) {
        break missingId;
      }

      id = R.id.tv_summary_header_title;
      TextView tvSummaryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_summary_header_unit_complete_word;
      TickerView tvSummaryHeaderUnitCompleteWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHeaderUnitCompleteWord == null) {
        break missingId;
      }

      id = R.id.v_summary_header_unit_top;
      View vSummaryHeaderUnitTop = ViewBindings.findChildViewById(rootView, id);
      if (vSummaryHeaderUnitTop == null) {
        break missingId;
      }

      id = R.id.view_bottom_view;
      View viewBottomView = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomView == null) {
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

      return new LayoutSummaryStengthenHeaderBinding((ConstraintLayout) rootView, cvConsolidating,
          headAnimation, ivTopView, tvColorScore, tvSummaryHeaderTip, tvSummaryHeaderTitle,
          tvSummaryHeaderUnitCompleteWord, vSummaryHeaderUnitTop, viewBottomView, viewDividerView,
          viewMiddleView);
    }
    // Reached only through a break; getResourceName gives the full package:type/name form of the
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
