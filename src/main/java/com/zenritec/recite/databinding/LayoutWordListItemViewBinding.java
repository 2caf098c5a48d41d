/*
 * Binds a layout whose root view is itself a WordListItemView. inflate creates it and bind wraps
 * it, with no child lookups, so the binding only exposes that single view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordListItemView;

public final class LayoutWordListItemViewBinding implements ViewBinding {
  @NonNull
  private final WordListItemView rootView;

  /**
   * Refers to the same object as rootView; bind passes the one cast root for both arguments.
   */
  @NonNull
  public final WordListItemView itemView;

  private LayoutWordListItemViewBinding(@NonNull WordListItemView rootView,
      @NonNull WordListItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public WordListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_word_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on a null root with the argument name as the message. It then casts the root
   * itself, so a root of any other type throws ClassCastException.
   */
  @NonNull
  public static LayoutWordListItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WordListItemView itemView = (WordListItemView) rootView;

    return new LayoutWordListItemViewBinding((WordListItemView) rootView, itemView);
  }
}
