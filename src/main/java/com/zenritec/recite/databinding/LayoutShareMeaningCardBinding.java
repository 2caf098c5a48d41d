/*
 * Binds the meaning-card share layout: a ConstraintLayout root and eleven required children. These
 * include word, meaning and tvYinbiao text views, a QR code image and its LinearLayout, a logo
 * ImageView, a content image and a loading animation. inflate creates the view tree and hands it
 * to bind. bind finds every child below the root in a fixed order and builds the instance only if
 * all are present; otherwise it throws, naming the first missing id. The result holds final
 * references, so callers read views straight from the fields.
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
import com.zenritec.recite.widget.SupportLottieAnimationView;
import com.zenritec.recite.widget.avatar.RoundImageView;

/**
 * View Binding for R.layout.layout_share_meaning_card.
 */
public final class LayoutShareMeaningCardBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportLottieAnimationView iconLoading;

  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final RoundImageView ivQrCode;

  /**
   * Held as an ImageView, so whatever sits under R.id.logo_layout must be an ImageView or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView logoLayout;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvYinbiao;

  @NonNull
  public final ConstraintLayout vCapture;

  @NonNull
  public final LinearLayout wordMeaningLayout;

  private LayoutShareMeaningCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportLottieAnimationView iconLoading, @NonNull SimpleDraweeView ivContent,
      @NonNull RoundImageView ivQrCode, @NonNull ImageView logoLayout,
      @NonNull LinearLayout qrCodeLayout, @NonNull TextView tvChange, @NonNull TextView tvMeaning,
      @NonNull TextView tvWord, @NonNull TextView tvYinbiao, @NonNull ConstraintLayout vCapture,
      @NonNull LinearLayout wordMeaningLayout) {
    this.rootView = rootView;
    this.iconLoading = iconLoading;
    this.ivContent = ivContent;
    this.ivQrCode = ivQrCode;
    this.logoLayout = logoLayout;
    this.qrCodeLayout = qrCodeLayout;
    this.tvChange = tvChange;
    this.tvMeaning = tvMeaning;
    this.tvWord = tvWord;
    this.tvYinbiao = tvYinbiao;
    this.vCapture = vCapture;
    this.wordMeaningLayout = wordMeaningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than View, narrowing the interface's return type for
    // callers.
    return rootView;
  }

  @NonNull
  public static LayoutShareMeaningCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareMeaningCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is done separately below, so it
    // happens at most once.
    View root = inflater.inflate(R.layout.layout_share_meaning_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareMeaningCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eleven lookups run in declaration order, and the first null ends the block. For example, if
    // icon_loading, iv_content and iv_qr_code resolve but logo_layout does not, id stays
    // R.id.logo_layout and the remaining seven are skipped.
    missingId: {
      id = R.id.icon_loading;
      // Returns null when no view below rootView has this id. A view of the wrong type fails at
      // this typed assignment instead.
      SupportLottieAnimationView iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.iv_content;
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      RoundImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      ImageView logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_layout;
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_yinbiao;
      TextView tvYinbiao = ViewBindings.findChildViewById(rootView, id);
      if (tvYinbiao == null) {
        break missingId;
      }

      id = R.id.v_capture;
      ConstraintLayout vCapture = ViewBindings.findChildViewById(rootView, id);
      if (vCapture == null) {
        break missingId;
      }

      id = R.id.word_meaning_layout;
      LinearLayout wordMeaningLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordMeaningLayout == null) {
        break missingId;
      }

      // Reached only with all eleven views found. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutShareMeaningCardBinding((ConstraintLayout) rootView, iconLoading, ivContent,
          ivQrCode, logoLayout, qrCodeLayout, tvChange, tvMeaning, tvWord, tvYinbiao, vCapture,
          wordMeaningLayout);
    }
    // Looks up the resource name of the failed id so the message shows a readable
    // package:type/entry name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
