/*
 * Binds the item_plan_history layout, whose root is a SwipeMenuLayout, to typed fields for its
 * text, image, progress and container views. inflate always builds the view without attaching it,
 * attaches it only when asked, and then calls bind. bind looks up nine children by id and stops
 * with the name of the first absent one. The tenth field, swipeMenu, is not looked up; it is the
 * root itself, so swipeMenu and getRoot() return the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;

public final class ItemPlanHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView begin;

  @NonNull
  public final TextView count;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final SwipeMenuLayout swipeMenu;

  private ItemPlanHistoryBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView begin,
      @NonNull TextView count, @NonNull SimpleDraweeView cover, @NonNull ImageView icon,
      @NonNull ImageView imgDelete, @NonNull TextView name, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlCover, @NonNull RelativeLayout rlLeft,
      @NonNull SwipeMenuLayout swipeMenu) {
    this.rootView = rootView;
    this.begin = begin;
    this.count = count;
    this.cover = cover;
    this.icon = icon;
    this.imgDelete = imgDelete;
    this.name = name;
    this.progress = progress;
    this.rlCover = rlCover;
    this.rlLeft = rlLeft;
    this.swipeMenu = swipeMenu;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value the SwipeMenuLayout root, which bind needs for
    // its cast; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_plan_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first absent id is reported. For example, if both cover and rl_left are absent, the
    // message names cover, because it is checked third.
    missingId: {
      id = R.id.begin;
      TextView begin = rootView.findViewById(R.id.begin);
      if (begin == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(R.id.count);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover;
      SimpleDraweeView cover = rootView.findViewById(R.id.cover);
      if (cover == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(R.id.img_delete);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = rootView.findViewById(R.id.rl_cover);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(R.id.rl_left);
      if (rlLeft == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findViewById on a view matches the view
      // itself first and needs no id check. A root of another type throws ClassCastException.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      return new ItemPlanHistoryBinding((SwipeMenuLayout) rootView, begin, count, cover, icon,
          imgDelete, name, progress, rlCover, rlLeft, swipeMenu);
    }
    // This code runs only after a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
