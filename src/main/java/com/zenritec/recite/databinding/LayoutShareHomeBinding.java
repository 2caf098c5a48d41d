/*
 * Binds the share-home layout to typed fields. The layout holds an avatar and user name, day and
 * word counts with their descriptions, content and QR images, a loading animation, a change link
 * and a capture container. inflate creates the tree and passes its root to bind. bind resolves
 * fourteen required children by ID in a fixed order and stops at the first missing one, throwing a
 * NullPointerException with that child's resource name. The project's own view classes, such as
 * UserHeaderView, UserNameView, SupportLottieAnimationView and RoundImageView, are bound by their
 * declared types, so an XML element of a different class would fail at the assignment. getRoot
 * returns the top ConstraintLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.widget.SupportLottieAnimationView;
import com.zenritec.recite.widget.avatar.RoundImageView;

public final class LayoutShareHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserHeaderView avatar;

  @NonNull
  public final LinearLayout dayNumLayout;

  @NonNull
  public final SupportLottieAnimationView iconLoading;

  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final RoundImageView ivQrCode;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvDayNumDesc;

  @NonNull
  public final TextView tvWordNum;

  @NonNull
  public final TextView tvWordNumDesc;

  @NonNull
  public final UserNameView userName;

  @NonNull
  public final ConstraintLayout vCapture;

  @NonNull
  public final LinearLayout wordNumLayout;

  private LayoutShareHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserHeaderView avatar, @NonNull LinearLayout dayNumLayout,
      @NonNull SupportLottieAnimationView iconLoading, @NonNull SimpleDraweeView ivContent,
      @NonNull RoundImageView ivQrCode, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvChange, @NonNull TextView tvDayNum, @NonNull TextView tvDayNumDesc,
      @NonNull TextView tvWordNum, @NonNull TextView tvWordNumDesc, @NonNull UserNameView userName,
      @NonNull ConstraintLayout vCapture, @NonNull LinearLayout wordNumLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dayNumLayout = dayNumLayout;
    this.iconLoading = iconLoading;
    this.ivContent = ivContent;
    this.ivQrCode = ivQrCode;
    this.titleLayout = titleLayout;
    this.tvChange = tvChange;
    this.tvDayNum = tvDayNum;
    this.tvDayNumDesc = tvDayNumDesc;
    this.tvWordNum = tvWordNum;
    this.tvWordNumDesc = tvWordNumDesc;
    this.userName = userName;
    this.vCapture = vCapture;
    this.wordNumLayout = wordNumLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching, then added explicitly when
    // requested. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.layout_share_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareHomeBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups share one id variable, and each sets it just before searching. Leaving
    // the block through break therefore leaves id equal to the first absent child in the order
    // listed, for example tv_day_num_desc if every view before it was found.
    missingId: {
      id = R.id.avatar;
      UserHeaderView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.day_num_layout;
      LinearLayout dayNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayNumLayout == null) {
        break missingId;
      }

      id = R.id.icon_loading;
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

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_day_num_desc;
      TextView tvDayNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumDesc == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.tv_word_num_desc;
      TextView tvWordNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumDesc == null) {
        break missingId;
      }

      id = R.id.user_name;
      UserNameView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // vCapture is a ConstraintLayout child found by ID, separate from the root that getRoot
      // returns.
      id = R.id.v_capture;
      ConstraintLayout vCapture = ViewBindings.findChildViewById(rootView, id);
      if (vCapture == null) {
        break missingId;
      }

      id = R.id.word_num_layout;
      LinearLayout wordNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordNumLayout == null) {
        break missingId;
      }

      // Only after every lookup succeeds is the binding built. The root is cast here, so a
      // non-ConstraintLayout top view throws ClassCastException rather than the missing-view
      // exception.
      return new LayoutShareHomeBinding((ConstraintLayout) rootView, avatar, dayNumLayout,
          iconLoading, ivContent, ivQrCode, titleLayout, tvChange, tvDayNum, tvDayNumDesc, tvWordNum,
          tvWordNumDesc, userName, vCapture, wordNumLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It is
    // reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
