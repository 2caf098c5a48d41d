/*
 * Binds the test-result share layout: a ConstraintLayout root and nine required children. These
 * are an avatar view, a user name view, an image view, a content image, a QR code image, two text
 * views and two nested containers. inflate builds the tree and calls bind, which checks every
 * child in a fixed order before building the instance. If any child is missing, bind throws a
 * NullPointerException naming it instead of returning a partial binding.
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
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.widget.avatar.RoundImageView;

/**
 * View Binding for R.layout.layout_share_test_result.
 */
public final class LayoutShareTestResultBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserHeaderView avatar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final RoundImageView ivQrCode;

  @NonNull
  public final ConstraintLayout rl;

  /**
   * Typed as LinearLayout, unlike the ConstraintLayout rl, so each layout id must keep its
   * matching view type for bind's assignments to succeed.
   */
  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Typed as UserNameView rather than TextView, so the view under R.id.tv_username must be a
   * UserNameView.
   */
  @NonNull
  public final UserNameView tvUsername;

  private LayoutShareTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserHeaderView avatar, @NonNull ImageView imageView,
      @NonNull SimpleDraweeView ivContent, @NonNull RoundImageView ivQrCode,
      @NonNull ConstraintLayout rl, @NonNull LinearLayout rl1, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull UserNameView tvUsername) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imageView = imageView;
    this.ivContent = ivContent;
    this.ivQrCode = ivQrCode;
    this.rl = rl;
    this.rl1 = rl1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the interface's View return type to ConstraintLayout for callers.
    return rootView;
  }

  @NonNull
  public static LayoutShareTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareTestResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Nine lookups run in declaration order, and the first null ends the block. For example, if
    // avatar, imageView and iv_content resolve but iv_qr_code does not, id stays R.id.iv_qr_code
    // and the last five lookups are skipped.
    missingId: {
      id = R.id.avatar;
      UserHeaderView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The R field name matches the resource name exactly, so this camelCase id must stay
      // imageView in the layout for this constant to exist.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.rl;
      ConstraintLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_username;
      UserNameView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutShareTestResultBinding((ConstraintLayout) rootView, avatar, imageView,
          ivContent, ivQrCode, rl, rl1, tv1, tv2, tvUsername);
    }
    // Turns the failed id into its package:type/entry name so the exception message identifies
    // which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
