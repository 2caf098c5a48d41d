/*
 * Holds typed references to the views of one suffix-list item row, whose root is a LinearLayout.
 * inflate expands the item layout and delegates to bind. bind finds the sound icon, the rating bar
 * and three text views by id, stops at the first missing one, and throws with its resource name.
 * The root doubles as the layoutChild field, so the holder exposes it under two names.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutSameSuffixItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LinearLayout layoutChild;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvFrenquency;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvWord;

  private LayoutSameSuffixItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSound,
      @NonNull LinearLayout layoutChild, @NonNull RatingBar ratingBar,
      @NonNull TextView tvFrenquency, @NonNull TextView tvTranslation, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivSound = ivSound;
    this.layoutChild = layoutChild;
    this.ratingBar = ratingBar;
    this.tvFrenquency = tvFrenquency;
    this.tvTranslation = tvTranslation;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSameSuffixItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSameSuffixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here, and attaching happens just below. Calling
    // with attachToParent true and a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.layout_same_suffix_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSameSuffixItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // No lookup here: layoutChild is the root itself, cast to LinearLayout, and any other root
      // type throws ClassCastException.
      LinearLayout layoutChild = (LinearLayout) rootView;

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_frenquency;
      TextView tvFrenquency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrenquency == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new LayoutSameSuffixItemBinding((LinearLayout) rootView, ivSound, layoutChild,
          ratingBar, tvFrenquency, tvTranslation, tvWord);
    }
    // id still holds the view that failed. For example, if ivSound was found but the rating bar
    // was not, the message names rating_bar and the later text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
