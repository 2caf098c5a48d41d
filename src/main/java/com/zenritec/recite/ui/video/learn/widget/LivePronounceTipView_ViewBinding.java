/*
 * Binds LivePronounceTipView's three child views by id from a source view and clears them on
 * unbind. Each lookup requires a view of the given type, so a missing id or a wrong type fails in
 * the constructor.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenritec.recite.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class LivePronounceTipView_ViewBinding implements Unbinder {
  public LivePronounceTipView target;

  @UiThread
  public LivePronounceTipView_ViewBinding(LivePronounceTipView target, View source) {
    this.target = target;

    target.liveTipRoot = Utils.findRequiredViewAsType(source, R.id.live_tip_root, "field 'liveTipRoot'", LinearLayout.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePronounceTipView target = this.target;
    // unbind works only once: the second call finds target already null and throws, since the
    // reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveTipRoot = null;
    target.ivLive = null;
    target.tvLive = null;
  }
}
