/*
 * Binds the views of the layout_learn_title_bar layout, whose root is a ConstraintLayout, into
 * final fields, including custom widget types and a Lottie animation view. The inflate overloads
 * inflate that layout without attaching it, optionally add it to the parent, then pass it to bind.
 * bind looks up each child by id in a fixed order and builds the instance only when all of them
 * are found. A missing child ends in a NullPointerException that names its resource id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.LastWordView;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.img.CollectImageView;

public final class LayoutLearnTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as its concrete widget type, as are ivTitleCollect, ivTitleFamiliar and vLastWord, so
   * their own methods can be called without a cast.
   */
  @NonNull
  public final LottieAnimationView familiarLottieAnim;

  @NonNull
  public final FrameLayout flFamiliarContainer;

  @NonNull
  public final ImageView imgCompleteMaster;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRedTip;

  @NonNull
  public final CollectImageView ivTitleCollect;

  @NonNull
  public final FamiliarBtn ivTitleFamiliar;

  @NonNull
  public final ImageView ivVideoSwitch;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout learnTitleBarRoot;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LastWordView vLastWord;

  /**
   * Only bind calls this private constructor, after every lookup has returned non-null, so no
   * field is ever null.
   */
  private LayoutLearnTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView familiarLottieAnim, @NonNull FrameLayout flFamiliarContainer,
      @NonNull ImageView imgCompleteMaster, @NonNull ImageView ivBack, @NonNull ImageView ivRedTip,
      @NonNull CollectImageView ivTitleCollect, @NonNull FamiliarBtn ivTitleFamiliar,
      @NonNull ImageView ivVideoSwitch, @NonNull ConstraintLayout learnTitleBarRoot,
      @NonNull LinearLayout llTitleBar, @NonNull ImageView settings, @NonNull TextView tvTitle,
      @NonNull LastWordView vLastWord) {
    this.rootView = rootView;
    this.familiarLottieAnim = familiarLottieAnim;
    this.flFamiliarContainer = flFamiliarContainer;
    this.imgCompleteMaster = imgCompleteMaster;
    this.ivBack = ivBack;
    this.ivRedTip = ivRedTip;
    this.ivTitleCollect = ivTitleCollect;
    this.ivTitleFamiliar = ivTitleFamiliar;
    this.ivVideoSwitch = ivVideoSwitch;
    this.learnTitleBarRoot = learnTitleBarRoot;
    this.llTitleBar = llTitleBar;
    this.settings = settings;
    this.tvTitle = tvTitle;
    this.vLastWord = vLastWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is what bind receives; parent
    // still supplies the root's layout params. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_learn_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root has already been added to parent whenever attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static LayoutLearnTitleBarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.familiar_lottie_anim;
      // The generic lookup is cast to LottieAnimationView on assignment; a view with this id but
      // another class raises ClassCastException instead of the missing-view error.
      LottieAnimationView familiarLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (familiarLottieAnim == null) {
        break missingId;
      }

      id = R.id.fl_familiar_container;
      FrameLayout flFamiliarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFamiliarContainer == null) {
        break missingId;
      }

      id = R.id.img_complete_master;
      ImageView imgCompleteMaster = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteMaster == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_red_tip;
      ImageView ivRedTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRedTip == null) {
        break missingId;
      }

      id = R.id.iv_title_collect;
      CollectImageView ivTitleCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleCollect == null) {
        break missingId;
      }

      id = R.id.iv_title_familiar;
      FamiliarBtn ivTitleFamiliar = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleFamiliar == null) {
        break missingId;
      }

      id = R.id.iv_video_switch;
      ImageView ivVideoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSwitch == null) {
        break missingId;
      }

      // Cast rather than looked up: a root that is not a ConstraintLayout throws
      // ClassCastException here, after the eight lookups above have succeeded.
      ConstraintLayout learnTitleBarRoot = (ConstraintLayout) rootView;

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_last_word;
      LastWordView vLastWord = ViewBindings.findChildViewById(rootView, id);
      if (vLastWord == null) {
        break missingId;
      }

      return new LayoutLearnTitleBarBinding((ConstraintLayout) rootView, familiarLottieAnim,
          flFamiliarContainer, imgCompleteMaster, ivBack, ivRedTip, ivTitleCollect, ivTitleFamiliar,
          ivVideoSwitch, learnTitleBarRoot, llTitleBar, settings, tvTitle, vLastWord);
    }
    // id still holds the last id assigned before the break, so a missing v_last_word is reported
    // by its full resource name ending in :id/v_last_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
