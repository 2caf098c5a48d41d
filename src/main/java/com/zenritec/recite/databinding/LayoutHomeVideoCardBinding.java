/*
 * Binds layout_home_video_card, whose content is inflated straight into a caller-given parent. The
 * binding's root is therefore that parent rather than a new view, and bind finds the PWPlayerView
 * inside it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPlayerView;

public final class LayoutHomeVideoCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PWPlayerView videoPlayer;

  private LayoutHomeVideoCardBinding(@NonNull View rootView, @NonNull PWPlayerView videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException named parent before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent at once, which is why the result is
    // discarded and bind receives parent.
    inflater.inflate(R.layout.layout_home_video_card, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHomeVideoCardBinding bind(@NonNull View rootView) {
    int id = R.id.video_player;
    PWPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
    if (videoPlayer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView stays a plain View with no cast, since it is whatever container was passed in.
    return new LayoutHomeVideoCardBinding(rootView, videoPlayer);
  }
}
