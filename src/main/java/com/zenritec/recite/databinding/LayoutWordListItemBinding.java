/*
 * Binds the word list item layout: its count, name, description and status texts, the more image,
 * the content and item layouts, the status cover view, a nested divider binding and the root
 * frame. inflate yields a detached root, optionally added to a parent, and bind resolves each
 * child by id in a fixed order. The divider view is wrapped in its own LayoutDividerBinding as
 * soon as it is found. Any id that cannot be found ends bind with an exception naming that id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.collect.widget.WordListStatusTextView;
import com.zenritec.recite.widget.StatusCoverView;

public final class LayoutWordListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countText;

  /**
   * Built by LayoutDividerBinding.bind on the view with id divider_view, so its root is that view,
   * not this item's root.
   */
  @NonNull
  public final LayoutDividerBinding dividerBinding;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final StatusCoverView statusCoverView;

  /**
   * Not a separate child: bind sets it to the root FrameLayout, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final WordListStatusTextView statusText;

  private LayoutWordListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView countText,
      @NonNull LayoutDividerBinding dividerBinding, @NonNull ImageView moreImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView nameText,
      @NonNull RelativeLayout itemLayout, @NonNull StatusCoverView statusCoverView,
      @NonNull FrameLayout containerLayout, @NonNull TextView descText,
      @NonNull WordListStatusTextView statusText) {
    this.rootView = rootView;
    this.countText = countText;
    this.dividerBinding = dividerBinding;
    this.moreImage = moreImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.itemLayout = itemLayout;
    this.statusCoverView = statusCoverView;
    this.containerLayout = containerLayout;
    this.descText = descText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item's own root for bind; parent only
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_word_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that happens before a
      // missing img_more or any later id is reported.
      LayoutDividerBinding dividerBinding = LayoutDividerBinding.bind(dividerView);

      id = R.id.img_more;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.status_cover_view;
      StatusCoverView statusCoverView = rootView.findViewById(id);
      if (statusCoverView == null) {
        break missingId;
      }

      // The root is cast before tv_desc and tv_status are looked up. A root that is not a
      // FrameLayout fails here with ClassCastException, even if those views are also missing.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      WordListStatusTextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new LayoutWordListItemBinding((FrameLayout) rootView, countText, dividerBinding,
          moreImage, contentLayout, nameText, itemLayout, statusCoverView, containerLayout,
          descText, statusText);
    }
    // For example, with every view present except tv_status, the eight earlier lookups, the nested
    // divider bind and the cast all succeed, and then id holds R.id.tv_status for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
