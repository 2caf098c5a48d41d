/*
 * Binds the loading layout, whose RelativeLayout root holds an animation view, a nested background
 * container and two text views. bind resolves all four by ID and, before any binding exists,
 * throws naming the first missing one. The inflate methods inflate the layout detached, add it to
 * a parent only on request, and then call bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SupportLottieAnimationView iconLoading;

  /**
   * A RelativeLayout found below the root and distinct from rootView, which the child lookup never
   * matches.
   */
  @NonNull
  public final RelativeLayout loadingBgContainer;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView tv;

  private LayoutLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull SupportLottieAnimationView iconLoading,
      @NonNull RelativeLayout loadingBgContainer, @NonNull TextView subTv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iconLoading = iconLoading;
    this.loadingBgContainer = loadingBgContainer;
    this.subTv = subTv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The checks run icon_loading, loading_bg_container, sub_tv, tv; with only sub_tv and tv
    // missing, the message names sub_tv.
    missingId: {
      id = R.id.icon_loading;
      SupportLottieAnimationView iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.loading_bg_container;
      RelativeLayout loadingBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingBgContainer == null) {
        break missingId;
      }

      id = R.id.sub_tv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new LayoutLoadingBinding((RelativeLayout) rootView, iconLoading, loadingBgContainer,
          subTv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
