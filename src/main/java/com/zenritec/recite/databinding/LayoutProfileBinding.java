/*
 * Turns the view tree of the layout_profile resource into one object holding a typed reference to
 * each of 34 child views plus the ConstraintLayout root. Control runs from inflate to bind to the
 * private constructor. inflate expands the layout and passes its root to bind. bind looks up each
 * child by id in a fixed order and stops at the first one absent, and the constructor only stores
 * what bind found. Callers therefore get either an object whose every field is non-null or a
 * NullPointerException naming the missing id, never a partial object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.wm.shadow.CustomShadowLayout;

/**
 * Holds no state beyond its final view references, so one instance stays tied to one inflated tree
 * for its whole lifetime; a new tree needs a new bind call.
 */
public final class LayoutProfileBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it through getRoot, for example to
   * add it to a parent or use it as a content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's UserHeaderView, so the view found for R.id.avatar must be of that class or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final UserHeaderView avatar;

  /**
   * The three dividers are held as plain View, so a view of any class carrying these ids satisfies
   * bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout itemMallLayout;

  @NonNull
  public final ConstraintLayout itemPremiumLayout;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivMallArrow;

  @NonNull
  public final ImageView ivPremium;

  /**
   * The binding only stores these four LinearLayouts and the count and label TextViews declared
   * further down; it sets no text, visibility or listener on any of them.
   */
  @NonNull
  public final LinearLayout layoutLearned;

  @NonNull
  public final LinearLayout layoutPending;

  @NonNull
  public final LinearLayout layoutRemembered;

  @NonNull
  public final LinearLayout layoutSeen;

  @NonNull
  public final LinearLayout llMyLearningData;

  @NonNull
  public final TextView name;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so the caller must
   * attach both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvMyLearning;

  /**
   * Both shadow fields are typed as the imported CustomShadowLayout, so the views at
   * R.id.shadow_mall and R.id.shadow_premium must be that class.
   */
  @NonNull
  public final CustomShadowLayout shadowMall;

  @NonNull
  public final CustomShadowLayout shadowPremium;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvItemMallTitle;

  @NonNull
  public final TextView tvLearnedCount;

  @NonNull
  public final TextView tvLearnedLabel;

  @NonNull
  public final TextView tvMyLearningTitle;

  @NonNull
  public final TextView tvPendingCount;

  @NonNull
  public final TextView tvPendingLabel;

  @NonNull
  public final TextView tvPremiumDesc;

  @NonNull
  public final TextView tvPremiumTitle;

  @NonNull
  public final TextView tvRememberedCount;

  @NonNull
  public final TextView tvRememberedLabel;

  @NonNull
  public final TextView tvSeenCount;

  @NonNull
  public final TextView tvSeenLabel;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  /**
   * Held as a plain View like the dividers, so bind checks only that a view with
   * R.id.view_mall_new exists.
   */
  @NonNull
  public final View viewMallNew;

  /**
   * Private, so every instance comes through bind, which passes only found, non-null views.
   * Arguments must arrive in this exact order: swapping two of the same type in a call would still
   * compile but would wire fields to the wrong views.
   */
  private LayoutProfileBinding(@NonNull ConstraintLayout rootView, @NonNull UserHeaderView avatar,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ConstraintLayout itemMallLayout, @NonNull ConstraintLayout itemPremiumLayout,
      @NonNull ImageView ivDiamond, @NonNull ImageView ivMallArrow, @NonNull ImageView ivPremium,
      @NonNull LinearLayout layoutLearned, @NonNull LinearLayout layoutPending,
      @NonNull LinearLayout layoutRemembered, @NonNull LinearLayout layoutSeen,
      @NonNull LinearLayout llMyLearningData, @NonNull TextView name,
      @NonNull RecyclerView rvMyLearning, @NonNull CustomShadowLayout shadowMall,
      @NonNull CustomShadowLayout shadowPremium, @NonNull TextView tvDiamondNum,
      @NonNull TextView tvEdit, @NonNull TextView tvItemMallTitle, @NonNull TextView tvLearnedCount,
      @NonNull TextView tvLearnedLabel, @NonNull TextView tvMyLearningTitle,
      @NonNull TextView tvPendingCount, @NonNull TextView tvPendingLabel,
      @NonNull TextView tvPremiumDesc, @NonNull TextView tvPremiumTitle,
      @NonNull TextView tvRememberedCount, @NonNull TextView tvRememberedLabel,
      @NonNull TextView tvSeenCount, @NonNull TextView tvSeenLabel,
      @NonNull ConstraintLayout userInfoLayout, @NonNull View viewMallNew) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.itemMallLayout = itemMallLayout;
    this.itemPremiumLayout = itemPremiumLayout;
    this.ivDiamond = ivDiamond;
    this.ivMallArrow = ivMallArrow;
    this.ivPremium = ivPremium;
    this.layoutLearned = layoutLearned;
    this.layoutPending = layoutPending;
    this.layoutRemembered = layoutRemembered;
    this.layoutSeen = layoutSeen;
    this.llMyLearningData = llMyLearningData;
    this.name = name;
    this.rvMyLearning = rvMyLearning;
    this.shadowMall = shadowMall;
    this.shadowPremium = shadowPremium;
    this.tvDiamondNum = tvDiamondNum;
    this.tvEdit = tvEdit;
    this.tvItemMallTitle = tvItemMallTitle;
    this.tvLearnedCount = tvLearnedCount;
    this.tvLearnedLabel = tvLearnedLabel;
    this.tvMyLearningTitle = tvMyLearningTitle;
    this.tvPendingCount = tvPendingCount;
    this.tvPendingLabel = tvPendingLabel;
    this.tvPremiumDesc = tvPremiumDesc;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvRememberedCount = tvRememberedCount;
    this.tvRememberedLabel = tvRememberedLabel;
    this.tvSeenCount = tvSeenCount;
    this.tvSeenLabel = tvSeenLabel;
    this.userInfoLayout = userInfoLayout;
    this.viewMallNew = viewMallNew;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, which Java allows as a
   * covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are built for the root and its layout_ attributes
   * from the XML have no effect until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies the matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.layout_profile, parent, false);
    // Adding after inflation keeps root pointing at the layout's ConstraintLayout, which bind
    // later casts; inflating with attachToRoot true would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated by any means. rootView must itself be a ConstraintLayout because it is
   * cast at the end, and each child found must match its field's class.
   */
  @NonNull
  public static LayoutProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The labelled block is left either by the return at its end, when all 34 lookups succeed, or
    // by a break at the first null lookup. After a break, id still holds that lookup's resource
    // id.
    missingId: {
      // Each step writes id before searching, so the value is current when a break happens. For
      // example, if avatar and divider1 are found but divider2 is not, the block exits with id
      // equal to R.id.divider2 and no later lookup runs.
      id = R.id.avatar;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches; that null is the only failure these checks test.
      UserHeaderView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.item_mall_layout;
      ConstraintLayout itemMallLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMallLayout == null) {
        break missingId;
      }

      id = R.id.item_premium_layout;
      ConstraintLayout itemPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPremiumLayout == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_mall_arrow;
      ImageView ivMallArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMallArrow == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.layoutLearned;
      LinearLayout layoutLearned = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearned == null) {
        break missingId;
      }

      id = R.id.layoutPending;
      LinearLayout layoutPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutPending == null) {
        break missingId;
      }

      id = R.id.layoutRemembered;
      LinearLayout layoutRemembered = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemembered == null) {
        break missingId;
      }

      id = R.id.layoutSeen;
      LinearLayout layoutSeen = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeen == null) {
        break missingId;
      }

      id = R.id.ll_my_learning_data;
      LinearLayout llMyLearningData = ViewBindings.findChildViewById(rootView, id);
      if (llMyLearningData == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The order of these steps decides only which id is reported when several views are missing,
      // not whether bind succeeds.
      id = R.id.rv_my_learning;
      RecyclerView rvMyLearning = ViewBindings.findChildViewById(rootView, id);
      if (rvMyLearning == null) {
        break missingId;
      }

      id = R.id.shadow_mall;
      CustomShadowLayout shadowMall = ViewBindings.findChildViewById(rootView, id);
      if (shadowMall == null) {
        break missingId;
      }

      id = R.id.shadow_premium;
      CustomShadowLayout shadowPremium = ViewBindings.findChildViewById(rootView, id);
      if (shadowPremium == null) {
        break missingId;
      }

      id = R.id.tv_diamond_num;
      TextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_mall_title;
      TextView tvItemMallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMallTitle == null) {
        break missingId;
      }

      id = R.id.tvLearnedCount;
      TextView tvLearnedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnedCount == null) {
        break missingId;
      }

      id = R.id.tvLearnedLabel;
      TextView tvLearnedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnedLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_learning_title;
      TextView tvMyLearningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLearningTitle == null) {
        break missingId;
      }

      id = R.id.tvPendingCount;
      TextView tvPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingCount == null) {
        break missingId;
      }

      id = R.id.tvPendingLabel;
      TextView tvPendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingLabel == null) {
        break missingId;
      }

      id = R.id.tv_premium_desc;
      TextView tvPremiumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumDesc == null) {
        break missingId;
      }

      id = R.id.tv_premium_title;
      TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitle == null) {
        break missingId;
      }

      id = R.id.tvRememberedCount;
      TextView tvRememberedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberedCount == null) {
        break missingId;
      }

      id = R.id.tvRememberedLabel;
      TextView tvRememberedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberedLabel == null) {
        break missingId;
      }

      id = R.id.tvSeenCount;
      TextView tvSeenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeenCount == null) {
        break missingId;
      }

      id = R.id.tvSeenLabel;
      TextView tvSeenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSeenLabel == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Last of the 34 lookups; getting past this check means every child was found.
      id = R.id.view_mall_new;
      View viewMallNew = ViewBindings.findChildViewById(rootView, id);
      if (viewMallNew == null) {
        break missingId;
      }

      // No check above covers the root's own class, so a root of any other class throws
      // ClassCastException here even after every child was found.
      return new LayoutProfileBinding((ConstraintLayout) rootView, avatar, divider1, divider2,
          divider3, itemMallLayout, itemPremiumLayout, ivDiamond, ivMallArrow, ivPremium,
          layoutLearned, layoutPending, layoutRemembered, layoutSeen, llMyLearningData, name,
          rvMyLearning, shadowMall, shadowPremium, tvDiamondNum, tvEdit, tvItemMallTitle,
          tvLearnedCount, tvLearnedLabel, tvMyLearningTitle, tvPendingCount, tvPendingLabel,
          tvPremiumDesc, tvPremiumTitle, tvRememberedCount, tvRememberedLabel, tvSeenCount,
          tvSeenLabel, userInfoLayout, viewMallNew);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
