/*
 * Binds layout_item_article_error, whose ConstraintLayout root has no child views looked up. bind
 * makes no lookups, so it can never report a missing id. It checks the root for null, casts it,
 * and stores that one instance as both root and rootView.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutItemArticleErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootView;

  private LayoutItemArticleErrorBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutItemArticleErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemArticleErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_article_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemArticleErrorBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would produce a binding
    // whose root fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    return new LayoutItemArticleErrorBinding(rootLayout, rootLayout);
  }
}
