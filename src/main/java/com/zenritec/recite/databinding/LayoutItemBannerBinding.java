/*
 * Binds layout_item_banner: a ConstraintLayout root wrapping one BannerLayout from the
 * com.wm.banner library. inflate builds the tree and passes it to bind. bind finds banner_layout,
 * casts the root and returns the holder, or throws a NullPointerException naming banner_layout
 * when that view is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.wm.banner.BannerLayout;

public final class LayoutItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerLayout bannerLayout;

  private LayoutItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerLayout bannerLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attachment is left to the addView
    // below, so bind gets the inflated root itself.
    View root = inflater.inflate(R.layout.layout_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // LayoutItemBannerLandBinding looks up the same id; the two bindings differ only in their
      // layout and in the root type cast.
      id = R.id.banner_layout;
      BannerLayout bannerLayout = (BannerLayout) ViewBindings.findChildViewById(rootView,
          R.id.banner_layout);
      if (bannerLayout == null) {
        break missingId;
      }

      // The root is cast without a check; a root other than ConstraintLayout throws
      // ClassCastException after the banner was found.
      return new LayoutItemBannerBinding((ConstraintLayout) rootView, bannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
