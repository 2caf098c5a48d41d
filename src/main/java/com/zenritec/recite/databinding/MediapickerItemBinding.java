/*
 * Wraps the mediapicker_item layout, whose root is a MediaItemView, and exposes a Fresco
 * SimpleDraweeView image and a video tip image view. The inflate overloads build the tree and
 * defer to bind, which requires both children, in the order image then video_tip, before casting
 * the root and constructing the binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.media.MediaItemView;

public final class MediapickerItemBinding implements ViewBinding {
  @NonNull
  private final MediaItemView rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView videoTip;

  private MediapickerItemBinding(@NonNull MediaItemView rootView, @NonNull SimpleDraweeView image,
      @NonNull ImageView videoTip) {
    this.rootView = rootView;
    this.image = image;
    this.videoTip = videoTip;
  }

  @Override
  @NonNull
  public MediaItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mediapicker_item, parent, false);
    // Attaching is done here, after inflating detached, so the returned tree is the layout root;
    // true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video_tip;
      ImageView videoTip = ViewBindings.findChildViewById(rootView, id);
      if (videoTip == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a root of the wrong type would raise ClassCastException.
      return new MediapickerItemBinding((MediaItemView) rootView, image, videoTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
