/*
 * Wraps the item_adapter_word_video_list_empty layout, whose only required view is its
 * ConstraintLayout root, so bind only checks and casts that root.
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

public final class ItemAdapterWordVideoListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAdapterWordVideoListEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterWordVideoListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterWordVideoListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_word_video_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterWordVideoListEmptyBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemAdapterWordVideoListEmptyBinding((ConstraintLayout) rootView);
  }
}
