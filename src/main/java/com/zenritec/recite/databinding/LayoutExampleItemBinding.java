/*
 * Binds the example item layout, whose top element must be a ConstraintLayout, and exposes twenty
 * views as public final fields. inflate builds the tree from layout_example_item and passes the
 * root to bind. bind searches for nineteen children by ID in a fixed order and throws on the first
 * one that is absent. The twentieth field, itemRoot, is the root itself. Once built, the binding
 * only hands out these references: callers change the views through the fields and reach the whole
 * tree through getRoot.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutExampleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in itemRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final SimpleDraweeView headerImage;

  @NonNull
  public final ImageView imgHeaderTop;

  @NonNull
  public final ImageView imgVipSign;

  /**
   * Not looked up by ID: bind fills this field with the root, so for every instance itemRoot is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivAppraise;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAppraiseContainer;

  @NonNull
  public final LinearLayout llUserNameContainer;

  @NonNull
  public final TextView tvAppraiseCount;

  @NonNull
  public final TextView tvExampleCn;

  @NonNull
  public final TextView tvExampleCount;

  @NonNull
  public final TextView tvExampleEn;

  @NonNull
  public final TextView tvExampleLevel;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvGoLookUp;

  @NonNull
  public final TextView tvMyTips;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWord;

  /**
   * Arguments follow the field order. bind is the only caller, and it passes the root twice, first
   * as rootView and again as itemRoot.
   */
  private LayoutExampleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerContainer, @NonNull SimpleDraweeView headerImage,
      @NonNull ImageView imgHeaderTop, @NonNull ImageView imgVipSign,
      @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivAppraise, @NonNull ImageView ivMore,
      @NonNull ImageView ivShare, @NonNull LinearLayout llAppraiseContainer,
      @NonNull LinearLayout llUserNameContainer, @NonNull TextView tvAppraiseCount,
      @NonNull TextView tvExampleCn, @NonNull TextView tvExampleCount, @NonNull TextView tvExampleEn,
      @NonNull TextView tvExampleLevel, @NonNull TextView tvFrom, @NonNull TextView tvGoLookUp,
      @NonNull TextView tvMyTips, @NonNull TextView tvUserName, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImage = headerImage;
    this.imgHeaderTop = imgHeaderTop;
    this.imgVipSign = imgVipSign;
    this.itemRoot = itemRoot;
    this.ivAppraise = ivAppraise;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.llAppraiseContainer = llAppraiseContainer;
    this.llUserNameContainer = llUserNameContainer;
    this.tvAppraiseCount = tvAppraiseCount;
    this.tvExampleCn = tvExampleCn;
    this.tvExampleCount = tvExampleCount;
    this.tvExampleEn = tvExampleEn;
    this.tvExampleLevel = tvExampleLevel;
    this.tvFrom = tvFrom;
    this.tvGoLookUp = tvGoLookUp;
    this.tvMyTips = tvMyTips;
    this.tvUserName = tvUserName;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExampleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root takes no layout parameters from a
    // parent, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a non-null parent can still set layout parameters. When
    // attachToParent is true the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_example_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExampleItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so a break
    // leaves it naming the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image;
      SimpleDraweeView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.img_header_top;
      ImageView imgHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderTop == null) {
        break missingId;
      }

      id = R.id.img_vip_sign;
      ImageView imgVipSign = ViewBindings.findChildViewById(rootView, id);
      if (imgVipSign == null) {
        break missingId;
      }

      // itemRoot comes from the root, not from a search, so id is left unchanged. If the root is
      // not a ConstraintLayout, the cast throws ClassCastException here, before the remaining
      // fifteen lookups run.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_appraise;
      ImageView ivAppraise = ViewBindings.findChildViewById(rootView, id);
      if (ivAppraise == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_appraise_container;
      LinearLayout llAppraiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppraiseContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_name_container;
      LinearLayout llUserNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserNameContainer == null) {
        break missingId;
      }

      id = R.id.tv_appraise_count;
      TextView tvAppraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_example_cn;
      TextView tvExampleCn = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleCn == null) {
        break missingId;
      }

      id = R.id.tv_example_count;
      TextView tvExampleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleCount == null) {
        break missingId;
      }

      id = R.id.tv_example_en;
      TextView tvExampleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleEn == null) {
        break missingId;
      }

      id = R.id.tv_example_level;
      TextView tvExampleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleLevel == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_go_look_up;
      TextView tvGoLookUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLookUp == null) {
        break missingId;
      }

      id = R.id.tv_my_tips;
      TextView tvMyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTips == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the final lookup; passing it means every searched child was found.
      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; this cast cannot fail, since the
      // same cast already succeeded for itemRoot.
      return new LayoutExampleItemBinding((ConstraintLayout) rootView, headerContainer, headerImage,
          imgHeaderTop, imgVipSign, itemRoot, ivAppraise, ivMore, ivShare, llAppraiseContainer,
          llUserNameContainer, tvAppraiseCount, tvExampleCn, tvExampleCount, tvExampleEn,
          tvExampleLevel, tvFrom, tvGoLookUp, tvMyTips, tvUserName, tvWord);
    }
    // For example, if the first four children and iv_appraise exist but iv_more does not, id holds
    // R.id.iv_more and the message names that resource; the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
