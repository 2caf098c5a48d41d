/*
 * Binds the views of the item_word_store_book_common layout to typed fields so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind, which
 * fetches each required child by ID in a fixed order and hands them all to the private
 * constructor. If a child is absent, bind stops there and throws a NullPointerException naming its
 * ID, so a returned binding has every field set. All fields are final and set once.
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

public final class ItemDalviRixBookCommonBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it, and it is the same object as root.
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

  /**
   * Filled from iv_finish; it is the one field that ItemDalviRixBookNewBinding lacks.
   */
  @NonNull
  public final ImageView ivFinish;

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
   * Never looked up by ID: bind casts the root view itself, so this field and rootView are one
   * ConstraintLayout.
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
   * Private, and called only from bind after every lookup has returned a view.
   */
  private ItemDalviRixBookCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCheck, @NonNull FrameLayout flActionLayout,
      @NonNull SimpleDraweeView icon, @NonNull SimpleDraweeView ivActon,
      @NonNull ImageView ivBuyLabel, @NonNull ImageView ivFinish, @NonNull ImageView ivLayoutLearn,
      @NonNull ImageView ivMore, @NonNull ConstraintLayout layoutInfo,
      @NonNull LinearLayout layoutLearn, @NonNull LinearLayout llNameLayout,
      @NonNull ConstraintLayout root, @NonNull TextView tvBookMenu, @NonNull TextView tvCount,
      @NonNull TextView tvFinish, @NonNull TextView tvLayoutLearn, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.flActionLayout = flActionLayout;
    this.icon = icon;
    this.ivActon = ivActon;
    this.ivBuyLabel = ivBuyLabel;
    this.ivFinish = ivFinish;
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
   * No parent is given, so layout_ attributes on the layout's root are not turned into layout
   * parameters.
   */
  @NonNull
  public static ItemDalviRixBookCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ItemDalviRixBookCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build layout parameters for that parent type yet
    // still return the layout's own root, which is what bind needs; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_word_store_book_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root and must hold all 18 child IDs searched
   * below.
   */
  @NonNull
  public static ItemDalviRixBookCommonBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its ID is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view: if every
      // view through iv_more is found but layout_info is not, id holds R.id.layout_info when the
      // block is left.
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

      // Cast, not looked up; a rootView that is not a ConstraintLayout throws ClassCastException
      // here, but only after the eleven lookups above have succeeded.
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

      // Reached only when all 18 lookups succeeded; the root view goes in twice, as rootView and
      // as root.
      return new ItemDalviRixBookCommonBinding((ConstraintLayout) rootView, btnCheck,
          flActionLayout, icon, ivActon, ivBuyLabel, ivFinish, ivLayoutLearn, ivMore, layoutInfo,
          layoutLearn, llNameLayout, root, tvBookMenu, tvCount, tvFinish, tvLayoutLearn, tvName,
          tvStatus, tvWord);
    }
    // getResourceName returns the package:id/name form, so a missing tv_count gives a message
    // ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
