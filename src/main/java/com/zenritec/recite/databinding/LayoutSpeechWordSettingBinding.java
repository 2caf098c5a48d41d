/*
 * Gives typed access to the word speech setting layout: a LinearLayout root and thirteen required
 * descendants, including one switch, several containers and text views. inflate builds the tree
 * and hands its root to bind. bind finds every child by id, throws for the first one absent, and
 * only then creates the binding.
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
import com.zenritec.recite.widget.ShSwitchView;

public final class LayoutSpeechWordSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fails with ClassCastException if the layout
   * root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout englishContainer;

  /**
   * Typed as the app's ShSwitchView, so the view under switch_word_english must be that class or a
   * subclass.
   */
  @NonNull
  public final ShSwitchView switchWordEnglish;

  @NonNull
  public final TextView tvSpeechFollowWord;

  @NonNull
  public final TextView tvWordEnglish;

  @NonNull
  public final TextView tvWordMedium;

  @NonNull
  public final TextView tvWordMediumDescription;

  @NonNull
  public final TextView tvWordRandom;

  @NonNull
  public final TextView tvWordRandomDescription;

  @NonNull
  public final TextView tvWordStandard;

  @NonNull
  public final ConstraintLayout wordMediumContainer;

  @NonNull
  public final ConstraintLayout wordRandomContainer;

  @NonNull
  public final LinearLayout wordStandardContainer;

  /**
   * Plain View type, so the matching id may belong to any widget.
   */
  @NonNull
  public final View wordView1;

  /**
   * Reached only from bind. The thirteen child parameters follow the root in the same order as the
   * fields, and many share TextView, so a reordering compiles but binds the wrong views.
   */
  private LayoutSpeechWordSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout englishContainer, @NonNull ShSwitchView switchWordEnglish,
      @NonNull TextView tvSpeechFollowWord, @NonNull TextView tvWordEnglish,
      @NonNull TextView tvWordMedium, @NonNull TextView tvWordMediumDescription,
      @NonNull TextView tvWordRandom, @NonNull TextView tvWordRandomDescription,
      @NonNull TextView tvWordStandard, @NonNull ConstraintLayout wordMediumContainer,
      @NonNull ConstraintLayout wordRandomContainer, @NonNull LinearLayout wordStandardContainer,
      @NonNull View wordView1) {
    this.rootView = rootView;
    this.englishContainer = englishContainer;
    this.switchWordEnglish = switchWordEnglish;
    this.tvSpeechFollowWord = tvSpeechFollowWord;
    this.tvWordEnglish = tvWordEnglish;
    this.tvWordMedium = tvWordMedium;
    this.tvWordMediumDescription = tvWordMediumDescription;
    this.tvWordRandom = tvWordRandom;
    this.tvWordRandomDescription = tvWordRandomDescription;
    this.tvWordStandard = tvWordStandard;
    this.wordMediumContainer = wordMediumContainer;
    this.wordRandomContainer = wordRandomContainer;
    this.wordStandardContainer = wordStandardContainer;
    this.wordView1 = wordView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeechWordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it is used for addView; with false,
   * parent only supplies layout params to the inflater.
   */
  @NonNull
  public static LayoutSpeechWordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching, since inflate would otherwise return
    // parent, and bind would then search from the wrong root and cast it.
    View root = inflater.inflate(R.layout.layout_speech_word_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or an equivalent tree, because children are searched
   * only beneath it.
   */
  @NonNull
  public static LayoutSpeechWordSettingBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    missingId: {
      // Lookups follow field order, so with english_container and word_view_1 both absent, the
      // error names english_container only.
      id = R.id.english_container;
      ConstraintLayout englishContainer = ViewBindings.findChildViewById(rootView, id);
      if (englishContainer == null) {
        break missingId;
      }

      id = R.id.switch_word_english;
      ShSwitchView switchWordEnglish = ViewBindings.findChildViewById(rootView, id);
      if (switchWordEnglish == null) {
        break missingId;
      }

      id = R.id.tv_speech_follow_word;
      TextView tvSpeechFollowWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechFollowWord == null) {
        break missingId;
      }

      // tv_word_english is also required by the sentence setting binding. Each binding searches
      // only its own root, so they never share this view.
      id = R.id.tv_word_english;
      TextView tvWordEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvWordEnglish == null) {
        break missingId;
      }

      id = R.id.tv_word_medium;
      TextView tvWordMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvWordMedium == null) {
        break missingId;
      }

      id = R.id.tv_word_medium_description;
      TextView tvWordMediumDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWordMediumDescription == null) {
        break missingId;
      }

      id = R.id.tv_word_random;
      TextView tvWordRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvWordRandom == null) {
        break missingId;
      }

      id = R.id.tv_word_random_description;
      TextView tvWordRandomDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWordRandomDescription == null) {
        break missingId;
      }

      id = R.id.tv_word_standard;
      TextView tvWordStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvWordStandard == null) {
        break missingId;
      }

      id = R.id.word_medium_container;
      ConstraintLayout wordMediumContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordMediumContainer == null) {
        break missingId;
      }

      id = R.id.word_random_container;
      ConstraintLayout wordRandomContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordRandomContainer == null) {
        break missingId;
      }

      id = R.id.word_standard_container;
      LinearLayout wordStandardContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordStandardContainer == null) {
        break missingId;
      }

      // Last check; after it, every local holds a non-null view.
      id = R.id.word_view_1;
      View wordView1 = ViewBindings.findChildViewById(rootView, id);
      if (wordView1 == null) {
        break missingId;
      }

      // Casts the root only now, so a wrong root class with all children present ends in
      // ClassCastException rather than the missing-view error.
      return new LayoutSpeechWordSettingBinding((LinearLayout) rootView, englishContainer,
          switchWordEnglish, tvSpeechFollowWord, tvWordEnglish, tvWordMedium, tvWordMediumDescription,
          tvWordRandom, tvWordRandomDescription, tvWordStandard, wordMediumContainer,
          wordRandomContainer, wordStandardContainer, wordView1);
    }
    // id keeps the value set just before the failed lookup, and getResourceName turns it into a
    // readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
