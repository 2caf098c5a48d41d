/*
 * Binds the item_life_word layout, keeping its LinearLayout root and the WordItemView child with
 * ID word_item. inflate builds and optionally attaches the tree. bind then looks up that one child
 * and returns an instance or throws a NullPointerException naming word_item.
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

public final class ItemLifeWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WordItemView wordItem;

  private ItemLifeWordBinding(@NonNull LinearLayout rootView, @NonNull WordItemView wordItem) {
    this.rootView = rootView;
    this.wordItem = wordItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the parent only provides layout params. The manual addView
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_life_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.word_item;
      // Matches only below rootView, never the root itself, so a root that carries the word_item
      // ID does not satisfy this lookup.
      WordItemView wordItem = ViewBindings.findChildViewById(rootView, id);
      if (wordItem == null) {
        break missingId;
      }

      return new ItemLifeWordBinding((LinearLayout) rootView, wordItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
