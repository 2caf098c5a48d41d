/*
 * Fills in SReadFloatBar's annotated view fields from the ids declared on them, and unbind clears
 * those fields again. Each instance can be unbound once; a second call throws because target is
 * already null.
 */
package com.zenritec.recite.ui.soundread.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.RoundProgressBar;

public class SReadFloatBar_ViewBinding implements Unbinder {
  public SReadFloatBar target;

  @UiThread
  public SReadFloatBar_ViewBinding(SReadFloatBar target) {
    // With one argument, the target view is also the root that is searched for the children.
    this(target, target);
  }

  @UiThread
  public SReadFloatBar_ViewBinding(SReadFloatBar target, View source) {
    this.target = target;

    // If an id is missing or the view has the wrong type, findRequiredViewAsType fails with an
    // exception whose message names the field.
    target.mRlPlayProgress = Utils.findRequiredViewAsType(source, R.id.rl_play_progress, "field 'mRlPlayProgress'", RoundProgressBar.class);
    target.mRlPlayStatus = Utils.findRequiredViewAsType(source, R.id.rl_play_status, "field 'mRlPlayStatus'", ImageView.class);
    target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'mRlPlay'", RelativeLayout.class);
    target.mRlLevelText = Utils.findRequiredViewAsType(source, R.id.rl_level_text, "field 'mRlLevelText'", TextView.class);
    target.mRlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'mRlLevel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SReadFloatBar target = this.target;
    // target is set to null just below, so this guard makes a second unbind fail instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlPlayProgress = null;
    target.mRlPlayStatus = null;
    target.mRlPlay = null;
    target.mRlLevelText = null;
    target.mRlLevel = null;
  }
}
