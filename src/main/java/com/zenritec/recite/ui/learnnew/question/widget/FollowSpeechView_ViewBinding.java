/*
 * Connects a FollowSpeechView's fields to views inside a source view using the Butter Knife
 * library, and wires four of those views to the target's onViewClicked handlers. The two-argument
 * constructor looks up each id, casts the view to the field's type and stores it on the target.
 * The stop-record, unknown, skip and next views are also kept in this object's own fields. unbind
 * reverses all of it and may be called only once per binding.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.speechgame.view.SoundEffectView;
import com.zenritec.recite.widget.avatar.RoundImageView;

public class FollowSpeechView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public FollowSpeechView target;

  /**
   * This and the three View fields below hold the clickable views, so unbind can detach their
   * listeners after the target's fields are nulled.
   */
  public View stopRecordView;

  public View unknownView;

  public View skipView;

  public View nextView;

  @UiThread
  public FollowSpeechView_ViewBinding(FollowSpeechView target) {
    // Searches the target itself for the ids, so the target's layout must already be inflated into
    // it.
    this(target, target);
  }

  @UiThread
  public FollowSpeechView_ViewBinding(final FollowSpeechView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has the wrong type, and the
    // quoted description names the field in that error, so every bound view is required.
    target.beginSpeechContainer = Utils.findRequiredViewAsType(source, R.id.begin_speech_container, "field 'beginSpeechContainer'", ConstraintLayout.class);
    target.pressScaledView = Utils.findRequiredViewAsType(source, R.id.img_begin_speech, "field 'pressScaledView'", TextView.class);
    // Found without a cast first, so the same View reference can be cast into the field and also
    // kept in stopRecordView for listener removal.
    view = Utils.findRequiredView(source, R.id.icon_stop_record, "field 'imgStopRecord' and method 'onViewClicked'");
    target.imgStopRecord = Utils.castView(view, R.id.icon_stop_record, "field 'imgStopRecord'", TextView.class);
    stopRecordView = view;
    // Handlers override doClick from DebouncingOnClickListener rather than onClick. Each one
    // forwards to the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so this view keeps the target reachable until
        // unbind clears the listener.
        target.onViewClicked(p0);
      }
    });
        target.mRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.round_progress_bar, "field 'mRoundProgressBar'", ProgressBar.class);
        target.tvStopSpeech = Utils.findRequiredViewAsType(source, R.id.tv_stop_speech, "field 'tvStopSpeech'", TextView.class);
        target.tvLoadSpeech = Utils.findRequiredViewAsType(source, R.id.tv_load_speech, "field 'tvLoadSpeech'", TextView.class);
        // Bound as a plain View, so no type cast is applied to this one.
        target.resultImgLayout = Utils.findRequiredView(source, R.id.result_img_layout, "field 'resultImgLayout'");
        target.mWave1 = Utils.findRequiredViewAsType(source, R.id.wave1, "field 'mWave1'", SoundEffectView.class);
        target.mWave2 = Utils.findRequiredViewAsType(source, R.id.wave2, "field 'mWave2'", SoundEffectView.class);
        target.stopSpeechContainer = Utils.findRequiredViewAsType(source, R.id.stop_speech_container, "field 'stopSpeechContainer'", ConstraintLayout.class);
        target.loadSpeech = Utils.findRequiredViewAsType(source, R.id.load_speech, "field 'loadSpeech'", LottieAnimationView.class);
        target.loadSpeechContainer = Utils.findRequiredViewAsType(source, R.id.load_speech_container, "field 'loadSpeechContainer'", ConstraintLayout.class);
        target.imgFollowSpeechResult1 = Utils.findRequiredViewAsType(source, R.id.img_follow_speech_result1, "field 'imgFollowSpeechResult1'", ImageView.class);
        target.imgFollowSpeechResult2 = Utils.findRequiredViewAsType(source, R.id.img_follow_speech_result2, "field 'imgFollowSpeechResult2'", ImageView.class);
        target.mOptionRoot = Utils.findRequiredViewAsType(source, R.id.bg_option_root, "field 'mOptionRoot'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_unknown, "field 'tvUnknown' and method 'onViewClicked'");
        target.tvUnknown = Utils.castView(view, R.id.tv_unknown, "field 'tvUnknown'", TextView.class);
    unknownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onViewClicked'");
        target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The next button calls the no-argument onViewClicked overload, so unlike the other three
        // handlers this one does not pass the clicked view.
        target.onViewClicked();
      }
    });
        target.mAnimation = Utils.findRequiredViewAsType(source, R.id.ani_view, "field 'mAnimation'", SimpleDraweeView.class);
        target.mAniLayout = Utils.findRequiredViewAsType(source, R.id.animation_layout, "field 'mAniLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowSpeechView target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy is used for the field resets below.
    this.target = null;

    // Dropping every view reference lets the view tree be collected even if the target object
    // lives on.
    target.beginSpeechContainer = null;
    target.pressScaledView = null;
    target.imgStopRecord = null;
    target.mRoundProgressBar = null;
    target.tvStopSpeech = null;
    target.tvLoadSpeech = null;
    target.resultImgLayout = null;
    target.mWave1 = null;
    target.mWave2 = null;
    target.stopSpeechContainer = null;
    target.loadSpeech = null;
    target.loadSpeechContainer = null;
    target.imgFollowSpeechResult1 = null;
    target.imgFollowSpeechResult2 = null;
    target.mOptionRoot = null;
    target.tvUnknown = null;
    target.mTvSkip = null;
    target.mTvNext = null;
    target.mAnimation = null;
    target.mAniLayout = null;

    // Removing the listeners breaks the view-to-target reference the anonymous listeners hold, and
    // the stored views are then released as well.
    stopRecordView.setOnClickListener(null);
    stopRecordView = null;
    unknownView.setOnClickListener(null);
    unknownView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
