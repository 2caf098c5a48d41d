/*
 * Provides typed access to three TextViews in the add_word_total_item layout under a
 * ConstraintLayout root. inflate builds the views and calls bind. bind locates tv_filter,
 * tv_left_capacity and tv_total_word_num by ID and stops with a NullPointerException at the first
 * one missing, so a returned binding never has a null field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class AddWordTotalItemBinding implements ViewBinding {
  /**
   * Only getRoot exposes this field, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvLeftCapacity;

  @NonNull
  public final TextView tvTotalWordNum;

  private AddWordTotalItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFilter,
      @NonNull TextView tvLeftCapacity, @NonNull TextView tvTotalWordNum) {
    this.rootView = rootView;
    this.tvFilter = tvFilter;
    this.tvLeftCapacity = tvLeftCapacity;
    this.tvTotalWordNum = tvTotalWordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWordTotalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWordTotalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams. Attaching is done manually below, so the
    // value returned is the item's root either way.
    View root = inflater.inflate(R.layout.add_word_total_item, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWordTotalItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits here with id still naming that view. The next lookups are skipped, and
    // execution reaches the error code below.
    missingId: {
      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_left_capacity;
      TextView tvLeftCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCapacity == null) {
        break missingId;
      }

      id = R.id.tv_total_word_num;
      TextView tvTotalWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWordNum == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a ConstraintLayout.
      return new AddWordTotalItemBinding((ConstraintLayout) rootView, tvFilter, tvLeftCapacity,
          tvTotalWordNum);
    }
    // For example, a layout lacking tv_left_capacity yields a message with that ID's resource
    // name, since tv_filter was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
