/*
 * Wraps the inflated share-image dialog layout and exposes its child views as final fields. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up every required
 * child in a fixed order and constructs the binding only once all are found; otherwise it throws,
 * naming the first missing ID. An instance holds nothing but these view references.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.share.widget.LoadingView;
import com.zenritec.recite.share.widget.ShareGroupView;
import com.wm.shadow.CustomShadowLayout;

/**
 * Instances come only from bind, so every public field is non-null once a binding exists.
 */
public final class LayoutShareImageDialogBinding implements ViewBinding {
  /**
   * This is the same object as the public rootView field, because bind passes the cast root for
   * both. getRoot() and rootView are therefore interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final CustomShadowLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutScrollTip;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingView saveLoading;

  @NonNull
  public final SubsamplingScaleImageView shareImage;

  @NonNull
  public final ShareGroupView shareView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private so that bind is the only way in. It stores the references without
   * checking them, relying on bind having verified each one.
   */
  private LayoutShareImageDialogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout container, @NonNull ImageView imgLeft,
      @NonNull CustomShadowLayout layoutContainer, @NonNull LinearLayout layoutScrollTip,
      @NonNull ConstraintLayout rootView, @NonNull LoadingView saveLoading,
      @NonNull SubsamplingScaleImageView shareImage, @NonNull ShareGroupView shareView,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.container = container;
    this.imgLeft = imgLeft;
    this.layoutContainer = layoutContainer;
    this.layoutScrollTip = layoutScrollTip;
    this.rootView = rootView;
    this.saveLoading = saveLoading;
    this.shareImage = shareImage;
    this.shareView = shareView;
    this.titleBar = titleBar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutShareImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent-based layout params
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit it, while false defers
    // attaching so the root can be attached afterwards. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_share_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareImageDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block gives every failure one exit. Each step stores its ID in id before
    // searching, so a break leaves id at exactly the view that was absent. For example, if both
    // tv_right and tv_title are missing, the search stops at tv_right and reports that one.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.layout_container;
      CustomShadowLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_scroll_tip;
      LinearLayout layoutScrollTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollTip == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. A root that is not a ConstraintLayout
      // throws ClassCastException here, but only after the four lookups above have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.save_loading;
      LoadingView saveLoading = ViewBindings.findChildViewById(rootView, id);
      if (saveLoading == null) {
        break missingId;
      }

      id = R.id.share_image;
      SubsamplingScaleImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_view;
      ShareGroupView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned a view.
      return new LayoutShareImageDialogBinding((ConstraintLayout) rootView, container, imgLeft,
          layoutContainer, layoutScrollTip, rootLayout, saveLoading, shareImage, shareView, titleBar,
          tvRight, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like ":id/img_left" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
