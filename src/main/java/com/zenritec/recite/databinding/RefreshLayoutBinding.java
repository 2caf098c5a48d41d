/*
 * Binds the refresh_layout view tree: a LinearLayout root, a SupportLottieAnimationView with ID
 * icon_loading, and a LinearLayout and TextView for the loading-fail state. The inflate overloads
 * build the tree and call bind, which resolves the three children in a fixed order and then
 * constructs the binding, so a returned instance never has a null field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;

/**
 * A view binding class for the view {@code R.layout.refresh_layout}.
 */
public final class RefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SupportLottieAnimationView iconLoading;

  @NonNull
  public final LinearLayout llLoadingFail;

  @NonNull
  public final TextView tvLoadingFail;

  private RefreshLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SupportLottieAnimationView iconLoading, @NonNull LinearLayout llLoadingFail,
      @NonNull TextView tvLoadingFail) {
    this.rootView = rootView;
    this.iconLoading = iconLoading;
    this.llLoadingFail = llLoadingFail;
    this.tvLoadingFail = tvLoadingFail;
  }

  @NonNull
  public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return RefreshLayoutBinding.bind(root);
  }

  @NonNull
  public static RefreshLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order fixes which ID is reported when several are missing: if icon_loading and
    // tv_loading_fail are both absent, only icon_loading is named, because the first break leaves
    // the block.
    missingId: {
      id = R.id.icon_loading;
      SupportLottieAnimationView iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.ll_loading_fail;
      LinearLayout llLoadingFail = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingFail == null) {
        break missingId;
      }

      id = R.id.tv_loading_fail;
      TextView tvLoadingFail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingFail == null) {
        break missingId;
      }

      return new RefreshLayoutBinding((LinearLayout) rootView, iconLoading, llLoadingFail,
          tvLoadingFail);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
