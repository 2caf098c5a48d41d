/*
 * Binds the layout_video_speech layout, which holds a control container, start and stop record
 * images, a sound container, a RoundProgressBar, a status TextView and two SoundEffectView
 * instances. The inflate overloads inflate the resource and delegate to bind, which finds all
 * eight children in a fixed order. bind only builds the object after all eight are found. A layout
 * that lacks any of them produces a NullPointerException naming the first missing id, never a
 * partly filled binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.speechgame.view.SoundEffectView;
import com.zenritec.recite.widget.RoundProgressBar;

public final class LayoutVideoSpeechBinding implements ViewBinding {
  /**
   * Private root view returned by getRoot. It is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerControl;

  @NonNull
  public final ImageView imgStartRecord;

  @NonNull
  public final ImageView imgStopRecord;

  @NonNull
  public final ConstraintLayout layoutSound;

  @NonNull
  public final RoundProgressBar recordProgress;

  @NonNull
  public final TextView tvSpeechStatus;

  @NonNull
  public final SoundEffectView wave1;

  @NonNull
  public final SoundEffectView wave2;

  private LayoutVideoSpeechBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerControl, @NonNull ImageView imgStartRecord,
      @NonNull ImageView imgStopRecord, @NonNull ConstraintLayout layoutSound,
      @NonNull RoundProgressBar recordProgress, @NonNull TextView tvSpeechStatus,
      @NonNull SoundEffectView wave1, @NonNull SoundEffectView wave2) {
    this.rootView = rootView;
    this.containerControl = containerControl;
    this.imgStartRecord = imgStartRecord;
    this.imgStopRecord = imgStopRecord;
    this.layoutSound = layoutSound;
    this.recordProgress = recordProgress;
    this.tvSpeechStatus = tvSpeechStatus;
    this.wave1 = wave1;
    this.wave2 = wave2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps no parent-derived layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attaching. parent only supplies layout
    // parameters here, and the explicit addView below does the attaching. Passing attachToParent
    // true with a null parent throws from that addView call.
    View root = inflater.inflate(R.layout.layout_video_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSpeechBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in the order below, and the first null one stops the rest. For example, if
    // the layout has every view except wave1, seven lookups succeed, id is left at R.id.wave1, and
    // wave2 is never searched for.
    missingId: {
      id = R.id.container_control;
      ConstraintLayout containerControl = ViewBindings.findChildViewById(rootView, id);
      if (containerControl == null) {
        break missingId;
      }

      id = R.id.img_start_record;
      ImageView imgStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgStartRecord == null) {
        break missingId;
      }

      id = R.id.img_stop_record;
      ImageView imgStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgStopRecord == null) {
        break missingId;
      }

      id = R.id.layout_sound;
      ConstraintLayout layoutSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSound == null) {
        break missingId;
      }

      id = R.id.record_progress;
      RoundProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.tv_speech_status;
      TextView tvSpeechStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechStatus == null) {
        break missingId;
      }

      id = R.id.wave1;
      SoundEffectView wave1 = ViewBindings.findChildViewById(rootView, id);
      if (wave1 == null) {
        break missingId;
      }

      id = R.id.wave2;
      SoundEffectView wave2 = ViewBindings.findChildViewById(rootView, id);
      if (wave2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. The cast assumes the layout's
      // root is a ConstraintLayout.
      return new LayoutVideoSpeechBinding((ConstraintLayout) rootView, containerControl,
          imgStartRecord, imgStopRecord, layoutSound, recordProgress, tvSpeechStatus, wave1,
          wave2);
    }
    // id still holds the id of the failed lookup. Its resource name goes into the message so the
    // missing view can be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
