/*
 * Binds R.layout.fragmen_live_player, a ConstraintLayout root holding a LiveVideoProxyView, a
 * SupportLottieAnimationView, a FrameLayout and a StatusLayout. The root is stored twice:
 * privately as rootLayout, which getRoot returns, and publicly as rootView. Bind looks up the four
 * children in a fixed order, stops at the first missing one and throws a NullPointerException
 * naming it.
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
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.SupportLottieAnimationView;
import com.melmemex.livevideo.LiveVideoProxyView;

public final class FragmenLivePlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LiveVideoProxyView liveVideoView;

  @NonNull
  public final SupportLottieAnimationView loading;

  @NonNull
  public final FrameLayout rlControllerContainer;

  /**
   * The same object as rootLayout and getRoot, exposed under this name for callers that read
   * fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusLayout statusLayout;

  private FragmenLivePlayerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LiveVideoProxyView liveVideoView, @NonNull SupportLottieAnimationView loading,
      @NonNull FrameLayout rlControllerContainer, @NonNull ConstraintLayout rootView,
      @NonNull StatusLayout statusLayout) {
    this.rootLayout = rootLayout;
    this.liveVideoView = liveVideoView;
    this.loading = loading;
    this.rlControllerContainer = rlControllerContainer;
    this.rootView = rootView;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmenLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmen_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenLivePlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first in this
      // sequence is reported.
      id = R.id.live_video_view;
      LiveVideoProxyView liveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoView == null) {
        break missingId;
      }

      id = R.id.loading;
      SupportLottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rl_controller_container;
      FrameLayout rlControllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlControllerContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // the root and would not find the root itself.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // Because id is reassigned only after the root cast, a wrong root type fails with
      // ClassCastException here, before status_layout is checked.
      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as a fresh cast and once as rootView1, so
      // both fields hold the same view.
      return new FragmenLivePlayerBinding((ConstraintLayout) rootView, liveVideoView, loading,
          rlControllerContainer, rootView1, statusLayout);
    }
    // id holds whichever of the four IDs failed last; for example, a missing loading view yields a
    // message ending in id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
