/*
 * Binds the views of the item_word_store_book_new layout to typed fields, with the same members as
 * ItemDalviRixBookCommonBinding except that there is no ivFinish. Either inflate overload creates
 * the view tree and passes it to bind, which checks 17 children by ID in a fixed order and gives
 * them to the private constructor. The first child not found ends the checks with a
 * NullPointerException that names its ID, so an instance is never built with a view missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class ItemDalviRixBookNewBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; root holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final FrameLayout flActionLayout;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final SimpleDraweeView ivActon;

  @NonNull
  public final ImageView ivBuyLabel;

  @NonNull
  public final ImageView ivLayoutLearn;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutLearn;

  @NonNull
  public final LinearLayout llNameLayout;

  /**
   * Set by casting the root view, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBookMenu;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLayoutLearn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWord;

  /**
   * Only bind calls this, once each of the 17 lookups has returned a non-null view.
   */
  private ItemDalviRixBookNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCheck, @NonNull FrameLayout flActionLayout,
      @NonNull SimpleDraweeView icon, @NonNull SimpleDraweeView ivActon,
      @NonNull ImageView ivBuyLabel, @NonNull ImageView ivLayoutLearn, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout layoutInfo, @NonNull LinearLayout layoutLearn,
      @NonNull LinearLayout llNameLayout, @NonNull ConstraintLayout root,
      @NonNull TextView tvBookMenu, @NonNull TextView tvCount, @NonNull TextView tvFinish,
      @NonNull TextView tvLayoutLearn, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.flActionLayout = flActionLayout;
    this.icon = icon;
    this.ivActon = ivActon;
    this.ivBuyLabel = ivBuyLabel;
    this.ivLayoutLearn = ivLayoutLearn;
    this.ivMore = ivMore;
    this.layoutInfo = layoutInfo;
    this.layoutLearn = layoutLearn;
    this.llNameLayout = llNameLayout;
    this.root = root;
    this.tvBookMenu = tvBookMenu;
    this.tvCount = tvCount;
    this.tvFinish = tvFinish;
    this.tvLayoutLearn = tvLayoutLearn;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the result is not attached anywhere.
   */
  @NonNull
  public static ItemDalviRixBookNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, since parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ItemDalviRixBookNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the inflated item root, which bind
    // must receive; with true it would return parent instead.
    View root = inflater.inflate(R.layout.item_word_store_book_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child and ClassCastException if rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ItemDalviRixBookNewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its ID is then reported.
    int id;
    missingId: {
      // Writing id before every lookup is what lets the code after the block report the right
      // view: if every check through tv_layout_learn passes but tv_name is absent, id is left at
      // R.id.tv_name.
      id = R.id.btn_check;
      TextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.fl_action_layout;
      FrameLayout flActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (flActionLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_acton;
      SimpleDraweeView ivActon = ViewBindings.findChildViewById(rootView, id);
      if (ivActon == null) {
        break missingId;
      }

      id = R.id.iv_buy_label;
      ImageView ivBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyLabel == null) {
        break missingId;
      }

      id = R.id.iv_layout_learn;
      ImageView ivLayoutLearn = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutLearn == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_learn;
      LinearLayout layoutLearn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearn == null) {
        break missingId;
      }

      id = R.id.ll_name_layout;
      LinearLayout llNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNameLayout == null) {
        break missingId;
      }

      // The ten lookups above run before this cast, so a missing view among them is reported ahead
      // of a wrong root type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_book_menu;
      TextView tvBookMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvBookMenu == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_layout_learn;
      TextView tvLayoutLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutLearn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only with every lookup non-null; rootView is cast again and passed both as
      // rootView and as root.
      return new ItemDalviRixBookNewBinding((ConstraintLayout) rootView, btnCheck, flActionLayout,
          icon, ivActon, ivBuyLabel, ivLayoutLearn, ivMore, layoutInfo, layoutLearn, llNameLayout,
          root, tvBookMenu, tvCount, tvFinish, tvLayoutLearn, tvName, tvStatus, tvWord);
    }
    // Resolves the ID to its package:id/name text so the message names the layout entry, for
    // example one ending in id/btn_check when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; callers see the exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
