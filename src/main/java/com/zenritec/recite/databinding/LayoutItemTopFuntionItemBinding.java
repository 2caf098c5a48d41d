/*
 * Gives typed access to the root of the layout_item_top_funtion_item layout and to five views
 * beneath it: two image views, a ConstraintLayout and two text views. inflate loads the layout and
 * passes the root to bind, and bind can also be called on a view inflated elsewhere. bind finds
 * the five ids in order and throws on the first one that is absent, so a returned binding has no
 * null fields.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutItemTopFuntionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so another root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView resourceName;

  @NonNull
  public final TextView resourceWordCount;

  /**
   * Private, so only bind creates instances, after checking every argument for null.
   */
  private LayoutItemTopFuntionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivSelected, @NonNull ConstraintLayout llItem,
      @NonNull TextView resourceName, @NonNull TextView resourceWordCount) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSelected = ivSelected;
    this.llItem = llItem;
    this.resourceName = resourceName;
    this.resourceWordCount = resourceWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTopFuntionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTopFuntionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attaching is done by addView below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_top_funtion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTopFuntionItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break leaves it naming the first missing view. For
    // example, if iv_selected were missing, resource_name would never be searched. A found view
    // whose class does not match its local variable fails with ClassCastException.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_item;
      ConstraintLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.resource_name;
      TextView resourceName = ViewBindings.findChildViewById(rootView, id);
      if (resourceName == null) {
        break missingId;
      }

      id = R.id.resource_word_count;
      TextView resourceWordCount = ViewBindings.findChildViewById(rootView, id);
      if (resourceWordCount == null) {
        break missingId;
      }

      return new LayoutItemTopFuntionItemBinding((LinearLayout) rootView, ivArrow, ivSelected,
          llItem, resourceName, resourceWordCount);
    }
    // Reached only through a break. The id becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
