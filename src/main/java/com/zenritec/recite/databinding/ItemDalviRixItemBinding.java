/*
 * Wraps a layout whose root view is itself a DalviRixItem, so the binding exposes that one view
 * both as the root and as the item field. bind does no id lookups, and all it checks is that the
 * root is non-null and has the right type.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.DalviRixItem;

/**
 * The root is the DalviRixItem itself, so rootView and item are one object and no id lookup
 * happens.
 */
public final class ItemDalviRixItemBinding implements ViewBinding {
  @NonNull
  private final DalviRixItem rootView;

  @NonNull
  public final DalviRixItem item;

  private ItemDalviRixItemBinding(@NonNull DalviRixItem rootView, @NonNull DalviRixItem item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public DalviRixItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDalviRixItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDalviRixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource loaded here is item_word_store_item, and bind needs its root element to
    // be a DalviRixItem.
    View root = inflater.inflate(R.layout.item_word_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDalviRixItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would reach the non-null
    // fields unnoticed; the check turns it into an immediate NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root is not a DalviRixItem.
    DalviRixItem item = (DalviRixItem) rootView;

    // rootView and item are the same object, so changing one field's view state changes the other.
    return new ItemDalviRixItemBinding((DalviRixItem) rootView, item);
  }
}
