/*
 * Binds one article-category item: a RelativeLayout root containing an ImageView iv_selected and a
 * TextView tv_category. Callers inflate it through either overload, both of which pass through
 * bind, or bind an existing root directly. bind resolves the image before the text and throws a
 * NullPointerException naming whichever ID is missing first.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutArticleCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found beneath the root by ID iv_selected; bind never returns a binding without it.
   */
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvCategory;

  private LayoutArticleCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the item detached, with no parent to build layout parameters
    // from; the three-argument overload takes a container for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_article_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleCategoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The lookups run in field order, iv_selected then tv_category. A missing iv_selected stops
    // the search before tv_category is tried, so only one ID is ever reported.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new LayoutArticleCategoryItemBinding((RelativeLayout) rootView, ivSelected,
          tvCategory);
    }
    // getResourceName turns the numeric id into a "package:id/name" string; for a missing text
    // view the name ends in "id/tv_category".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
