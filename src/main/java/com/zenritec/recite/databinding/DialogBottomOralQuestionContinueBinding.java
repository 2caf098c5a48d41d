/*
 * Exposes the views of dialog_bottom_oral_question_continue under a ConstraintLayout root: a tips
 * container, a NestedScrollView, and text views for the top line, tips, explanation and a continue
 * control. Both inflate overloads produce the tree and call bind. bind collects the six children
 * in a fixed order and constructs the binding only if every one is found. getRoot hands back the
 * root so the dialog can display it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * a binding exists.
 */
public final class DialogBottomOralQuestionContinueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainerTips;

  @NonNull
  public final NestedScrollView scrollAnals;

  @NonNull
  public final TextView tvDialogContinue;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTop;

  private DialogBottomOralQuestionContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainerTips, @NonNull NestedScrollView scrollAnals,
      @NonNull TextView tvDialogContinue, @NonNull TextView tvExplanation, @NonNull TextView tvTips,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.llContainerTips = llContainerTips;
    this.scrollAnals = scrollAnals;
    this.tvDialogContinue = tvDialogContinue;
    this.tvExplanation = tvExplanation;
    this.tvTips = tvTips;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomOralQuestionContinueBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a miss exits the block with id naming that view. For
    // example, if tv_tips is missing, the first four lookups succeed, tv_top is never searched,
    // and the thrown NullPointerException carries the resource name for R.id.tv_tips.
    missingId: {
      id = R.id.ll_container_tips;
      LinearLayout llContainerTips = ViewBindings.findChildViewById(rootView, id);
      if (llContainerTips == null) {
        break missingId;
      }

      id = R.id.scroll_anals;
      NestedScrollView scrollAnals = ViewBindings.findChildViewById(rootView, id);
      if (scrollAnals == null) {
        break missingId;
      }

      id = R.id.tv_dialog_continue;
      TextView tvDialogContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContinue == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new DialogBottomOralQuestionContinueBinding((ConstraintLayout) rootView, llContainerTips,
          scrollAnals, tvDialogContinue, tvExplanation, tvTips, tvTop);
    }
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable; this runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogBottomOralQuestionContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomOralQuestionContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps root as the value passed
    // to bind. Inflating with attach set to true would return parent instead.
    View root = inflater.inflate(R.layout.dialog_bottom_oral_question_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
