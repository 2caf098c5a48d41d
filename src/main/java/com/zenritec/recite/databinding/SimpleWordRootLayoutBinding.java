/*
 * Binds the simple word root layout, whose root is a SimpleWordRootView; there are no child
 * fields, so bind only checks and casts the root.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleWordRootView;

public final class SimpleWordRootLayoutBinding implements ViewBinding {
  @NonNull
  private final SimpleWordRootView rootView;

  private SimpleWordRootLayoutBinding(@NonNull SimpleWordRootView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleWordRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleWordRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleWordRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root for bind, and parent only
    // supplies layout params; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.simple_word_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleWordRootLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null argument would yield a binding
    // whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a SimpleWordRootView fails here with ClassCastException, so a
    // binding only ever wraps that type.
    return new SimpleWordRootLayoutBinding((SimpleWordRootView) rootView);
  }
}
