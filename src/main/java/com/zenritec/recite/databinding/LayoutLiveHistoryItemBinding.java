/*
 * Binds the history item layout. bind finds a RelativeLayout and two TextViews under a
 * ConstraintLayout root and fails with a named error if any of them is absent. The inflate methods
 * create the layout and route its root through bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutLiveHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final TextView tvLearned;

  private LayoutLiveHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView tvClassTitle,
      @NonNull TextView tvLearned) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvClassTitle = tvClassTitle;
    this.tvLearned = tvLearned;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Views are checked in the order item_layout, tv_class_title, tv_learned, and the first
    // missing one stops the search; with both text views absent, the message names tv_class_title.
    missingId: {
      id = R.id.item_layout;
      // findChildViewById searches below the root at any depth, and it never matches the root
      // itself.
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tv_class_title;
      TextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_learned;
      TextView tvLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvLearned == null) {
        break missingId;
      }

      return new LayoutLiveHistoryItemBinding((ConstraintLayout) rootView, itemLayout, tvClassTitle,
          tvLearned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiveHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a non-null parent supply LayoutParams while
    // returning the layout's own root, which bind then casts. attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_live_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
