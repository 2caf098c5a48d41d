/*
 * Binds the item_master_word layout, whose LinearLayout root wraps a single WordItemView, to a
 * holder object. Callers either inflate() a fresh copy or bind() an existing view, and both routes
 * return the same fully checked holder.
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

public final class ItemMasterWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The custom WordItemView found under the root. Holders are built only by bind(), so this field
   * is set whenever one exists.
   */
  @NonNull
  public final WordItemView wordItem;

  private ItemMasterWordBinding(@NonNull LinearLayout rootView, @NonNull WordItemView wordItem) {
    this.rootView = rootView;
    this.wordItem = wordItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument overload, the root's layout attributes from the
    // layout file are not turned into layout params.
    View root = inflater.inflate(R.layout.item_master_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the single required id. If it is missing, the block is left and a
      // NullPointerException naming word_item is thrown below.
      id = R.id.word_item;
      WordItemView wordItem = ViewBindings.findChildViewById(rootView, id);
      if (wordItem == null) {
        break missingId;
      }

      return new ItemMasterWordBinding((LinearLayout) rootView, wordItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
