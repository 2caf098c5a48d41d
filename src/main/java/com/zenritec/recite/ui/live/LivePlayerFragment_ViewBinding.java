/*
 * Connects LivePlayerFragment's video view, controller container, status layout and loading
 * animation to views looked up by id in source, each required to exist with the given type. unbind
 * sets all four fields back to null.
 */
package com.zenritec.recite.ui.live;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.melmemex.livevideo.LiveVideoProxyView;

public class LivePlayerFragment_ViewBinding implements Unbinder {
  public LivePlayerFragment target;

  @UiThread
  public LivePlayerFragment_ViewBinding(LivePlayerFragment target, View source) {
    this.target = target;

    target.liveVideoProxyView = Utils.findRequiredViewAsType(source, R.id.live_video_view, "field 'liveVideoProxyView'", LiveVideoProxyView.class);
    target.mControllerContainer = Utils.findRequiredViewAsType(source, R.id.rl_controller_container, "field 'mControllerContainer'", FrameLayout.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayerFragment target = this.target;
    // A second call throws because target was nulled on the first, so the fields are cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveVideoProxyView = null;
    target.mControllerContainer = null;
    target.mStatusLayout = null;
    target.loading = null;
  }
}
