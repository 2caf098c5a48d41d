/*
 * Binds the net_status_meaing_card_loading_layout layout, whose root is a ShimmerFrameLayout
 * containing one ImageView. inflate builds the tree and bind looks up that single child, returning
 * a holder or throwing if it is absent.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenritec.recite.R;

public final class NetStatusMeaingCardLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView icLoading;

  private NetStatusMeaingCardLoadingLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView icLoading) {
    this.rootView = rootView;
    this.icLoading = icLoading;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetStatusMeaingCardLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetStatusMeaingCardLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the ShimmerFrameLayout itself and not the parent. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.net_status_meaing_card_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetStatusMeaingCardLoadingLayoutBinding bind(@NonNull View rootView) {
    // With one lookup, a failure always reports ic_loading.
    int id;
    missingId: {
      id = R.id.ic_loading;
      ImageView icLoading = ViewBindings.findChildViewById(rootView, id);
      if (icLoading == null) {
        break missingId;
      }

      // The cast needs the root to be a ShimmerFrameLayout. A view of any other class throws
      // ClassCastException.
      return new NetStatusMeaingCardLoadingLayoutBinding((ShimmerFrameLayout) rootView, icLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
