/*
 * Binds the child views of the item_word_store_book layout, whose root is a ConstraintLayout, to
 * final public fields of one object. Callers either inflate the layout, which always hands the new
 * view tree on to bind, or pass an already inflated root straight to bind. bind looks up the
 * children in a fixed order and either returns a binding with every field set or throws, so a
 * returned object never holds a null view. getRoot and the public field root return the same view.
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

public final class ItemDalviRixBookBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind stores the same object in root as well.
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
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final LinearLayout llNameLayout;

  /**
   * Not found by id: bind fills it by casting rootView itself, so it is the view getRoot returns
   * rather than a child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBookMenu;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWord;

  /**
   * Private, so a binding is only built by bind after every argument has been found non-null.
   */
  private ItemDalviRixBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCheck,
      @NonNull FrameLayout flActionLayout, @NonNull SimpleDraweeView icon,
      @NonNull SimpleDraweeView ivActon, @NonNull ImageView ivBuyLabel,
      @NonNull ImageView ivFinish, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout layoutInfo, @NonNull LinearLayout llNameLayout,
      @NonNull ConstraintLayout root, @NonNull TextView tvBookMenu, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.flActionLayout = flActionLayout;
    this.icon = icon;
    this.ivActon = ivActon;
    this.ivBuyLabel = ivBuyLabel;
    this.ivFinish = ivFinish;
    this.ivMore = ivMore;
    this.layoutInfo = layoutInfo;
    this.llNameLayout = llNameLayout;
    this.root = root;
    this.tvBookMenu = tvBookMenu;
    this.tvCount = tvCount;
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
   * Passes a null parent, so the root is built without a parent's layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ItemDalviRixBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDalviRixBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, not parent, which is
    // what bind has to receive; parent is used here only for layout params.
    View root = inflater.inflate(R.layout.item_word_store_book, parent, false);
    // Attaching is done by hand afterwards, so a true flag requires a non-null parent or addView
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also fits a view inflated earlier, such as a recycled list row; lookups run in field order and
   * the first missing child ends the search, so only that one id is named even when several are
   * absent.
   */
  @NonNull
  public static ItemDalviRixBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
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

      id = R.id.ll_name_layout;
      LinearLayout llNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNameLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before tv_book_menu and the later ids are checked.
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

      // rootView is cast again for the private field, so rootView and root end up as one object.
      return new ItemDalviRixBookBinding((ConstraintLayout) rootView, btnCheck, flActionLayout,
          icon, ivActon, ivBuyLabel, ivFinish, ivMore, layoutInfo, llNameLayout, root, tvBookMenu,
          tvCount, tvName, tvStatus, tvWord);
    }
    // id still holds the value set just before the failed lookup: if only tv_status is absent, id
    // is R.id.tv_status and getResourceName gives its full package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
