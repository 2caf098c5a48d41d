/*
 * Binds the sound-sentence layout, a ConstraintLayout root with six required children: two text
 * views, a SoundView, a ShowMeaningLayout and two LinearLayout rows. Either inflate method ends in
 * bind, which finds each child by id in a fixed order and builds the binding only when all six
 * exist. A missing child aborts the whole binding with a NullPointerException naming its id, so
 * callers never see a partly filled instance.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.SoundView;
import com.zenritec.recite.widget.ShowMeaningLayout;

public final class LayoutSoundSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final SoundView imgTts;

  @NonNull
  public final TextView layoutSentenceMeaning;

  @NonNull
  public final ShowMeaningLayout layoutShowSentenceMeaning;

  @NonNull
  public final LinearLayout llSoundSentenceEng;

  @NonNull
  public final LinearLayout llSoundSentenceMeaning;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private LayoutSoundSentenceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull SoundView imgTts, @NonNull TextView layoutSentenceMeaning,
      @NonNull ShowMeaningLayout layoutShowSentenceMeaning, @NonNull LinearLayout llSoundSentenceEng,
      @NonNull LinearLayout llSoundSentenceMeaning) {
    this.rootView = rootView;
    this.content = content;
    this.imgTts = imgTts;
    this.layoutSentenceMeaning = layoutSentenceMeaning;
    this.layoutShowSentenceMeaning = layoutShowSentenceMeaning;
    this.llSoundSentenceEng = llSoundSentenceEng;
    this.llSoundSentenceMeaning = llSoundSentenceMeaning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoundSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoundSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is attached afterwards when
    // attachToParent is true, and with a null parent that step throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_sound_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSoundSentenceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups run in field order, so if both content and img_tts are absent the message names
    // content.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_tts;
      // findChildViewById is generic, so a view with the img_tts id but of another class fails
      // with ClassCastException on this assignment rather than with the missing-id message.
      SoundView imgTts = ViewBindings.findChildViewById(rootView, id);
      if (imgTts == null) {
        break missingId;
      }

      id = R.id.layout_sentence_meaning;
      TextView layoutSentenceMeaning = ViewBindings.findChildViewById(rootView, id);
      if (layoutSentenceMeaning == null) {
        break missingId;
      }

      id = R.id.layout_show_sentence_meaning;
      ShowMeaningLayout layoutShowSentenceMeaning = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowSentenceMeaning == null) {
        break missingId;
      }

      id = R.id.ll_sound_sentence_eng;
      LinearLayout llSoundSentenceEng = ViewBindings.findChildViewById(rootView, id);
      if (llSoundSentenceEng == null) {
        break missingId;
      }

      id = R.id.ll_sound_sentence_meaning;
      LinearLayout llSoundSentenceMeaning = ViewBindings.findChildViewById(rootView, id);
      if (llSoundSentenceMeaning == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws after all six children
      // were found.
      return new LayoutSoundSentenceBinding((ConstraintLayout) rootView, content, imgTts,
          layoutSentenceMeaning, layoutShowSentenceMeaning, llSoundSentenceEng,
          llSoundSentenceMeaning);
    }
    // Turns the id recorded by the last lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
