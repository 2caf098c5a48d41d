/*
 * Wraps the item_tolearn_word layout, a LinearLayout root with one required WordItemView child.
 * inflate creates the tree and passes the root to bind, which finds word_item among the root's
 * descendants. If the child is absent, bind fails before building anything, so wordItem is never
 * null on an instance.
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

public final class ItemTolearnWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WordItemView wordItem;

  private ItemTolearnWordBinding(@NonNull LinearLayout rootView, @NonNull WordItemView wordItem) {
    this.rootView = rootView;
    this.wordItem = wordItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTolearnWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTolearnWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tolearn_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTolearnWordBinding bind(@NonNull View rootView) {
    WordItemView wordItem = ViewBindings.findChildViewById(rootView, R.id.word_item);
    if (wordItem == null) {
      // The resource name of word_item is looked up only on failure, to make the message readable.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.word_item)));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemTolearnWordBinding((LinearLayout) rootView, wordItem);
  }
}
