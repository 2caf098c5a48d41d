/*
 * Binds the views of the layout2 resource into one object of typed, non-null references. Callers
 * either inflate the layout through one of the two inflate methods or hand an already inflated
 * root to bind, and both paths end in bind. bind looks up every required child by ID, stops at the
 * first one it cannot find, and otherwise passes all of them to the private constructor. getRoot
 * then returns the ConstraintLayout to place on screen.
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
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.widget.avatar.RoundImageView;

public final class Layout2Binding implements ViewBinding {
  /**
   * Same object bind was given, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAppHeader;

  @NonNull
  public final View imgBg;

  @NonNull
  public final ImageView imgSlogon;

  /**
   * A nested binding rather than a plain view: bind wraps the view found under index_divider in
   * LayoutDividerNewBinding, so the included divider's children are reached through this field's
   * own members.
   */
  @NonNull
  public final LayoutDividerNewBinding indexDivider;

  @NonNull
  public final LinearLayout indexLayout;

  @NonNull
  public final RoundImageView ivQrCode2;

  @NonNull
  public final ConstraintLayout learnShareCaptureView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserHeaderView userHead;

  @NonNull
  public final UserNameView userName;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private Layout2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAppHeader,
      @NonNull View imgBg, @NonNull ImageView imgSlogon,
      @NonNull LayoutDividerNewBinding indexDivider, @NonNull LinearLayout indexLayout,
      @NonNull RoundImageView ivQrCode2, @NonNull ConstraintLayout learnShareCaptureView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull UserHeaderView userHead, @NonNull UserNameView userName) {
    this.rootView = rootView;
    this.imgAppHeader = imgAppHeader;
    this.imgBg = imgBg;
    this.imgSlogon = imgSlogon;
    this.indexDivider = indexDivider;
    this.indexLayout = indexLayout;
    this.ivQrCode2 = ivQrCode2;
    this.learnShareCaptureView = learnShareCaptureView;
    this.recyclerView = recyclerView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated with attachToRoot false, yet parent is still passed so the
   * inflater can build layout params that suit it; adding to the parent is then done by hand.
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static Layout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so when a lookup fails and breaks out of
    // this block, id still holds the missing view's ID. Checks run in a fixed order and stop at
    // the first failure: if tv_title and user_head were both missing, only tv_title would be
    // reported.
    missingId: {
      id = R.id.img_app_header;
      // findChildViewById takes its return type from the local variable, so a view with this ID
      // but of another class fails with ClassCastException instead of reaching the null branch.
      ImageView imgAppHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgAppHeader == null) {
        break missingId;
      }

      id = R.id.img_bg;
      View imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_slogon;
      ImageView imgSlogon = ViewBindings.findChildViewById(rootView, id);
      if (imgSlogon == null) {
        break missingId;
      }

      id = R.id.index_divider;
      View indexDivider = ViewBindings.findChildViewById(rootView, id);
      if (indexDivider == null) {
        break missingId;
      }
      // The divider is bound right after its own lookup, before the later views are checked.
      LayoutDividerNewBinding binding_indexDivider = LayoutDividerNewBinding.bind(indexDivider);

      id = R.id.index_layout;
      LinearLayout indexLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexLayout == null) {
        break missingId;
      }

      id = R.id.iv_qr_code2;
      RoundImageView ivQrCode2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode2 == null) {
        break missingId;
      }

      id = R.id.learn_share_capture_view;
      ConstraintLayout learnShareCaptureView = ViewBindings.findChildViewById(rootView, id);
      if (learnShareCaptureView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_head;
      UserHeaderView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      UserNameView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all twelve child lookups have passed.
      return new Layout2Binding((ConstraintLayout) rootView, imgAppHeader, imgBg, imgSlogon,
          binding_indexDivider, indexLayout, ivQrCode2, learnShareCaptureView, recyclerView,
          tvSubTitle, tvTitle, userHead, userName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
