/*
 * Binds the item_word_store_book_new_comer layout, a RelativeLayout with four required children,
 * to typed fields. inflate creates the tree and passes it to bind, which looks up count, icon,
 * name and tv_word in that order and throws a NullPointerException naming the first one that is
 * absent. The root itself is taken by cast, not by lookup.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class ItemDalviRixBookNewComerBinding implements ViewBinding {
  /**
   * Top RelativeLayout returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView, since bind casts the root view instead of searching for an ID.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvWord;

  private ItemDalviRixBookNewComerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView count, @NonNull SimpleDraweeView icon, @NonNull TextView name,
      @NonNull RelativeLayout root, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.name = name;
    this.root = root;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDalviRixBookNewComerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDalviRixBookNewComerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the item root rather than parent, so bind gets
    // the view it expects.
    View root = inflater.inflate(R.layout.item_word_store_book_new_comer, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDalviRixBookNewComerBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its ID is then reported.
    int id;
    missingId: {
      // id is updated before each lookup so the code after the block can report whichever view was
      // missing.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, but only after count, icon
      // and name were found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemDalviRixBookNewComerBinding((RelativeLayout) rootView, count, icon, name,
          root, tvWord);
    }
    // For a missing name view, id still holds R.id.name, so the message ends in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
