/*
 * Binds layout_item_banner_land, whose root is a BannerLayoutContainer rather than a
 * ConstraintLayout, with one BannerLayout child under banner_layout. bind looks up the child, then
 * casts the root to BannerLayoutContainer, so getRoot returns that exact type. A missing child
 * ends in a NullPointerException with its resource name. A root of another class ends in a
 * ClassCastException.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BannerLayoutContainer;
import com.wm.banner.BannerLayout;

public final class LayoutItemBannerLandBinding implements ViewBinding {
  @NonNull
  private final BannerLayoutContainer rootView;

  @NonNull
  public final BannerLayout bannerLayout;

  private LayoutItemBannerLandBinding(@NonNull BannerLayoutContainer rootView,
      @NonNull BannerLayout bannerLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public BannerLayoutContainer getRoot() {
    // Returns the BannerLayoutContainer type, which narrows the View return type of
    // ViewBinding.getRoot, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutItemBannerLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBannerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only builds layout params from the root's attributes. Attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.layout_item_banner_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBannerLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner_layout;
      BannerLayout bannerLayout = (BannerLayout) ViewBindings.findChildViewById(rootView,
          R.id.banner_layout);
      if (bannerLayout == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a missing banner_layout is reported before a wrong
      // root type.
      return new LayoutItemBannerLandBinding((BannerLayoutContainer) rootView, bannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
