/*
 * Binds the normal-image ad layout by inflating it directly into a required parent container,
 * which then serves as the binding's root. The only child it exposes is a SimpleDraweeView with ID
 * v_image_normal. bind throws a NullPointerException naming that ID when it cannot be found under
 * the root.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutAdImgNormalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView vImageNormal;

  private LayoutAdImgNormalBinding(@NonNull View rootView,
      @NonNull SimpleDraweeView vImageNormal) {
    this.rootView = rootView;
    this.vImageNormal = vImageNormal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdImgNormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", since there is no other root
    // to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_ad_img_normal, parent);
    // Binds against parent because the layout's views now live directly inside it.
    return bind(parent);
  }

  @NonNull
  public static LayoutAdImgNormalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.v_image_normal;
      SimpleDraweeView vImageNormal = ViewBindings.findChildViewById(rootView, id);
      if (vImageNormal == null) {
        break missingId;
      }

      // No cast: the root stays a plain View, matching getRoot's return type.
      return new LayoutAdImgNormalBinding(rootView, vImageNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
