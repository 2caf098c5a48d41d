/*
 * Wraps the layout_simple_card_bg layout, a FrameLayout root containing a Fresco SimpleDraweeView,
 * in a holder that exposes that image view as imVideoCover. Inflation goes through the
 * three-argument inflate, which passes the created root to bind. bind finds the cover view by id
 * and throws if it is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutSimpleCardBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView imVideoCover;

  private LayoutSimpleCardBgBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView imVideoCover) {
    this.rootView = rootView;
    this.imVideoCover = imVideoCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; passing false means the inflated FrameLayout, not
    // the parent, comes back and is given to bind.
    View root = inflater.inflate(R.layout.layout_simple_card_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardBgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.im_video_cover;
      SimpleDraweeView imVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imVideoCover == null) {
        break missingId;
      }

      return new LayoutSimpleCardBgBinding((FrameLayout) rootView, imVideoCover);
    }
    // Reached only through the break, so id still holds R.id.im_video_cover. getResourceName turns
    // it into the package:type/entry form, ending in id/im_video_cover, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
