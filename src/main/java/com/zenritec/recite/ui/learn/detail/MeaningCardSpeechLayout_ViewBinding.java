/*
 * Binds the views of a MeaningCardSpeechLayout into its fields and sends clicks on five icons to
 * its onViewClicked method, using ButterKnife's Utils helpers. The constructor looks up each view
 * by id under the source view, casts it to the field's type and assigns it, so the layout must
 * contain every one of these ids. The five clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind clears every field the
 * constructor set, and it can succeed only once.
 */
package com.zenritec.recite.ui.learn.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.GifTextView;
import com.zenritec.recite.ui.video.speechgame.view.SoundEffectView;
import com.zenritec.recite.widget.RoundProgressBar;

public class MeaningCardSpeechLayout_ViewBinding implements Unbinder {
  /**
   * The bound layout; unbind sets it to null, which is how a second unbind call is detected.
   */
  public MeaningCardSpeechLayout target;

  /**
   * Each of these five fields holds a view that gets a listener in the constructor, so unbind can
   * remove it; icon_stop_record and icon_restart have no field on the target at all, so these
   * fields are the only references to them.
   */
  public View viewIconStandard;

  public View viewIconRestartMine;

  public View viewIconRestartStandard;

  public View viewIconStopRecord;

  public View viewIconRestart;

  @UiThread
  public MeaningCardSpeechLayout_ViewBinding(MeaningCardSpeechLayout target) {
    // Uses the layout itself as the root to search, so every id must be inside this layout's own
    // view tree.
    this(target, target);
  }

  @UiThread
  public MeaningCardSpeechLayout_ViewBinding(final MeaningCardSpeechLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type, so a layout without one of these ids fails here rather
    // than later with a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", GifTextView.class);
    target.tvTranslation = Utils.findRequiredViewAsType(source, R.id.tv_translation, "field 'tvTranslation'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // stored for unbinding.
    View view = Utils.findRequiredView(source, R.id.icon_standard, "field 'iconStandard' and method 'onViewClicked'");
    target.iconStandard = Utils.castView(view, R.id.icon_standard, "field 'iconStandard'", ImageView.class);
    viewIconStandard = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released, so a quick double tap calls onViewClicked once; all five icons share this one
    // handler, which must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.beginSpeechContainer = Utils.findRequiredViewAsType(source, R.id.begin_speech_container, "field 'beginSpeechContainer'", ConstraintLayout.class);
    target.loadSpeech = Utils.findRequiredViewAsType(source, R.id.load_speech, "field 'loadSpeech'", LottieAnimationView.class);
    target.loadSpeechContainer = Utils.findRequiredViewAsType(source, R.id.load_speech_container, "field 'loadSpeechContainer'", ConstraintLayout.class);
    target.mRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.round_progress_bar, "field 'mRoundProgressBar'", RoundProgressBar.class);
    target.mWave1 = Utils.findRequiredViewAsType(source, R.id.wave1, "field 'mWave1'", SoundEffectView.class);
    target.mWave2 = Utils.findRequiredViewAsType(source, R.id.wave2, "field 'mWave2'", SoundEffectView.class);
    target.stopSpeechContainer = Utils.findRequiredViewAsType(source, R.id.stop_speech_container, "field 'stopSpeechContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_restart_mine, "field 'iconRestartMine' and method 'onViewClicked'");
    target.iconRestartMine = Utils.castView(view, R.id.icon_restart_mine, "field 'iconRestartMine'", ImageView.class);
    viewIconRestartMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_restart_standard, "field 'iconRestartStandard' and method 'onViewClicked'");
    target.iconRestartStandard = Utils.castView(view, R.id.icon_restart_standard, "field 'iconRestartStandard'", ImageView.class);
    viewIconRestartStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.restartSpeechContainer = Utils.findRequiredViewAsType(source, R.id.restart_speech_container, "field 'restartSpeechContainer'", ConstraintLayout.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'tvBad'", TextView.class);
    target.mIconBegin = Utils.findRequiredViewAsType(source, R.id.icon_begin, "field 'mIconBegin'", ImageView.class);
    // This icon and icon_restart get only a listener and no field, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.icon_stop_record, "method 'onViewClicked'");
    viewIconStopRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_restart, "method 'onViewClicked'");
    viewIconRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeaningCardSpeechLayout target = this.target;
    // Clearing target first makes any later call throw, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTranslation = null;
    target.iconStandard = null;
    target.beginSpeechContainer = null;
    target.loadSpeech = null;
    target.loadSpeechContainer = null;
    target.mRoundProgressBar = null;
    target.mWave1 = null;
    target.mWave2 = null;
    target.stopSpeechContainer = null;
    target.iconRestartMine = null;
    target.iconRestartStandard = null;
    target.restartSpeechContainer = null;
    target.tvGood = null;
    target.tvBad = null;
    target.mIconBegin = null;

    // Listeners are removed so the views no longer hold references back to target after unbinding.
    viewIconStandard.setOnClickListener(null);
    viewIconStandard = null;
    viewIconRestartMine.setOnClickListener(null);
    viewIconRestartMine = null;
    viewIconRestartStandard.setOnClickListener(null);
    viewIconRestartStandard = null;
    viewIconStopRecord.setOnClickListener(null);
    viewIconStopRecord = null;
    viewIconRestart.setOnClickListener(null);
    viewIconRestart = null;
  }
}
