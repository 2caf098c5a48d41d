/*
 * Wraps the layout_gym_filter_dialog_item layout, whose root is an OrderViewNew with no child
 * views exposed. The inflate overloads inflate the layout and pass it to bind, which only checks
 * for null and casts, so no missing-id error can come from this binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.OrderViewNew;

import java.util.Objects;

public final class LayoutGymFilterDialogItemBinding implements ViewBinding {
  @NonNull
  private final OrderViewNew rootView;

  private LayoutGymFilterDialogItemBinding(@NonNull OrderViewNew rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OrderViewNew getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGymFilterDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGymFilterDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only shapes the layout params. addView attaches the view only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gym_filter_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGymFilterDialogItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type than OrderViewNew throws ClassCastException here.
    return new LayoutGymFilterDialogItemBinding((OrderViewNew) rootView);
  }
}
