/*
 * Connects VideoSpeechView's annotated fields to views found by id in a source view, and routes
 * taps on the start and stop buttons to target.onClick. The constructor fills every field and
 * keeps the two button views. That lets unbind later null the fields and detach their listeners,
 * and unbind works once per binding.
 */
package com.zenritec.recite.ui.video.speechgame.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.RoundProgressBar;

public class VideoSpeechView_ViewBinding implements Unbinder {
  public VideoSpeechView target;

  public View startRecordButton;

  public View stopRecordButton;

  @UiThread
  public VideoSpeechView_ViewBinding(VideoSpeechView target) {
    // Uses the target itself as the source, so ids are looked up among the children inflated into
    // it.
    this(target, target);
  }

  @UiThread
  public VideoSpeechView_ViewBinding(final VideoSpeechView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain each of these views.
    view = Utils.findRequiredView(source, R.id.img_start_record, "field 'mImgStartRecord' and method 'onClick'");
    target.mImgStartRecord = Utils.castView(view, R.id.img_start_record, "field 'mImgStartRecord'", ImageView.class);
    startRecordButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on either button
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWave1 = Utils.findRequiredViewAsType(source, R.id.wave1, "field 'mWave1'", SoundEffectView.class);
    target.mWave2 = Utils.findRequiredViewAsType(source, R.id.wave2, "field 'mWave2'", SoundEffectView.class);
    view = Utils.findRequiredView(source, R.id.img_stop_record, "field 'mImgStopRecord' and method 'onClick'");
    target.mImgStopRecord = Utils.castView(view, R.id.img_stop_record, "field 'mImgStopRecord'", ImageView.class);
    stopRecordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecordProgress = Utils.findRequiredViewAsType(source, R.id.record_progress, "field 'mRecordProgress'", RoundProgressBar.class);
    target.mTvSpeechStatus = Utils.findRequiredViewAsType(source, R.id.tv_speech_status, "field 'mTvSpeechStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSpeechView target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgStartRecord = null;
    target.mWave1 = null;
    target.mWave2 = null;
    target.mImgStopRecord = null;
    target.mRecordProgress = null;
    target.mTvSpeechStatus = null;

    // Clearing the listeners stops the button views from holding a reference back to the target.
    startRecordButton.setOnClickListener(null);
    startRecordButton = null;
    stopRecordButton.setOnClickListener(null);
    stopRecordButton = null;
  }
}
