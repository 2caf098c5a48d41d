/*
 * Binds the guide screen's video player, sound button and title bar into GuideActivity, and routes
 * clicks on the sound and skip buttons to onViewClicked. Unbind clears the fields and removes both
 * listeners, and may run only once.
 */
package com.zenritec.recite.ui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.guide.widget.GuideVideoView;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  public View imgSilenceView;

  /**
   * The skip button has no activity field; unbind uses this reference alone to detach its
   * listener.
   */
  public View imgSkipView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.guideVideoView = Utils.findRequiredViewAsType(source, R.id.jzvd, "field 'guideVideoView'", GuideVideoView.class);
    view = Utils.findRequiredView(source, R.id.img_silence, "field 'imgSilence' and method 'onViewClicked'");
    target.imgSilence = Utils.castView(view, R.id.img_silence, "field 'imgSilence'", ImageView.class);
    imgSilenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // This lookup is required even though no field takes the view, so a layout without img_skip
    // fails here.
    view = Utils.findRequiredView(source, R.id.img_skip, "method 'onViewClicked'");
    imgSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw.
    this.target = null;

    target.guideVideoView = null;
    target.imgSilence = null;
    target.rlTitleBar = null;

    // Removing the listeners drops their captured reference to the activity.
    imgSilenceView.setOnClickListener(null);
    imgSilenceView = null;
    imgSkipView.setOnClickListener(null);
    imgSkipView = null;
  }
}
