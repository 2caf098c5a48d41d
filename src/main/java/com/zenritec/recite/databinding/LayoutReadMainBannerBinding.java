/*
 * Wraps the reading main banner layout, a RelativeLayout root holding a SimpleDraweeView image and
 * a CustomShadowLayout. inflate creates the tree from layout_read_main_banner and hands its root
 * to bind. bind finds both views by id and builds the binding, or throws with the resource name of
 * the missing one.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.wm.shadow.CustomShadowLayout;

public final class LayoutReadMainBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final CustomShadowLayout shadow;

  private LayoutReadMainBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView img, @NonNull CustomShadowLayout shadow) {
    this.rootView = rootView;
    this.img = img;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the returned view is the banner's root. Attaching is
    // done by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_read_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadMainBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // img is checked before shadow, so if both are missing the error names only img.
    missingId: {
      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.shadow;
      CustomShadowLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new LayoutReadMainBannerBinding((RelativeLayout) rootView, img, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
