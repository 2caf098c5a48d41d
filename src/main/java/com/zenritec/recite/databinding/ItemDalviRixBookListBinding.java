/*
 * Wraps the item_word_store_book_list layout, whose root is itself a WordItemView2, in a binding
 * with no child lookups. inflate builds the view and bind casts it, so rootView and wordView hold
 * the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordItemView2;

public final class ItemDalviRixBookListBinding implements ViewBinding {
  @NonNull
  private final WordItemView2 rootView;

  @NonNull
  public final WordItemView2 wordView;

  private ItemDalviRixBookListBinding(@NonNull WordItemView2 rootView,
      @NonNull WordItemView2 wordView) {
    this.rootView = rootView;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public WordItemView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDalviRixBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDalviRixBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_store_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDalviRixBookListBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    WordItemView2 wordView = (WordItemView2) rootView;

    return new ItemDalviRixBookListBinding((WordItemView2) rootView, wordView);
  }
}
