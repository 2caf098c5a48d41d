/*
 * Wires a LearnLiveView's public view fields to the child views found under a source view, and
 * clears them again later. The two-argument constructor does all the lookups, and the one-argument
 * form uses the target itself as the source. unbind nulls every field once and throws if it is
 * called a second time.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.HomeVideoCardView;

public class LearnLiveView_ViewBinding implements Unbinder {
  public LearnLiveView target;

  @UiThread
  public LearnLiveView_ViewBinding(LearnLiveView target) {
    // The target is also the root, so its own children are searched for each id.
    this(target, target);
  }

  @UiThread
  public LearnLiveView_ViewBinding(LearnLiveView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", TextView.class);
    target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_sub_heading, "field 'tvSubHeading'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", HomeVideoCardView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", SimpleDraweeView.class);
    target.videoPlaceHolder = Utils.findRequiredView(source, R.id.video_place_holder, "field 'videoPlaceHolder'");
    target.gifContainer = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gifContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnLiveView target = this.target;
    // A second unbind fails fast because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.tvSubHeading = null;
    target.tvTime = null;
    target.playerView = null;
    target.gifView = null;
    target.videoPlaceHolder = null;
    target.gifContainer = null;
  }
}
