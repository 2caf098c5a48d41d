/*
 * Wraps the layout_st_result_view tree, a LinearLayout root holding twelve views. They are two
 * ConstraintLayout containers, three ImageViews, an AppCompatImageView, a Fresco SimpleDraweeView,
 * a RecyclerView, a FlexboxLayout and three text views. inflate builds the tree and delegates to
 * bind. bind resolves every child in a fixed order before constructing the holder, so either all
 * twelve fields are non-null or an exception names the first view absent. The fields are final and
 * public, and the root stays private behind getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.zenritec.recite.R;

public final class LayoutStResultViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBuyVipContainer;

  @NonNull
  public final ConstraintLayout clPhonemeContaienr;

  @NonNull
  public final ImageView idCoverBuyVip;

  @NonNull
  public final ImageView ivBuyVip;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivTipDesc;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * phonemeRecycler is the only RecyclerView in this layout. It needs an adapter and layout
   * manager set by the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView phonemeRecycler;

  /**
   * Despite the rv prefix, this field is a FlexboxLayout, not a RecyclerView. It has no adapter,
   * and its content is whatever child views callers add to it.
   */
  @NonNull
  public final FlexboxLayout rvWord;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvNoInfo;

  @NonNull
  public final TextView wordDesc;

  /**
   * The constructor is private, so bind is the only path to an instance and all thirteen arguments
   * arrive already null-checked.
   */
  private LayoutStResultViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBuyVipContainer, @NonNull ConstraintLayout clPhonemeContaienr,
      @NonNull ImageView idCoverBuyVip, @NonNull ImageView ivBuyVip,
      @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivTipDesc,
      @NonNull AppCompatImageView ivTitle, @NonNull RecyclerView phonemeRecycler,
      @NonNull FlexboxLayout rvWord, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvNoInfo, @NonNull TextView wordDesc) {
    this.rootView = rootView;
    this.clBuyVipContainer = clBuyVipContainer;
    this.clPhonemeContaienr = clPhonemeContaienr;
    this.idCoverBuyVip = idCoverBuyVip;
    this.ivBuyVip = ivBuyVip;
    this.ivCover = ivCover;
    this.ivTipDesc = ivTipDesc;
    this.ivTitle = ivTitle;
    this.phonemeRecycler = phonemeRecycler;
    this.rvWord = rvWord;
    this.tvDesc = tvDesc;
    this.tvNoInfo = tvNoInfo;
    this.wordDesc = wordDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=false here keeps the inflater from attaching. The optional addView below does
    // it instead, once, and only when the caller asked.
    View root = inflater.inflate(R.layout.layout_st_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStResultViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Each lookup first records its id, so when a later check breaks out of the block, id still
      // names that view. The twelve checks run in declaration order, so cl_buy_vip_container is
      // reported first if several views are absent.
      id = R.id.cl_buy_vip_container;
      ConstraintLayout clBuyVipContainer = ViewBindings.findChildViewById(rootView, R.id.cl_buy_vip_container);
      if (clBuyVipContainer == null) {
        break missingId;
      }

      id = R.id.cl_phoneme_contaienr;
      ConstraintLayout clPhonemeContaienr = ViewBindings.findChildViewById(rootView, R.id.cl_phoneme_contaienr);
      if (clPhonemeContaienr == null) {
        break missingId;
      }

      id = R.id.id_cover_buy_vip;
      ImageView idCoverBuyVip = ViewBindings.findChildViewById(rootView, R.id.id_cover_buy_vip);
      if (idCoverBuyVip == null) {
        break missingId;
      }

      id = R.id.iv_buy_vip;
      ImageView ivBuyVip = ViewBindings.findChildViewById(rootView, R.id.iv_buy_vip);
      if (ivBuyVip == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_tip_desc;
      ImageView ivTipDesc = ViewBindings.findChildViewById(rootView, R.id.iv_tip_desc);
      if (ivTipDesc == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, R.id.iv_title);
      if (ivTitle == null) {
        break missingId;
      }

      // The lookup is typed by assignment, so a view with this id that is not a RecyclerView fails
      // with a ClassCastException rather than the missing-view exception below.
      id = R.id.phoneme_recycler;
      RecyclerView phonemeRecycler = ViewBindings.findChildViewById(rootView, R.id.phoneme_recycler);
      if (phonemeRecycler == null) {
        break missingId;
      }

      id = R.id.rv_word;
      FlexboxLayout rvWord = ViewBindings.findChildViewById(rootView, R.id.rv_word);
      if (rvWord == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_info;
      AppCompatTextView tvNoInfo = ViewBindings.findChildViewById(rootView, R.id.tv_no_info);
      if (tvNoInfo == null) {
        break missingId;
      }

      id = R.id.word_desc;
      TextView wordDesc = ViewBindings.findChildViewById(rootView, R.id.word_desc);
      if (wordDesc == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups succeeded. The root is cast to
      // LinearLayout, so bind requires that type at the top of the tree.
      return new LayoutStResultViewBinding((LinearLayout) rootView, clBuyVipContainer,
          clPhonemeContaienr, idCoverBuyVip, ivBuyVip, ivCover, ivTipDesc, ivTitle, phonemeRecycler,
          rvWord, tvDesc, tvNoInfo, wordDesc);
    }
    // The message is built from the resource name, for example Missing required view with ID:
    // com.zenritec.recite:id/word_desc when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
