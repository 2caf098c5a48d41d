/*
 * Wraps the RelativeLayout root of layout_question_type and exposes no child views, so the binding
 * only provides getRoot(). The inflate methods and bind follow the same inflate-then-bind path as
 * the other bindings.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

import java.util.Objects;

public final class LayoutQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutQuestionTypeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_question_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionTypeBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes; a null rootView fails here with a
    // NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");
    // rootView must be a RelativeLayout, or the cast throws ClassCastException.
    return new LayoutQuestionTypeBinding((RelativeLayout) rootView);
  }
}
