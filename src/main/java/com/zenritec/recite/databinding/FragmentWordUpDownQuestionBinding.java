/*
 * Binds the fragment_word_up_down_question layout: inflate builds the tree, and bind resolves
 * seven child views by id, in declaration order, into the final fields of a new instance. Lookup
 * stops at the first id not found and reports it by resource name in a NullPointerException, so an
 * instance exists only when every field is non-null. The root must be a ConstraintLayout and is
 * kept privately for getRoot.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

public final class FragmentWordUpDownQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivTitle;

  @NonNull
  public final RecyclerView rvOptions;

  /**
   * A ConstraintLayout Guideline, found by id like the other views and exposed as its own type.
   */
  @NonNull
  public final Guideline topGuideLine;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTitleWord;

  @NonNull
  public final TextView tvTitleWordType;

  @NonNull
  public final View vGuideView;

  private FragmentWordUpDownQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivTitle, @NonNull RecyclerView rvOptions,
      @NonNull Guideline topGuideLine, @NonNull TextView tvContinue, @NonNull TextView tvTitleWord,
      @NonNull TextView tvTitleWordType, @NonNull View vGuideView) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.rvOptions = rvOptions;
    this.topGuideLine = topGuideLine;
    this.tvContinue = tvContinue;
    this.tvTitleWord = tvTitleWord;
    this.tvTitleWordType = tvTitleWordType;
    this.vGuideView = vGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordUpDownQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached, and its XML layout parameters are not applied until
    // a caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordUpDownQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root. Attaching, if
    // requested, is the separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_word_up_down_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordUpDownQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Each break leaves the block with id naming the view just looked for, so the message names
    // the first missing one. For example, if tv_continue is missing, that id is reported even when
    // later views are missing too.
    missingId: {
      id = R.id.iv_title;
      ShapeableImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_title_word;
      TextView tvTitleWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWord == null) {
        break missingId;
      }

      id = R.id.tv_title_word_type;
      TextView tvTitleWordType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWordType == null) {
        break missingId;
      }

      id = R.id.v_guide_view;
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentWordUpDownQuestionBinding((ConstraintLayout) rootView, ivTitle, rvOptions,
          topGuideLine, tvContinue, tvTitleWord, tvTitleWordType, vGuideView);
    }
    // Reached only through a break. id is always assigned at this point, because every break
    // follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
