/*
 * Binds the layout_mnemonic_inspiration layout, a ConstraintLayout root that holds a
 * SimpleDraweeView image and two TextViews. inflate creates the tree and passes its root to bind,
 * and bind can also be called on an existing tree. Either way the result's final fields stay tied
 * to that one tree.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutMnemonicInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTag;

  private LayoutMnemonicInspirationBinding(@NonNull ConstraintLayout rootView_,
      @NonNull SimpleDraweeView iv, @NonNull ConstraintLayout rootView, @NonNull TextView tvShare,
      @NonNull TextView tvTag) {
    this.rootView_ = rootView_;
    this.iv = iv;
    this.rootView = rootView;
    this.tvShare = tvShare;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutMnemonicInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMnemonicInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached by hand, so bind receives
    // this layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_mnemonic_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMnemonicInspirationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      // The result is cast to the Fresco SimpleDraweeView, so an element of another class under
      // R.id.iv fails with ClassCastException.
      SimpleDraweeView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      // The root is cast only after the image lookup succeeds. A non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      return new LayoutMnemonicInspirationBinding(rootView2, iv, rootView2,
          tvShare, tvTag);
    }
    // The message carries the full resource name, for example com.zenritec.recite:id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
