/*
 * Binds the live-detail layout, exposing a DrawerLayout and two FrameLayouts held as
 * liveHistoryContainer and livePlayerContainer. bind looks each one up by id beneath the root, in
 * that order, and throws NullPointerException with the first missing resource name. The inflate
 * overloads only create the view tree and pass its root on. The root is typed as ConstraintLayout
 * and returned unchanged by getRoot.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ActivityLiveDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawerLayout drawerView;

  @NonNull
  public final FrameLayout liveHistoryContainer;

  @NonNull
  public final FrameLayout livePlayerContainer;

  private ActivityLiveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawerLayout drawerView, @NonNull FrameLayout liveHistoryContainer,
      @NonNull FrameLayout livePlayerContainer) {
    this.rootView = rootView;
    this.drawerView = drawerView;
    this.liveHistoryContainer = liveHistoryContainer;
    this.livePlayerContainer = livePlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that inflate returns it rather than the parent, then
    // added by hand if requested.
    View root = inflater.inflate(R.layout.activity_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the root's descendants, so the drawer and containers
    // need not be direct children of the root.
    missingId: {
      id = R.id.drawer_view;
      DrawerLayout drawerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerView == null) {
        break missingId;
      }

      id = R.id.live_history_container;
      FrameLayout liveHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveHistoryContainer == null) {
        break missingId;
      }

      id = R.id.live_player_container;
      FrameLayout livePlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (livePlayerContainer == null) {
        break missingId;
      }

      return new ActivityLiveDetailBinding((ConstraintLayout) rootView, drawerView,
          liveHistoryContainer, livePlayerContainer);
    }
    // Reached only through a break, at which point id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
