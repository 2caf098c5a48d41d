/*
 * Wraps an inflated layout_search_word_new tree whose root is the custom SearchWordContainerNew.
 * bind requires two children, the iv_clear image view and the search_bar_edit DynamicEdittext.
 * Callers get a binding from either inflate overload, or from bind on an existing view, and then
 * read the public fields.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.DynamicEdittext;
import com.zenritec.recite.ui.tabmain.view.SearchWordContainerNew;

public final class LayoutSearchWordNewBinding implements ViewBinding {
  @NonNull
  private final SearchWordContainerNew rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final DynamicEdittext searchBarEdit;

  private LayoutSearchWordNewBinding(@NonNull SearchWordContainerNew rootView,
      @NonNull ImageView ivClear, @NonNull DynamicEdittext searchBarEdit) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.searchBarEdit = searchBarEdit;
  }

  @Override
  @NonNull
  public SearchWordContainerNew getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchWordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation but before bind, so if bind throws,
    // root is left attached to parent. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_search_word_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchWordNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.search_bar_edit;
      DynamicEdittext searchBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEdit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SearchWordContainerNew; any other root type
      // throws ClassCastException.
      return new LayoutSearchWordNewBinding((SearchWordContainerNew) rootView, ivClear,
          searchBarEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
