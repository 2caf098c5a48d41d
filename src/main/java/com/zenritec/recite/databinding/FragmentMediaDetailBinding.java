/*
 * Holds typed references to the views of the fragment_media_detail layout under a ConstraintLayout
 * root: an InterceptFrameLayout, a PhotoDraweeView, an ImageView, a SupportLottieAnimationView, a
 * SeekBar and a VideoViewProxy. Both inflate methods inflate the layout and pass its root to bind.
 * bind checks that each of the six children exists before constructing the binding, and throws a
 * NullPointerException naming the first missing ID otherwise.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.InterceptFrameLayout;
import com.zenritec.recite.widget.SupportLottieAnimationView;
import com.zenritec.recite.widget.img.photodraweeview.PhotoDraweeView;
import com.melmemex.livevideo.proxy.VideoViewProxy;

public final class FragmentMediaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InterceptFrameLayout imageContainer;

  @NonNull
  public final PhotoDraweeView ivInspirationView;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final SupportLottieAnimationView videoLoading;

  @NonNull
  public final SeekBar videoProgress;

  @NonNull
  public final VideoViewProxy videoViewContainer;

  /**
   * Private, so instances are built only by bind once all six lookups have succeeded.
   */
  private FragmentMediaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull InterceptFrameLayout imageContainer, @NonNull PhotoDraweeView ivInspirationView,
      @NonNull ImageView ivVideoPlay, @NonNull SupportLottieAnimationView videoLoading,
      @NonNull SeekBar videoProgress, @NonNull VideoViewProxy videoViewContainer) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.ivInspirationView = ivInspirationView;
    this.ivVideoPlay = ivVideoPlay;
    this.videoLoading = videoLoading;
    this.videoProgress = videoProgress;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than the parent, so bind receives the layout
    // it expects. The parent still supplies layout parameters. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_media_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null breaks out of the block, skipping the
    // constructor. For example, if video_progress is missing, id is left at R.id.video_progress
    // and video_view_container is never searched for.
    missingId: {
      id = R.id.image_container;
      InterceptFrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_inspiration_view;
      PhotoDraweeView ivInspirationView = ViewBindings.findChildViewById(rootView, id);
      if (ivInspirationView == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.video_loading;
      SupportLottieAnimationView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_progress;
      SeekBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_view_container;
      VideoViewProxy videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentMediaDetailBinding((ConstraintLayout) rootView, imageContainer,
          ivInspirationView, ivVideoPlay, videoLoading, videoProgress, videoViewContainer);
    }
    // The ID left in id is turned into its resource name, so the exception text identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
