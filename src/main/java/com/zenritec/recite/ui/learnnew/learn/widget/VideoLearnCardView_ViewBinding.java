/*
 * Binds the card's player view for ButterKnife: the constructor finds the required video_player
 * view under the source view and stores it in the card, and unbind clears it once, throwing if it
 * is called again.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPlayerView;

public class VideoLearnCardView_ViewBinding implements Unbinder {
  public VideoLearnCardView target;

  @UiThread
  public VideoLearnCardView_ViewBinding(VideoLearnCardView target) {
    // The card itself serves as the root view to search.
    this(target, target);
  }

  @UiThread
  public VideoLearnCardView_ViewBinding(VideoLearnCardView target, View source) {
    this.target = target;

    // Fails if the inflated layout has no view with this id or it is not a PWPlayerView.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", PWPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLearnCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
  }
}
