/*
 * Holds typed references to the views of the inspiration list item layout, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent.
 * When all are present it hands them to the private constructor, so every instance holds a full
 * set of non-null views. The object keeps no other state: its fields are final and point only into
 * the one view tree it was bound to.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;
import com.melmemex.livevideo.proxy.VideoViewProxy;

/**
 * Implements ViewBinding, so getRoot exposes the top of the bound tree. Because the constructor is
 * private, bind is the only way an instance comes into being.
 */
public final class LayoutMyInspirationItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMediaLayout;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final SimpleDraweeView headerImage;

  @NonNull
  public final ImageView imgHeaderTop;

  @NonNull
  public final ImageView imgVipSign;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivAppraise;

  @NonNull
  public final LinearLayout ivAppraiseContainer;

  @NonNull
  public final SimpleDraweeView ivInspiration;

  @NonNull
  public final ImageView ivJubao;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llAppraiseContainer;

  @NonNull
  public final TextView tvAppraiseCount;

  @NonNull
  public final TextView tvGoLookUp;

  @NonNull
  public final TextView tvInspirationContent;

  @NonNull
  public final TextView tvInspirationCount;

  @NonNull
  public final TextView tvInspirationLevel;

  @NonNull
  public final TextView tvMyTips;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View videoBottomView;

  @NonNull
  public final CardView videoCard;

  @NonNull
  public final VideoViewProxy videoInspiration;

  @NonNull
  public final SupportLottieAnimationView videoLoading;

  /**
   * Only stores the references and checks nothing itself; it relies on bind having already stopped
   * at any null lookup.
   */
  private LayoutMyInspirationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMediaLayout, @NonNull ConstraintLayout headerContainer,
      @NonNull SimpleDraweeView headerImage, @NonNull ImageView imgHeaderTop,
      @NonNull ImageView imgVipSign, @NonNull ConstraintLayout itemRoot,
      @NonNull ImageView ivAppraise, @NonNull LinearLayout ivAppraiseContainer,
      @NonNull SimpleDraweeView ivInspiration, @NonNull ImageView ivJubao, @NonNull ImageView ivMore,
      @NonNull ImageView ivShare, @NonNull ImageView ivVideoPlay,
      @NonNull LinearLayout llAppraiseContainer, @NonNull TextView tvAppraiseCount,
      @NonNull TextView tvGoLookUp, @NonNull TextView tvInspirationContent,
      @NonNull TextView tvInspirationCount, @NonNull TextView tvInspirationLevel,
      @NonNull TextView tvMyTips, @NonNull TextView tvUserName, @NonNull TextView tvVideoDuration,
      @NonNull TextView tvWord, @NonNull View videoBottomView, @NonNull CardView videoCard,
      @NonNull VideoViewProxy videoInspiration, @NonNull SupportLottieAnimationView videoLoading) {
    this.rootView = rootView;
    this.clMediaLayout = clMediaLayout;
    this.headerContainer = headerContainer;
    this.headerImage = headerImage;
    this.imgHeaderTop = imgHeaderTop;
    this.imgVipSign = imgVipSign;
    this.itemRoot = itemRoot;
    this.ivAppraise = ivAppraise;
    this.ivAppraiseContainer = ivAppraiseContainer;
    this.ivInspiration = ivInspiration;
    this.ivJubao = ivJubao;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.ivVideoPlay = ivVideoPlay;
    this.llAppraiseContainer = llAppraiseContainer;
    this.tvAppraiseCount = tvAppraiseCount;
    this.tvGoLookUp = tvGoLookUp;
    this.tvInspirationContent = tvInspirationContent;
    this.tvInspirationCount = tvInspirationCount;
    this.tvInspirationLevel = tvInspirationLevel;
    this.tvMyTips = tvMyTips;
    this.tvUserName = tvUserName;
    this.tvVideoDuration = tvVideoDuration;
    this.tvWord = tvWord;
    this.videoBottomView = videoBottomView;
    this.videoCard = videoCard;
    this.videoInspiration = videoInspiration;
    this.videoLoading = videoLoading;
  }

  /**
   * Returns the ConstraintLayout the binding was built from. After an inflate with attachToParent
   * false, this is the view the caller must add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static LayoutMyInspirationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyInspirationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. The parent is passed only so
    // that layout params are built for it. Attaching happens below, after inflation, so the
    // inflater returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.layout_my_inspiration_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the root may already sit inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. rootView must be a ConstraintLayout and must
   * contain every listed id, each with a view of the declared type. A wrong type fails with
   * ClassCastException at the typed assignment; a missing id fails with the NullPointerException
   * at the end.
   */
  @NonNull
  public static LayoutMyInspirationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error code. The code
    // after the block can only be reached through a break, because the block ends in a return.
    missingId: {
      // Lookups run in this order, so when several views are absent, the one reported is the first
      // in this sequence.
      id = com.zenritec.recite.R.id.cl_media_layout;
      // findChildViewById returns a generic type, so the declared variable type, here
      // ConstraintLayout, is enforced right at this assignment. The same applies to every lookup,
      // including the VideoViewProxy and SupportLottieAnimationView ones further down.
      ConstraintLayout clMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMediaLayout == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.header_image;
      SimpleDraweeView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.img_header_top;
      ImageView imgHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderTop == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.img_vip_sign;
      ImageView imgVipSign = ViewBindings.findChildViewById(rootView, id);
      if (imgVipSign == null) {
        break missingId;
      }

      // No lookup is needed here, since the root itself fills itemRoot. No break follows before id
      // is reassigned, so the img_vip_sign id still held in id can never be reported for this
      // step. A root that is not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = com.zenritec.recite.R.id.iv_appraise;
      ImageView ivAppraise = ViewBindings.findChildViewById(rootView, id);
      if (ivAppraise == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.iv_appraise_container;
      LinearLayout ivAppraiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivAppraiseContainer == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.iv_inspiration;
      SimpleDraweeView ivInspiration = ViewBindings.findChildViewById(rootView, id);
      if (ivInspiration == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.iv_jubao;
      ImageView ivJubao = ViewBindings.findChildViewById(rootView, id);
      if (ivJubao == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.ll_appraise_container;
      LinearLayout llAppraiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppraiseContainer == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_appraise_count;
      TextView tvAppraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseCount == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_go_look_up;
      TextView tvGoLookUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLookUp == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_inspiration_content;
      TextView tvInspirationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationContent == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_inspiration_count;
      TextView tvInspirationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationCount == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_inspiration_level;
      TextView tvInspirationLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationLevel == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_my_tips;
      TextView tvMyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTips == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.video_bottom_view;
      View videoBottomView = ViewBindings.findChildViewById(rootView, id);
      if (videoBottomView == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.video_card;
      CardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.video_inspiration;
      VideoViewProxy videoInspiration = ViewBindings.findChildViewById(rootView, id);
      if (videoInspiration == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, all 26 searched views are non-null and the
      // constructor call below is reached.
      id = com.zenritec.recite.R.id.video_loading;
      SupportLottieAnimationView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      // rootView is cast again for the private field; this argument and itemRoot are the same
      // object.
      return new LayoutMyInspirationItemBinding((ConstraintLayout) rootView, clMediaLayout,
          headerContainer, headerImage, imgHeaderTop, imgVipSign, itemRoot, ivAppraise,
          ivAppraiseContainer, ivInspiration, ivJubao, ivMore, ivShare, ivVideoPlay,
          llAppraiseContainer, tvAppraiseCount, tvGoLookUp, tvInspirationContent,
          tvInspirationCount, tvInspirationLevel, tvMyTips, tvUserName, tvVideoDuration, tvWord,
          videoBottomView, videoCard, videoInspiration, videoLoading);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a name of
    // the form package:id/entry. Example: if only tv_word is absent, every earlier lookup succeeds
    // and id is left at tv_word's id, so the message ends in :id/tv_word. The local reuses the
    // label's name, which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate overloads declare it. Callers
    // that must survive a layout mismatch have to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
