/*
 * Holds the two required children of R.layout.layout_common_header_view, a Fresco SimpleDraweeView
 * and an ImageView, under a ConstraintLayout root. inflate feeds the new tree into bind. bind
 * returns a holder only after both id lookups succeed; otherwise it throws, naming the missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutCommonHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView headerView;

  @NonNull
  public final ImageView ivVipSign;

  /**
   * Only bind calls this, after null-checking both views, so the fields never hold null.
   */
  private LayoutCommonHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView headerView, @NonNull ImageView ivVipSign) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ivVipSign = ivVipSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; the root joins the parent only through
    // the addView call below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // header_view is looked up first, so if both views are absent the exception names header_view,
    // not iv_vip_sign.
    missingId: {
      id = R.id.header_view;
      SimpleDraweeView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_vip_sign;
      ImageView ivVipSign = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSign == null) {
        break missingId;
      }

      return new LayoutCommonHeaderViewBinding((ConstraintLayout) rootView, headerView, ivVipSign);
    }
    // The id left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
