/*
 * Binds the item_im_fake_text_receive layout to typed fields. inflate creates the views without
 * attaching them unless asked, then bind finds the ShapeableImageView ivOtherAvatar and the
 * TextView tvTextReceived under the ConstraintLayout root. All fields are final, so a holder
 * always points at the one tree it was built from; callers reach that tree through the public
 * fields and getRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

public final class ItemImFakeTextReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivOtherAvatar;

  @NonNull
  public final TextView tvTextReceived;

  private ItemImFakeTextReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivOtherAvatar, @NonNull TextView tvTextReceived) {
    this.rootView = rootView;
    this.ivOtherAvatar = ivOtherAvatar;
    this.tvTextReceived = tvTextReceived;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImFakeTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImFakeTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned View is the layout's own root, not the parent.
    // The manual addView below is what attaches it, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_im_fake_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImFakeTextReceiveBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById returns null rather than throwing when the ID is absent. The typed
      // assignment needs the layout to declare a ShapeableImageView, or a subclass, at that ID;
      // any other class throws ClassCastException here.
      ShapeableImageView ivOtherAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_other_avatar);
      if (ivOtherAvatar == null) {
        id = R.id.iv_other_avatar;
        break missingId;
      }

      TextView tvTextReceived = ViewBindings.findChildViewById(rootView, R.id.tv_text_received);
      if (tvTextReceived == null) {
        id = R.id.tv_text_received;
        break missingId;
      }

      return new ItemImFakeTextReceiveBinding((ConstraintLayout) rootView, ivOtherAvatar,
          tvTextReceived);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
