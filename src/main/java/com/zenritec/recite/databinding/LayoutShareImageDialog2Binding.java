/*
 * Binds the second share-image dialog layout to typed fields. The layout has a title bar with a
 * back image, a title and a right-hand text, a content container, a ShareGroupView and a save
 * LoadingView. inflate builds the tree and passes the root to bind. bind finds each child by ID in
 * a fixed order and throws naming the first absent one. The root ConstraintLayout is kept both as
 * the private rootView_, which getRoot returns, and as the public rootView field, and both refer
 * to the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.share.widget.LoadingView;
import com.zenritec.recite.share.widget.ShareGroupView;

public final class LayoutShareImageDialog2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingView saveLoading;

  @NonNull
  public final ShareGroupView shareView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutShareImageDialog2Binding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout container, @NonNull ImageView imgLeft,
      @NonNull ConstraintLayout rootView, @NonNull LoadingView saveLoading,
      @NonNull ShareGroupView shareView, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.container = container;
    this.imgLeft = imgLeft;
    this.rootView = rootView;
    this.saveLoading = saveLoading;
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
  public static LayoutShareImageDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareImageDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attach is always false in this call. Adding to
    // the parent happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_image_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareImageDialog2Binding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order container, img_left, save_loading, share_view, title_bar,
    // tv_right, tv_title. id holds the most recent one tried, so an early break leaves it naming
    // the missing child, for example share_view when only that view is absent.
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

      // The root is taken by cast instead of an ID lookup and becomes the rootView field. A top
      // view that is not a ConstraintLayout throws ClassCastException here, after container and
      // img_left have already been found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.save_loading;
      LoadingView saveLoading = ViewBindings.findChildViewById(rootView, id);
      if (saveLoading == null) {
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

      // The same cast root is passed twice, filling both rootView_ and rootView, so getRoot() and
      // the public field always return one object.
      return new LayoutShareImageDialog2Binding(rootView_, container, imgLeft,
          rootView_, saveLoading, shareView, titleBar, tvRight, tvTitle);
    }
    // Reached only through a break. The resource name of the failing ID is appended to the fixed
    // prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
