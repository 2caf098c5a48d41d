/*
 * Binds the views of the layout_meaning_card_speech layout: a ConstraintLayout root and 29
 * required descendants held in public final fields. These include nested ConstraintLayout and
 * RelativeLayout containers, image views, text views, and several of the app's own widget classes.
 * inflate inflates the layout detached, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each child by id in a fixed order and either builds the binding through the
 * private 30-argument constructor or throws a NullPointerException naming the first id it could
 * not find. Fields are assigned once in the constructor and never change, so a binding stays tied
 * to the view tree it was built from.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.GifTextView;
import com.zenritec.recite.ui.video.speechgame.view.SoundEffectView;
import com.zenritec.recite.widget.RoundProgressBar;
import com.zenritec.recite.widget.SupportLottieAnimationView;

public final class LayoutMeaningCardSpeechBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout beginContainer;

  @NonNull
  public final ConstraintLayout beginSpeechContainer;

  /**
   * Declared as a ConstraintLayout rather than a Button, so click listeners and state must be set
   * on the layout itself.
   */
  @NonNull
  public final ConstraintLayout btnStop;

  @NonNull
  public final ImageView iconBegin;

  @NonNull
  public final ImageView iconMine;

  @NonNull
  public final ImageView iconRestart;

  @NonNull
  public final ImageView iconRestartMine;

  @NonNull
  public final ImageView iconRestartStandard;

  @NonNull
  public final ImageView iconStandard;

  @NonNull
  public final ImageView iconStopRecord;

  /**
   * Typed as the project's SupportLottieAnimationView, so the matching layout element must be that
   * class or a subclass.
   */
  @NonNull
  public final SupportLottieAnimationView loadSpeech;

  @NonNull
  public final ConstraintLayout loadSpeechContainer;

  @NonNull
  public final RelativeLayout mineContainer;

  @NonNull
  public final RelativeLayout restartContainer;

  @NonNull
  public final RelativeLayout restartMineContainer;

  @NonNull
  public final ConstraintLayout restartSpeechContainer;

  @NonNull
  public final RelativeLayout restartStandardContainer;

  /**
   * Declared with the project's RoundProgressBar type. Its own methods are reachable without a
   * cast, and the layout element with this id must be of that type.
   */
  @NonNull
  public final RoundProgressBar roundProgressBar;

  @NonNull
  public final RelativeLayout standardContainer;

  @NonNull
  public final ConstraintLayout stopSpeechContainer;

  @NonNull
  public final TextView tvBad;

  /**
   * Declared as GifTextView rather than a plain TextView, unlike the other tv fields. Code that
   * changes the layout element's type must change this field too.
   */
  @NonNull
  public final GifTextView tvContent;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvLoadSpeech;

  @NonNull
  public final TextView tvStopSpeech;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslation;

  /**
   * wave1 and wave2 share the SoundEffectView type. Only their ids, wave1 and wave2, tell them
   * apart in the layout.
   */
  @NonNull
  public final SoundEffectView wave1;

  @NonNull
  public final SoundEffectView wave2;

  /**
   * Parameters follow the field order, root first, and every one is guaranteed non-null by bind,
   * the only caller.
   */
  private LayoutMeaningCardSpeechBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout beginContainer, @NonNull ConstraintLayout beginSpeechContainer,
      @NonNull ConstraintLayout btnStop, @NonNull ImageView iconBegin, @NonNull ImageView iconMine,
      @NonNull ImageView iconRestart, @NonNull ImageView iconRestartMine,
      @NonNull ImageView iconRestartStandard, @NonNull ImageView iconStandard,
      @NonNull ImageView iconStopRecord, @NonNull SupportLottieAnimationView loadSpeech,
      @NonNull ConstraintLayout loadSpeechContainer, @NonNull RelativeLayout mineContainer,
      @NonNull RelativeLayout restartContainer, @NonNull RelativeLayout restartMineContainer,
      @NonNull ConstraintLayout restartSpeechContainer,
      @NonNull RelativeLayout restartStandardContainer, @NonNull RoundProgressBar roundProgressBar,
      @NonNull RelativeLayout standardContainer, @NonNull ConstraintLayout stopSpeechContainer,
      @NonNull TextView tvBad, @NonNull GifTextView tvContent, @NonNull TextView tvGood,
      @NonNull TextView tvLoadSpeech, @NonNull TextView tvStopSpeech, @NonNull TextView tvTitle,
      @NonNull TextView tvTranslation, @NonNull SoundEffectView wave1,
      @NonNull SoundEffectView wave2) {
    this.rootView = rootView;
    this.beginContainer = beginContainer;
    this.beginSpeechContainer = beginSpeechContainer;
    this.btnStop = btnStop;
    this.iconBegin = iconBegin;
    this.iconMine = iconMine;
    this.iconRestart = iconRestart;
    this.iconRestartMine = iconRestartMine;
    this.iconRestartStandard = iconRestartStandard;
    this.iconStandard = iconStandard;
    this.iconStopRecord = iconStopRecord;
    this.loadSpeech = loadSpeech;
    this.loadSpeechContainer = loadSpeechContainer;
    this.mineContainer = mineContainer;
    this.restartContainer = restartContainer;
    this.restartMineContainer = restartMineContainer;
    this.restartSpeechContainer = restartSpeechContainer;
    this.restartStandardContainer = restartStandardContainer;
    this.roundProgressBar = roundProgressBar;
    this.standardContainer = standardContainer;
    this.stopSpeechContainer = stopSpeechContainer;
    this.tvBad = tvBad;
    this.tvContent = tvContent;
    this.tvGood = tvGood;
    this.tvLoadSpeech = tvLoadSpeech;
    this.tvStopSpeech = tvStopSpeech;
    this.tvTitle = tvTitle;
    this.tvTranslation = tvTranslation;
    this.wave1 = wave1;
    this.wave2 = wave2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeaningCardSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without parent layout params and left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeaningCardSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is ignored here so the inflater returns the layout root instead of the
    // parent. Attaching happens below through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_meaning_card_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so its lookups search only within the inflated tree, whether or
    // not it has been attached.
    return bind(root);
  }

  @NonNull
  public static LayoutMeaningCardSpeechBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below, with id holding the
    // lookup that failed. For example, if both tv_bad and wave2 are absent, the search stops at
    // tv_bad because it is checked earlier, and only tv_bad appears in the message.
    missingId: {
      id = R.id.begin_container;
      RelativeLayout beginContainer = ViewBindings.findChildViewById(rootView, id);
      if (beginContainer == null) {
        break missingId;
      }

      id = R.id.begin_speech_container;
      ConstraintLayout beginSpeechContainer = ViewBindings.findChildViewById(rootView, id);
      if (beginSpeechContainer == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      ConstraintLayout btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.icon_begin;
      ImageView iconBegin = ViewBindings.findChildViewById(rootView, id);
      if (iconBegin == null) {
        break missingId;
      }

      id = R.id.icon_mine;
      ImageView iconMine = ViewBindings.findChildViewById(rootView, id);
      if (iconMine == null) {
        break missingId;
      }

      id = R.id.icon_restart;
      ImageView iconRestart = ViewBindings.findChildViewById(rootView, id);
      if (iconRestart == null) {
        break missingId;
      }

      id = R.id.icon_restart_mine;
      ImageView iconRestartMine = ViewBindings.findChildViewById(rootView, id);
      if (iconRestartMine == null) {
        break missingId;
      }

      id = R.id.icon_restart_standard;
      ImageView iconRestartStandard = ViewBindings.findChildViewById(rootView, id);
      if (iconRestartStandard == null) {
        break missingId;
      }

      id = R.id.icon_standard;
      ImageView iconStandard = ViewBindings.findChildViewById(rootView, id);
      if (iconStandard == null) {
        break missingId;
      }

      id = R.id.icon_stop_record;
      ImageView iconStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (iconStopRecord == null) {
        break missingId;
      }

      id = R.id.load_speech;
      // findChildViewById is generic, and its result type is taken from this declaration. If the
      // element found has another view class, the assignment fails with a ClassCastException
      // rather than a null.
      SupportLottieAnimationView loadSpeech = ViewBindings.findChildViewById(rootView, id);
      if (loadSpeech == null) {
        break missingId;
      }

      id = R.id.load_speech_container;
      ConstraintLayout loadSpeechContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadSpeechContainer == null) {
        break missingId;
      }

      id = R.id.mine_container;
      RelativeLayout mineContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineContainer == null) {
        break missingId;
      }

      id = R.id.restart_container;
      RelativeLayout restartContainer = ViewBindings.findChildViewById(rootView, id);
      if (restartContainer == null) {
        break missingId;
      }

      id = R.id.restart_mine_container;
      RelativeLayout restartMineContainer = ViewBindings.findChildViewById(rootView, id);
      if (restartMineContainer == null) {
        break missingId;
      }

      id = R.id.restart_speech_container;
      ConstraintLayout restartSpeechContainer = ViewBindings.findChildViewById(rootView, id);
      if (restartSpeechContainer == null) {
        break missingId;
      }

      id = R.id.restart_standard_container;
      RelativeLayout restartStandardContainer = ViewBindings.findChildViewById(rootView, id);
      if (restartStandardContainer == null) {
        break missingId;
      }

      id = R.id.round_progress_bar;
      RoundProgressBar roundProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressBar == null) {
        break missingId;
      }

      id = R.id.standard_container;
      RelativeLayout standardContainer = ViewBindings.findChildViewById(rootView, id);
      if (standardContainer == null) {
        break missingId;
      }

      id = R.id.stop_speech_container;
      ConstraintLayout stopSpeechContainer = ViewBindings.findChildViewById(rootView, id);
      if (stopSpeechContainer == null) {
        break missingId;
      }

      id = R.id.tv_bad;
      TextView tvBad = ViewBindings.findChildViewById(rootView, id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The same inferred-type rule holds here: the element with id tv_content must be a
      // GifTextView, not a plain TextView.
      GifTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_load_speech;
      TextView tvLoadSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadSpeech == null) {
        break missingId;
      }

      id = R.id.tv_stop_speech;
      TextView tvStopSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSpeech == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.wave1;
      // Both wave lookups must succeed. A layout that keeps only one of them fails at the missing
      // one, even though the two fields have the same type.
      SoundEffectView wave1 = ViewBindings.findChildViewById(rootView, id);
      if (wave1 == null) {
        break missingId;
      }

      id = R.id.wave2;
      SoundEffectView wave2 = ViewBindings.findChildViewById(rootView, id);
      if (wave2 == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order. Several neighbours share a type, such as
      // tvBad and tvGood or the RelativeLayout containers, so swapping two of them still compiles
      // but binds each field to the wrong view. The cast also requires the layout root to be a
      // ConstraintLayout.
      return new LayoutMeaningCardSpeechBinding((ConstraintLayout) rootView, beginContainer,
          beginSpeechContainer, btnStop, iconBegin, iconMine, iconRestart, iconRestartMine,
          iconRestartStandard, iconStandard, iconStopRecord, loadSpeech, loadSpeechContainer,
          mineContainer, restartContainer, restartMineContainer, restartSpeechContainer,
          restartStandardContainer, roundProgressBar, standardContainer, stopSpeechContainer,
          tvBad, tvContent, tvGood, tvLoadSpeech, tvStopSpeech, tvTitle, tvTranslation, wave1,
          wave2);
    }
    // getResourceName turns the numeric id into a full resource name, for example
    // com.zenritec.recite:id/wave2, so the message names the layout entry to look for.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to report the missing view, keeping the @NonNull return
    // contract: bind either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
