/*
 * Inflates or wraps the item_life_word_tip_pager layout and keeps direct references to its
 * LinearLayout root and two TextViews, tvContent and tvContentBottom. Both inflate overloads end
 * in bind(). bind() is the one place an instance is built, so every instance has all three
 * references set and non-null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemLifeWordTipPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentBottom;

  private ItemLifeWordTipPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvContentBottom) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContentBottom = tvContentBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root. No parent supplies layout params, and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemLifeWordTipPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeWordTipPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type for the
    // root, and false keeps the root unattached. Attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_life_word_tip_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in field order. rootView must be a LinearLayout,
   * or the cast below throws ClassCastException.
   */
  @NonNull
  public static ItemLifeWordTipPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_bottom;
      TextView tvContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBottom == null) {
        break missingId;
      }

      return new ItemLifeWordTipPagerBinding((LinearLayout) rootView, tvContent, tvContentBottom);
    }
    // Turns the int id of the first missing view into its resource name. For example, a layout
    // that lacks tv_content_bottom ends here with that id's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
