/*
 * Binds the search_and_mnemonic_float_window_logo view tree, a FrameLayout root containing an
 * ImageView with ID logo. The public container field and getRoot both give the root FrameLayout.
 * Inflation builds the tree and bind checks for logo before constructing the binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * A view binding class for the view {@code R.layout.search_and_mnemonic_float_window_logo}.
 */
public final class SearchAndMnemonicFloatWindowLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView logo;

  private SearchAndMnemonicFloatWindowLogoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.container = container;
    this.logo = logo;
  }

  @NonNull
  public static SearchAndMnemonicFloatWindowLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAndMnemonicFloatWindowLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_and_mnemonic_float_window_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SearchAndMnemonicFloatWindowLogoBinding.bind(root);
  }

  @NonNull
  public static SearchAndMnemonicFloatWindowLogoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is first assigned just before the logo lookup, and the only break follows that, so id is
    // always set when the throw is reached.
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any ID is looked
      // up.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new SearchAndMnemonicFloatWindowLogoBinding((FrameLayout) rootView, container, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
