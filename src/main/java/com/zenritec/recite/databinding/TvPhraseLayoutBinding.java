/*
 * Binds tv_phrase_layout, whose root view is itself a BoldFontTextView, so the binding needs no
 * child lookup. inflate creates that single view and bind wraps it, exposing it both as the root
 * and as tvPhrase.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BoldFontTextView;

public final class TvPhraseLayoutBinding implements ViewBinding {
  @NonNull
  private final BoldFontTextView rootView;

  @NonNull
  public final BoldFontTextView tvPhrase;

  private TvPhraseLayoutBinding(@NonNull BoldFontTextView rootView,
      @NonNull BoldFontTextView tvPhrase) {
    this.rootView = rootView;
    this.tvPhrase = tvPhrase;
  }

  @Override
  @NonNull
  public BoldFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvPhraseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvPhraseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_phrase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvPhraseLayoutBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the parameter annotation does not stop a null at run
    // time; a null here fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvPhrase and the root are the same object; the cast throws ClassCastException if the layout
    // root is some other view class.
    BoldFontTextView tvPhrase = (BoldFontTextView) rootView;

    return new TvPhraseLayoutBinding((BoldFontTextView) rootView, tvPhrase);
  }
}
