/*
 * Wraps the read-follow item layout, whose root view is itself a MeaningCardSpeechLayout. No child
 * lookups happen here: inflate builds layout_read_follow_item and passes the root to bind, which
 * only checks for null and casts.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.detail.MeaningCardSpeechLayout;

public final class LayoutReadFollowItemBinding implements ViewBinding {
  @NonNull
  private final MeaningCardSpeechLayout rootView;

  @NonNull
  public final MeaningCardSpeechLayout speechLayout;

  private LayoutReadFollowItemBinding(@NonNull MeaningCardSpeechLayout rootView,
      @NonNull MeaningCardSpeechLayout speechLayout) {
    this.rootView = rootView;
    this.speechLayout = speechLayout;
  }

  @Override
  @NonNull
  public MeaningCardSpeechLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the layout root and uses parent only for
    // layout params. The root is added to parent afterwards, and only when that is requested.
    View root = inflater.inflate(R.layout.layout_read_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadFollowItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null from a Java caller is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MeaningCardSpeechLayout speechLayout = (MeaningCardSpeechLayout) rootView;

    // Both fields hold the same instance, so getRoot() and speechLayout are interchangeable. A
    // rootView of any other type fails the cast with ClassCastException.
    return new LayoutReadFollowItemBinding((MeaningCardSpeechLayout) rootView, speechLayout);
  }
}
