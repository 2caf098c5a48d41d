/*
 * Binds the item_plan_learning layout, whose root is a SwipeMenuLayout, to sixteen typed child
 * fields. The fields cover a plan row's name, counts, cover image, progress bar, and its modify
 * and stop icons, plus a default area and a tip text. inflate runs into bind. bind resolves the
 * children in alphabetical field order, and it takes swipeMenu by casting the root instead of by
 * an id lookup. The root type is checked partway through the sequence, before the time view is
 * looked up. A layout with a wrong root type and a missing time view therefore fails with a
 * ClassCastException and not a missing-view error.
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

public final class ItemPlanLearningBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView dailyCount;

  @NonNull
  public final TextView defaultName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgModify;

  @NonNull
  public final ImageView imgStop;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView planNullTip;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView time;

  private ItemPlanLearningBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView count,
      @NonNull SimpleDraweeView cover, @NonNull TextView dailyCount,
      @NonNull TextView defaultName, @NonNull ImageView icon, @NonNull ImageView imgModify,
      @NonNull ImageView imgStop, @NonNull TextView name, @NonNull TextView planNullTip,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlCover, @NonNull RelativeLayout rlDefault,
      @NonNull RelativeLayout rlLeft, @NonNull SwipeMenuLayout swipeMenu, @NonNull TextView time) {
    this.rootView = rootView;
    this.count = count;
    this.cover = cover;
    this.dailyCount = dailyCount;
    this.defaultName = defaultName;
    this.icon = icon;
    this.imgModify = imgModify;
    this.imgStop = imgStop;
    this.name = name;
    this.planNullTip = planNullTip;
    this.progress = progress;
    this.rlContent = rlContent;
    this.rlCover = rlCover;
    this.rlDefault = rlDefault;
    this.rlLeft = rlLeft;
    this.swipeMenu = swipeMenu;
    this.time = time;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the root, not the parent, is returned, and it is added
    // afterwards only if attachToParent is set.
    View root = inflater.inflate(R.layout.item_plan_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanLearningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Fifteen children are looked up in turn. The first null one breaks out with its id, so later
    // views, such as time, are not checked once an earlier one is missing.
    missingId: {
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

      id = R.id.daily_count;
      TextView dailyCount = rootView.findViewById(R.id.daily_count);
      if (dailyCount == null) {
        break missingId;
      }

      id = R.id.default_name;
      TextView defaultName = rootView.findViewById(R.id.default_name);
      if (defaultName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_modify;
      ImageView imgModify = rootView.findViewById(R.id.img_modify);
      if (imgModify == null) {
        break missingId;
      }

      id = R.id.img_stop;
      ImageView imgStop = rootView.findViewById(R.id.img_stop);
      if (imgStop == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.plan_null_tip;
      TextView planNullTip = rootView.findViewById(R.id.plan_null_tip);
      if (planNullTip == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = rootView.findViewById(R.id.rl_cover);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.rl_default;
      RelativeLayout rlDefault = rootView.findViewById(R.id.rl_default);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(R.id.rl_left);
      if (rlLeft == null) {
        break missingId;
      }

      // The cast sits in field order between rl_left and time. If the root is not a
      // SwipeMenuLayout, this throws ClassCastException before time is looked up.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.time;
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both casts give the same object,
      // so swipeMenu and getRoot() are one view.
      return new ItemPlanLearningBinding((SwipeMenuLayout) rootView, count, cover, dailyCount,
          defaultName, icon, imgModify, imgStop, name, planNullTip, progress, rlContent, rlCover,
          rlDefault, rlLeft, swipeMenu, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
