/*
 * Binds a layout with one PWPlayerView, using as root the parent it was inflated into rather than
 * a view of its own. inflate attaches the layout's content to the parent and then binds the
 * parent, so getRoot returns that parent.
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

import java.util.Objects;

public final class LayoutVideoLearnCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PWPlayerView videoPlayer;

  private LayoutVideoLearnCardBinding(@NonNull View rootView, @NonNull PWPlayerView videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoLearnCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null, because the content is attached into it and it becomes the binding's
    // root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(R.layout.layout_video_learn_card, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoLearnCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_player;
      // The lookup searches all of parent's children, so if parent already held another view with
      // id video_player, the one under the earliest child is returned.
      PWPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new LayoutVideoLearnCardBinding(rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
