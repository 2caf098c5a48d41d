/*
 * Provides typed access to the live video list layout: a RecyclerView liveVideoList, a
 * FixedSpringView, a StatusLayout and a TitleBar under a ConstraintLayout root. Callers either
 * inflate, which creates the tree and binds it, or bind an existing tree; both end in the same
 * four lookups. If any of the ids is absent, no instance is returned and a NullPointerException
 * names the first missing one.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityLiveVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView liveVideoList;

  @NonNull
  public final FixedSpringView springView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityLiveVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView liveVideoList, @NonNull FixedSpringView springView,
      @NonNull StatusLayout statusLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.liveVideoList = liveVideoList;
    this.springView = springView;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoListBinding bind(@NonNull View rootView) {
    int id;
    // The order live_video_list, spring_view, status_layout, title_bar decides which id is
    // reported. For example, a tree lacking spring_view and title_bar fails on spring_view.
    missingId: {
      id = R.id.live_video_list;
      RecyclerView liveVideoList = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoList == null) {
        break missingId;
      }

      id = R.id.spring_view;
      FixedSpringView springView = ViewBindings.findChildViewById(rootView, id);
      if (springView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All four lookups returned non-null views, so every @NonNull field is set when the
      // constructor runs.
      return new ActivityLiveVideoListBinding((ConstraintLayout) rootView, liveVideoList,
          springView, statusLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
