/*
 * Binds ten required views of R.layout.layout_check_result. Unlike the other bindings here, the
 * layout is inflated straight into a caller-supplied parent, and that parent becomes the binding
 * root. inflate therefore needs a non-null ViewGroup; it adds the layout's views to it and passes
 * the parent itself to bind, which searches its descendants by id. The root is held as a plain
 * View, so bind applies no cast to it. A missing id ends binding with a NullPointerException
 * naming it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

import java.util.Objects;

public final class LayoutCheckResultBinding implements ViewBinding {
  /**
   * This holds whatever view was given to bind. After inflate it is the caller's parent, not a
   * view created from the layout resource.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView toRest;

  @NonNull
  public final TextView toReview;

  @NonNull
  public final TextView txtAccuracyRate;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtLearnTimeLength;

  @NonNull
  public final TextView txtLearnTimeTitle;

  @NonNull
  public final TextView txtLearnWordTitle;

  private LayoutCheckResultBinding(@NonNull View rootView, @NonNull LinearLayout buttonContainer,
      @NonNull ConstraintLayout container, @NonNull View statusBar, @NonNull TextView toRest,
      @NonNull TextView toReview, @NonNull TextView txtAccuracyRate, @NonNull TextView txtCount,
      @NonNull TextView txtLearnTimeLength, @NonNull TextView txtLearnTimeTitle,
      @NonNull TextView txtLearnWordTitle) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.container = container;
    this.statusBar = statusBar;
    this.toRest = toRest;
    this.toReview = toReview;
    this.txtAccuracyRate = txtAccuracyRate;
    this.txtCount = txtCount;
    this.txtLearnTimeLength = txtLearnTimeLength;
    this.txtLearnTimeTitle = txtLearnTimeTitle;
    this.txtLearnWordTitle = txtLearnWordTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. Each call therefore adds another set of them, and there is no overload that takes no
    // parent.
    inflater.inflate(R.layout.layout_check_result, parent);
    // bind receives parent rather than the inflater's return value, so lookups cover all of
    // parent's descendants, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutCheckResultBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Ten lookups run in field order. If only txt_count is absent, the six before it succeed, id
    // becomes R.id.txt_count, and the last three lookups are skipped.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.to_rest;
      TextView toRest = ViewBindings.findChildViewById(rootView, id);
      if (toRest == null) {
        break missingId;
      }

      id = R.id.to_review;
      TextView toReview = ViewBindings.findChildViewById(rootView, id);
      if (toReview == null) {
        break missingId;
      }

      id = R.id.txt_accuracy_rate;
      TextView txtAccuracyRate = ViewBindings.findChildViewById(rootView, id);
      if (txtAccuracyRate == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_learn_time_length;
      TextView txtLearnTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnTimeLength == null) {
        break missingId;
      }

      id = R.id.txt_learn_time_title;
      TextView txtLearnTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnTimeTitle == null) {
        break missingId;
      }

      id = R.id.txt_learn_word_title;
      TextView txtLearnWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnWordTitle == null) {
        break missingId;
      }

      // rootView is passed uncast, so no ClassCastException can arise from the root's class in
      // this binding.
      return new LayoutCheckResultBinding(rootView, buttonContainer, container, statusBar, toRest,
          toReview, txtAccuracyRate, txtCount, txtLearnTimeLength, txtLearnTimeTitle,
          txtLearnWordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
