/*
 * Binds tv_word_layout, a layout made of a single WordCaptionsTextView that is also its root. bind
 * does no search: it casts the root and stores it twice, as rootView and tvWord, so both fields
 * always refer to the same view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;

public final class TvWordLayoutBinding implements ViewBinding {
  @NonNull
  private final WordCaptionsTextView rootView;

  @NonNull
  public final WordCaptionsTextView tvWord;

  private TvWordLayoutBinding(@NonNull WordCaptionsTextView rootView,
      @NonNull WordCaptionsTextView tvWord) {
    this.rootView = rootView;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public WordCaptionsTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the WordCaptionsTextView itself, which is what
    // bind casts; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tv_word_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvWordLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected here with NullPointerException before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WordCaptionsTextView tvWord = (WordCaptionsTextView) rootView;

    return new TvWordLayoutBinding((WordCaptionsTextView) rootView, tvWord);
  }
}
