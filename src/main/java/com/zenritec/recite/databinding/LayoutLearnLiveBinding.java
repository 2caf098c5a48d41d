/*
 * Gives typed access to the views of layout_learn_live so callers need no lookups of their own.
 * Both inflate methods build the view tree and hand it to bind. bind looks up each required child
 * by id in a fixed order and passes them all to the private constructor, with the root itself
 * serving as the container field. If any lookup finds nothing, the chain stops and bind throws an
 * exception naming that id, so a returned binding always holds every view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.HomeVideoCardView;

/**
 * A view binding class for the layout file layout_learn_live.xml.
 */
public final class LayoutLearnLiveBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; it is the same object as the public container
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout gifContainer;

  @NonNull
  public final SimpleDraweeView gifView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final HomeVideoCardView playerView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final CardView videoContainer;

  @NonNull
  public final View videoPlaceHolder;

  private LayoutLearnLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout gifContainer,
      @NonNull SimpleDraweeView gifView, @NonNull LinearLayout infoContainer,
      @NonNull HomeVideoCardView playerView, @NonNull TextView tvHeading,
      @NonNull TextView tvSubHeading, @NonNull TextView tvTime, @NonNull CardView videoContainer,
      @NonNull View videoPlaceHolder) {
    this.rootView = rootView;
    this.container = container;
    this.gifContainer = gifContainer;
    this.gifView = gifView;
    this.infoContainer = infoContainer;
    this.playerView = playerView;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
    this.tvTime = tvTime;
    this.videoContainer = videoContainer;
    this.videoPlaceHolder = videoPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root, and nothing is
    // attached; the caller places getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs. The parent only supplies layout parameters here. When attachToParent is
    // true, the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_learn_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearnLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container gets no lookup: the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup so that, on a break, it still holds the id that was not
      // found; only the first missing view in this order is reported.
      id = R.id.gif_container;
      LinearLayout gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.gif_view;
      SimpleDraweeView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      HomeVideoCardView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_container;
      CardView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_place_holder;
      View videoPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceHolder == null) {
        break missingId;
      }

      return new LayoutLearnLiveBinding((ConstraintLayout) rootView, container, gifContainer,
          gifView, infoContainer, playerView, tvHeading, tvSubHeading, tvTime, videoContainer,
          videoPlaceHolder);
    }
    // Reached only through a break. For example, if gif_view is absent, id still holds
    // R.id.gif_view and the message ends with a name of the form package:id/gif_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
