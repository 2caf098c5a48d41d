/*
 * Holds the FrameLayout root of the speech result layout and its three required children, so
 * callers use fields instead of repeated lookups. Both inflate overloads end in bind, which finds
 * each child by id in a fixed order and throws, naming the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.ani.AniColorTextView;

public final class LayoutSpeechResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieGood;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final AniColorTextView tvGood;

  /**
   * Private, so every instance comes from bind with all four references already checked non-null.
   */
  private LayoutSpeechResultBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieGood, @NonNull TextView tvBad,
      @NonNull AniColorTextView tvGood) {
    this.rootView = rootView;
    this.lottieGood = lottieGood;
    this.tvBad = tvBad;
    this.tvGood = tvGood;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeechResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeechResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // container without adding the root. The root is added below only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_speech_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeechResultBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.lottie_good;
      LottieAnimationView lottieGood = ViewBindings.findChildViewById(rootView, id);
      if (lottieGood == null) {
        break missingId;
      }

      id = R.id.tv_bad;
      TextView tvBad = ViewBindings.findChildViewById(rootView, id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tv_good;
      AniColorTextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the layout's root is not a FrameLayout.
      return new LayoutSpeechResultBinding((FrameLayout) rootView, lottieGood, tvBad, tvGood);
    }
    // If lottie_good is found but tv_bad is not, id still equals R.id.tv_bad here, so the message
    // ends with a name of the form package:id/tv_bad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
