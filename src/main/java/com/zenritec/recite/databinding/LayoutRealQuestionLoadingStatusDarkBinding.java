/*
 * Works like the light loading-status binding but inflates
 * layout_real_question_loading_status_dark. Its only reference is the ConstraintLayout root, so
 * bind has no child ids to check.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutRealQuestionLoadingStatusDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutRealQuestionLoadingStatusDarkBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealQuestionLoadingStatusDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealQuestionLoadingStatusDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The parent, when given, is used only for layout
    // params, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.layout_real_question_loading_status_dark, parent, false);
    // A null parent combined with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealQuestionLoadingStatusDarkBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at runtime, so this check throws an exception naming rootView
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout; any other view class makes this cast throw
    // ClassCastException.
    return new LayoutRealQuestionLoadingStatusDarkBinding((ConstraintLayout) rootView);
  }
}
