/*
 * Binds the summary list item layout. inflate builds the view tree, bind resolves eight required
 * children by id, and the private constructor stores them with the root in final fields. Callers
 * reach the children through the public fields and the whole item through getRoot. bind checks the
 * ids in a fixed order and throws on the first absent one, naming it, so a returned binding has
 * every field set.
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
import com.zenritec.recite.ui.teaching.view.SummaryProgressContainer;

public final class LayoutSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cstContainer;

  @NonNull
  public final ImageView ivSound;

  /**
   * Typed as the SummaryProgressContainer class. The layout entry for this id must be of that
   * class for the assignment in bind to succeed; otherwise it throws ClassCastException.
   */
  @NonNull
  public final SummaryProgressContainer spcSummaryItemProgress;

  @NonNull
  public final TextView tvSummaryItemChinese;

  @NonNull
  public final TextView tvSummaryItemScore;

  @NonNull
  public final TextView tvSummaryItemWord;

  /**
   * Like viewClickArea, this is declared only as View, so any view class the layout places at this
   * id satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewClickArea;

  private LayoutSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cstContainer, @NonNull ImageView ivSound,
      @NonNull SummaryProgressContainer spcSummaryItemProgress,
      @NonNull TextView tvSummaryItemChinese, @NonNull TextView tvSummaryItemScore,
      @NonNull TextView tvSummaryItemWord, @NonNull View viewBottom, @NonNull View viewClickArea) {
    this.rootView = rootView;
    this.cstContainer = cstContainer;
    this.ivSound = ivSound;
    this.spcSummaryItemProgress = spcSummaryItemProgress;
    this.tvSummaryItemChinese = tvSummaryItemChinese;
    this.tvSummaryItemScore = tvSummaryItemScore;
    this.tvSummaryItemWord = tvSummaryItemWord;
    this.viewBottom = viewBottom;
    this.viewClickArea = viewClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root; a caller adding it to a
    // list or group later must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, not parent, while parent still shapes
    // the layout params. attachToParent true requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.layout_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // The ids are checked in declaration order and id keeps the current one, so the break reports
    // the first gap. For example, a tree lacking both tv_summary_item_score and view_bottom
    // reports only tv_summary_item_score.
    missingId: {
      id = R.id.cst_container;
      ConstraintLayout cstContainer = ViewBindings.findChildViewById(rootView, id);
      if (cstContainer == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.spc_summary_item_progress;
      SummaryProgressContainer spcSummaryItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (spcSummaryItemProgress == null) {
        break missingId;
      }

      id = R.id.tv_summary_item_chinese;
      TextView tvSummaryItemChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryItemChinese == null) {
        break missingId;
      }

      id = R.id.tv_summary_item_score;
      TextView tvSummaryItemScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryItemScore == null) {
        break missingId;
      }

      id = R.id.tv_summary_item_word;
      TextView tvSummaryItemWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryItemWord == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_click_area;
      View viewClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewClickArea == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must also be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new LayoutSummaryItemBinding((ConstraintLayout) rootView, cstContainer, ivSound,
          spcSummaryItemProgress, tvSummaryItemChinese, tvSummaryItemScore, tvSummaryItemWord,
          viewBottom, viewClickArea);
    }
    // Builds the message from the failing id's resource name, so the thrown exception points at
    // the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
