/*
 * Wraps the layout_read_main_item_article_list layout, a single LinearLayout root with no child
 * lookups. inflate creates the tree and passes it to bind, which checks for null, casts, and
 * stores the one view in both fields.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutReadMainItemArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Despite its name, this public field is not a child view. It is the same root LinearLayout that
   * getRoot() returns through rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  private LayoutReadMainItemArticleListBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutReadMainItemArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadMainItemArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_read_main_item_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadMainItemArticleListBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so a null rootView from a Java caller is rejected
    // here with a message naming it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout view = (LinearLayout) rootView;

    // The same cast instance is passed for both parameters, which is why rootLayout and rootView
    // always refer to one object.
    return new LayoutReadMainItemArticleListBinding(view, view);
  }
}
