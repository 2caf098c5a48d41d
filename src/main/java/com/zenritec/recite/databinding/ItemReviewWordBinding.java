/*
 * Wraps the item_review_word layout, whose LinearLayout root must contain one WordItemView with
 * the ID word_item. inflate builds the tree and hands the root to bind, which either returns a
 * holder with both views or throws an exception naming the missing ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordItemView;

public final class ItemReviewWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WordItemView wordItem;

  /**
   * Private, so only bind creates instances, after it has checked that wordItem was found.
   */
  private ItemReviewWordBinding(@NonNull LinearLayout rootView, @NonNull WordItemView wordItem) {
    this.rootView = rootView;
    this.wordItem = wordItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the item root, not the parent; the parent is
    // used only for layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewWordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.word_item;
      WordItemView wordItem = ViewBindings.findChildViewById(rootView, id);
      if (wordItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemReviewWordBinding((LinearLayout) rootView, wordItem);
    }
    // id still holds R.id.word_item, the only lookup; getResourceName gives its
    // "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
