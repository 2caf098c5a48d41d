/*
 * Holds the views of an inflated layout_sentence: a SoundView and an ImageView with the img_tts
 * ids, plus TextViews for tv_cn_example, tv_en_example, tv_example_tag and tv_more_sentence. The
 * inflate overloads and bind together ensure that every field is set from the layout or the call
 * fails, so callers can use the fields without null checks.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.SoundView;

/**
 * This class binds six required children of layout_sentence, under a LinearLayout root.
 */
public final class LayoutSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SoundView imgTts;

  @NonNull
  public final ImageView imgTtsBackground;

  @NonNull
  public final TextView tvCnExample;

  @NonNull
  public final TextView tvEnExample;

  @NonNull
  public final TextView tvExampleTag;

  @NonNull
  public final TextView tvMoreSentence;

  /**
   * Private, so a binding can only come from bind after every lookup has succeeded.
   */
  private LayoutSentenceBinding(@NonNull LinearLayout rootView, @NonNull SoundView imgTts,
      @NonNull ImageView imgTtsBackground, @NonNull TextView tvCnExample, @NonNull TextView tvEnExample, @NonNull TextView tvExampleTag,
      @NonNull TextView tvMoreSentence) {
    this.rootView = rootView;
    this.imgTts = imgTts;
    this.imgTtsBackground = imgTtsBackground;
    this.tvCnExample = tvCnExample;
    this.tvEnExample = tvEnExample;
    this.tvExampleTag = tvExampleTag;
    this.tvMoreSentence = tvMoreSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, returning a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to addView, so when it is
    // asked for, it happens before bind runs.
    View root = inflater.inflate(R.layout.layout_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSentenceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent id. With img_tts found and
    // img_tts_background absent, id keeps R.id.img_tts_background, and the four text views are not
    // checked.
    missingId: {
      id = R.id.img_tts;
      // The result is cast to SoundView on assignment, so an img_tts of another class throws
      // ClassCastException rather than being reported as missing.
      SoundView imgTts = ViewBindings.findChildViewById(rootView, id);
      if (imgTts == null) {
        break missingId;
      }

      id = R.id.img_tts_background;
      ImageView imgTtsBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgTtsBackground == null) {
        break missingId;
      }

      id = R.id.tv_cn_example;
      TextView tvCnExample = ViewBindings.findChildViewById(rootView, id);
      if (tvCnExample == null) {
        break missingId;
      }

      id = R.id.tv_en_example;
      TextView tvEnExample = ViewBindings.findChildViewById(rootView, id);
      if (tvEnExample == null) {
        break missingId;
      }

      id = R.id.tv_example_tag;
      TextView tvExampleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTag == null) {
        break missingId;
      }

      id = R.id.tv_more_sentence;
      TextView tvMoreSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSentence == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutSentenceBinding((LinearLayout) rootView, imgTts, imgTtsBackground,
          tvCnExample, tvEnExample, tvExampleTag, tvMoreSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
