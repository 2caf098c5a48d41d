/*
 * Binds the high and low score word item layout. inflate builds the view tree, bind looks up seven
 * required children by id in a fixed order, and the private constructor keeps them with the root
 * in final fields. A missing child aborts bind with a NullPointerException naming that id, so
 * callers never receive a binding with null fields. The root itself must be a ConstraintLayout for
 * the final cast to succeed.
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
import com.zenritec.recite.ui.teaching.widget.StResultView;

public final class LayoutSummaryHighAndLowScoreWordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so this is a nested ConstraintLayout separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clStConatainer;

  @NonNull
  public final StResultView highScoreStResultView;

  /**
   * Declared as a plain View, so the layout may use any view class for this id; viewDivider below
   * is instead required to be an ImageView.
   */
  @NonNull
  public final View idDivider;

  @NonNull
  public final StResultView lowScoreStResultView;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ImageView viewDivider;

  private LayoutSummaryHighAndLowScoreWordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStConatainer, @NonNull StResultView highScoreStResultView,
      @NonNull View idDivider, @NonNull StResultView lowScoreStResultView, @NonNull ImageView title,
      @NonNull TextView tvEmpty, @NonNull ImageView viewDivider) {
    this.rootView = rootView;
    this.clStConatainer = clStConatainer;
    this.highScoreStResultView = highScoreStResultView;
    this.idDivider = idDivider;
    this.lowScoreStResultView = lowScoreStResultView;
    this.title = title;
    this.tvEmpty = tvEmpty;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryHighAndLowScoreWordItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryHighAndLowScoreWordItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; a given parent only
    // supplies layout params. attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.layout_summary_high_and_low_score_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryHighAndLowScoreWordItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Each check sets id before searching, so the break carries the first absent id. A tree
    // lacking both tv_empty and view_divider, for example, reports only tv_empty because it comes
    // first.
    missingId: {
      id = R.id.cl_st_conatainer;
      ConstraintLayout clStConatainer = ViewBindings.findChildViewById(rootView, id);
      if (clStConatainer == null) {
        break missingId;
      }

      id = R.id.high_score_st_result_view;
      StResultView highScoreStResultView = ViewBindings.findChildViewById(rootView, id);
      if (highScoreStResultView == null) {
        break missingId;
      }

      id = R.id.id_divider;
      View idDivider = ViewBindings.findChildViewById(rootView, id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.low_score_st_result_view;
      StResultView lowScoreStResultView = ViewBindings.findChildViewById(rootView, id);
      if (lowScoreStResultView == null) {
        break missingId;
      }

      // The id named title is typed as ImageView, so the layout must declare an ImageView or a
      // subclass for it; otherwise the assignment throws ClassCastException.
      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.view_divider;
      ImageView viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast still requires the root to be a
      // ConstraintLayout.
      return new LayoutSummaryHighAndLowScoreWordItemBinding((ConstraintLayout) rootView,
          clStConatainer, highScoreStResultView, idDivider, lowScoreStResultView, title, tvEmpty,
          viewDivider);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
