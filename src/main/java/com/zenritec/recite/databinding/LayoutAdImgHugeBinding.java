/*
 * Binds the huge-image ad layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. The binding's root is that parent. Its only field is a
 * SubsamplingScaleImageView found by ID v_image_huge beneath it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenritec.recite.R;

public final class LayoutAdImgHugeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SubsamplingScaleImageView vImageHuge;

  private LayoutAdImgHugeBinding(@NonNull View rootView,
      @NonNull SubsamplingScaleImageView vImageHuge) {
    this.rootView = rootView;
    this.vImageHuge = vImageHuge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdImgHugeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so parent, not a new view,
    // is passed to bind and becomes the root.
    inflater.inflate(R.layout.layout_ad_img_huge, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdImgHugeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.v_image_huge;
      SubsamplingScaleImageView vImageHuge = ViewBindings.findChildViewById(rootView, id);
      if (vImageHuge == null) {
        break missingId;
      }

      // No cast is made here, so any View, including the caller's container, can serve as the
      // root.
      return new LayoutAdImgHugeBinding(rootView, vImageHuge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
