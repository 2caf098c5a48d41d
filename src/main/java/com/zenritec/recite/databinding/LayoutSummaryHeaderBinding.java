/*
 * Binds the summary header layout. inflate builds the view tree, and bind resolves eleven required
 * children by id plus the root itself; the private constructor keeps them in final fields for
 * callers to fill. One field, rlContentContainer, is not looked up but is the root cast to
 * ConstraintLayout, so it and getRoot refer to the same object. bind checks the ids in a fixed
 * order, stops at the first missing one and throws, so a binding is only built when every child is
 * present.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.robinhood.ticker.TickerView;

public final class LayoutSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopView;

  @NonNull
  public final ProgressBar pbSummaryHeaderProgress;

  /**
   * This holds the same object as rootView, assigned in bind, so changes made through it also show
   * on the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rlContentContainer;

  @NonNull
  public final TextView tvSummaryHeaderUnitAllWord;

  /**
   * Typed as TickerView while its neighbours are plain TextViews. The layout entry for this id
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TickerView tvSummaryHeaderUnitCompleteWord;

  @NonNull
  public final TextView tvSummaryHeaderUnitContent;

  /**
   * Declared only as View, so any view class the layout uses for this id satisfies the lookup.
   */
  @NonNull
  public final View tvSummaryHeaderUnitDeviderLine;

  @NonNull
  public final TextView tvSummaryHeaderUnitName;

  @NonNull
  public final View vSummaryHeaderUnitTop;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final ImageView viewDividerView;

  @NonNull
  public final ImageView viewMiddleView;

  private LayoutSummaryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopView, @NonNull ProgressBar pbSummaryHeaderProgress,
      @NonNull ConstraintLayout rlContentContainer, @NonNull TextView tvSummaryHeaderUnitAllWord,
      @NonNull TickerView tvSummaryHeaderUnitCompleteWord,
      @NonNull TextView tvSummaryHeaderUnitContent, @NonNull View tvSummaryHeaderUnitDeviderLine,
      @NonNull TextView tvSummaryHeaderUnitName, @NonNull View vSummaryHeaderUnitTop,
      @NonNull View viewBottomLine, @NonNull ImageView viewDividerView,
      @NonNull ImageView viewMiddleView) {
    this.rootView = rootView;
    this.ivTopView = ivTopView;
    this.pbSummaryHeaderProgress = pbSummaryHeaderProgress;
    this.rlContentContainer = rlContentContainer;
    this.tvSummaryHeaderUnitAllWord = tvSummaryHeaderUnitAllWord;
    this.tvSummaryHeaderUnitCompleteWord = tvSummaryHeaderUnitCompleteWord;
    this.tvSummaryHeaderUnitContent = tvSummaryHeaderUnitContent;
    this.tvSummaryHeaderUnitDeviderLine = tvSummaryHeaderUnitDeviderLine;
    this.tvSummaryHeaderUnitName = tvSummaryHeaderUnitName;
    this.vSummaryHeaderUnitTop = vSummaryHeaderUnitTop;
    this.viewBottomLine = viewBottomLine;
    this.viewDividerView = viewDividerView;
    this.viewMiddleView = viewMiddleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; attach it to a parent later
    // with suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root, and a given parent
    // only supplies layout params. attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.layout_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and id always holds the id of the lookup in progress, so a break
    // leaves it on the first absent view. For example, a tree missing only view_middle_view passes
    // ten checks and then reports view_middle_view.
    missingId: {
      id = R.id.iv_top_view;
      ImageView ivTopView = ViewBindings.findChildViewById(rootView, id);
      if (ivTopView == null) {
        break missingId;
      }

      id = R.id.pb_summary_header_progress;
      ProgressBar pbSummaryHeaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSummaryHeaderProgress == null) {
        break missingId;
      }

      // No lookup happens here because the content container is the root itself. This cast also
      // requires the root to be a ConstraintLayout, and it throws ClassCastException before the
      // later children are checked.
      ConstraintLayout rlContentContainer = (ConstraintLayout) rootView;

      id = R.id.tv_summary_header_unit_all_word;
      TextView tvSummaryHeaderUnitAllWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHeaderUnitAllWord == null) {
        break missingId;
      }

      id = R.id.tv_summary_header_unit_complete_word;
      TickerView tvSummaryHeaderUnitCompleteWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHeaderUnitCompleteWord == null) {
        break missingId;
      }

      id = R.id.tv_summary_header_unit_content;
      TextView tvSummaryHeaderUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHeaderUnitContent == null) {
        break missingId;
      }

      id = R.id.tv_summary_header_unit_devider_line;
      View tvSummaryHeaderUnitDeviderLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHeaderUnitDeviderLine == null) {
        break missingId;
      }

      id = R.id.tv_summary_header_unit_name;
      TextView tvSummaryHeaderUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHeaderUnitName == null) {
        break missingId;
      }

      id = R.id.v_summary_header_unit_top;
      View vSummaryHeaderUnitTop = ViewBindings.findChildViewById(rootView, id);
      if (vSummaryHeaderUnitTop == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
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

      // The root is cast a second time here; the same object also goes in as rlContentContainer,
      // so the constructor receives it twice.
      return new LayoutSummaryHeaderBinding((ConstraintLayout) rootView, ivTopView,
          pbSummaryHeaderProgress, rlContentContainer, tvSummaryHeaderUnitAllWord,
          tvSummaryHeaderUnitCompleteWord, tvSummaryHeaderUnitContent, tvSummaryHeaderUnitDeviderLine,
          tvSummaryHeaderUnitName, vSummaryHeaderUnitTop, viewBottomLine, viewDividerView,
          viewMiddleView);
    }
    // The resource name of the failing id becomes part of the message; the exception is thrown in
    // place of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
