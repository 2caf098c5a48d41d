/*
 * Connects AudioRecordActivity to its layout. The constructor finds each view by id in the source
 * view and stores it in the matching activity field. The five clickable containers also get a
 * listener that forwards to onViewClick, and their views are kept here so unbind can detach those
 * listeners. unbind clears every field and listener and may run only once.
 */
package com.zenritec.recite.ui.learn.wordmnemonic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.RoundProgressBar;
import com.zenritec.recite.widget.TitleBar;

public final class AudioRecordActivity_ViewBinding implements Unbinder {
  private AudioRecordActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View startRecordContainerView;

  private View stopRecordContainerView;

  private View restartRecordContainerView;

  private View submitContainerView;

  private View playAudioContainerView;

  /**
   * A required view missing from the layout makes the lookup throw an error that names the field
   * given in the description string.
   */
  @UiThread
  public AudioRecordActivity_ViewBinding(final AudioRecordActivity target, View source) {
    this.target = target;

    target.roundProgressPlayingBar = Utils.findRequiredViewAsType(source, R.id.round_progress_playing_bar, "field 'roundProgressPlayingBar'", RoundProgressBar.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTxtWord = Utils.findRequiredViewAsType(source, R.id.txt_word, "field 'mTxtWord'", TextView.class);
    target.mRecordingStatusView = Utils.findRequiredViewAsType(source, R.id.audio_recording_status, "field 'mRecordingStatusView'", SimpleDraweeView.class);
    // The container goes into the activity field and is also kept here, because it is both a bound
    // field and a click target.
    startRecordContainerView = target.mStartRecordContainer = Utils.findRequiredView(source, R.id.start_recording_container, "field 'mStartRecordContainer' and method 'onViewClick'");
    // The debouncing listener collapses rapid repeat clicks into one. It then passes the view to
    // onViewClick, which switches on the view's id.
    startRecordContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    stopRecordContainerView = target.mStopRecordContainer = Utils.findRequiredView(source, R.id.stop_record_container, "field 'mStopRecordContainer' and method 'onViewClick'");
    stopRecordContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The completion container is only a field, not a click target, so no reference to it is kept.
    target.mRecordCompleteContainer = Utils.findRequiredView(source, R.id.audio_complete_container, "field 'mRecordCompleteContainer'");
    target.mRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.round_progress_bar, "field 'mRoundProgressBar'", RoundProgressBar.class);
    target.mTxtStopRecord = Utils.findRequiredViewAsType(source, R.id.txt_stop_record, "field 'mTxtStopRecord'", TextView.class);
    restartRecordContainerView = target.mReStartRecordContainer = Utils.findRequiredView(source, R.id.restart_recording_container, "field 'mReStartRecordContainer' and method 'onViewClick'");
    restartRecordContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    submitContainerView = target.mSubmitContainer = Utils.findRequiredView(source, R.id.submit_container, "field 'mSubmitContainer' and method 'onViewClick'");
    submitContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    playAudioContainerView = target.mPlayAudioContainer = Utils.findRequiredView(source, R.id.audio_play_or_pause_container, "field 'mPlayAudioContainer' and method 'onViewClick'");
    playAudioContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // onViewClick and the player callbacks swap this icon's image.
    target.mPlayStatus = Utils.findRequiredViewAsType(source, R.id.icon_playing_or_pause, "field 'mPlayStatus'", ImageView.class);
  }

  /**
   * The activity reference is cleared first, so a second call throws instead of nulling the fields
   * again.
   */
  @Override
  public void unbind() {
    AudioRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.roundProgressPlayingBar = null;
    target.mTitleBar = null;
    target.mTxtWord = null;
    target.mRecordingStatusView = null;
    target.mStartRecordContainer = null;
    target.mStopRecordContainer = null;
    target.mRecordCompleteContainer = null;
    target.mRoundProgressBar = null;
    target.mTxtStopRecord = null;
    target.mReStartRecordContainer = null;
    target.mSubmitContainer = null;
    target.mPlayAudioContainer = null;
    target.mPlayStatus = null;

    // Removing the listeners breaks their link to the activity, since each listener calls target.
    startRecordContainerView.setOnClickListener(null);
    startRecordContainerView = null;
    stopRecordContainerView.setOnClickListener(null);
    stopRecordContainerView = null;
    restartRecordContainerView.setOnClickListener(null);
    restartRecordContainerView = null;
    submitContainerView.setOnClickListener(null);
    submitContainerView = null;
    playAudioContainerView.setOnClickListener(null);
    playAudioContainerView = null;
  }
}
