/*
 * Wires VideoDubView to its countdown, recording and result views in ButterKnife style. Only the
 * right button gets a click handler, which calls the view's no-argument onClick through a
 * debouncing listener. unbind nulls every bound field, detaches that listener and may run only
 * once.
 */
package com.zenritec.recite.ui.video.dub;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.RoundProgressBar;

public class VideoDubView_ViewBinding implements Unbinder {
  public VideoDubView target;

  /**
   * This is the only view kept, because it is the only one with a listener to detach.
   */
  public View tvRightBtnView;

  @UiThread
  public VideoDubView_ViewBinding(VideoDubView target) {
    // Uses the target as the source, for a view that holds its own inflated children.
    this(target, target);
  }

  @UiThread
  public VideoDubView_ViewBinding(final VideoDubView target, View source) {
    this.target = target;

    View view;
    target.mCountdownProgress = Utils.findRequiredViewAsType(source, R.id.countdown_progress, "field 'mCountdownProgress'", RoundProgressBar.class);
    target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mTvCountdown'", TextView.class);
    // The countdown elements are grouped in a ConstraintLayout Group, so they can be shown or
    // hidden together.
    target.mLayoutCountdown = Utils.findRequiredViewAsType(source, R.id.layout_countdown, "field 'mLayoutCountdown'", Group.class);
    target.mTvCountdownNum = Utils.findRequiredViewAsType(source, R.id.tv_countdown_num, "field 'mTvCountdownNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'mTvRightBtn' and method 'onClick'");
    target.mTvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'mTvRightBtn'", TextView.class);
    tvRightBtnView = view;
    // Calls onClick with no argument, unlike DubResultView, because there is only one clickable
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The nested result panel is only assigned to a field here, since DubResultView binds its own
    // children in its constructor.
    target.mVDubResult = Utils.findRequiredViewAsType(source, R.id.v_dubResult, "field 'mVDubResult'", DubResultView.class);
    target.mImgRecording = Utils.findRequiredViewAsType(source, R.id.img_recording, "field 'mImgRecording'", LottieAnimationView.class);
    target.mRecodingLayout = Utils.findRequiredViewAsType(source, R.id.recoding_layout, "field 'mRecodingLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDubView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountdownProgress = null;
    target.mTvCountdown = null;
    target.mLayoutCountdown = null;
    target.mTvCountdownNum = null;
    target.mTvRightBtn = null;
    target.mVDubResult = null;
    target.mImgRecording = null;
    target.mRecodingLayout = null;

    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
  }
}
