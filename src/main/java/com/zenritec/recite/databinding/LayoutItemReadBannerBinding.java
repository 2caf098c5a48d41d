/*
 * Binds layout_item_read_banner: a FrameLayout root holding a BannerLayout and a ConstraintLayout
 * container, both required. inflate builds the tree and calls bind, which looks up the two ids in
 * order and returns a populated binding, or throws with the first id not found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.wm.banner.BannerLayout;

public final class LayoutItemReadBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerLayout banner;

  @NonNull
  public final ConstraintLayout bannerContainer;

  private LayoutItemReadBannerBinding(@NonNull FrameLayout rootView, @NonNull BannerLayout banner,
      @NonNull ConstraintLayout bannerContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemReadBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemReadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. The explicit addView below attaches the view, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_read_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemReadBannerBinding bind(@NonNull View rootView) {
    int id;
    // banner is checked before banner_container, so if both are absent the message names banner
    // only.
    missingId: {
      id = R.id.banner;
      BannerLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_container;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new LayoutItemReadBannerBinding((FrameLayout) rootView, banner, bannerContainer);
    }
    // Runs only after a break; id then holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
