/*
 * Binds the fragment_reading_sentence layout to typed references in three steps. inflate builds
 * the tree, bind finds each required child by id, and the private constructor stores them. bind
 * looks up ten children. readingSentenceRoot is not looked up at all: it is the inflated root
 * itself, so it and getRoot return the same ConstraintLayout. bind either returns a binding whose
 * fields are all non-null, or throws naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.widget.FollowSpeechAnimView;
import com.zenritec.recite.ui.teaching.widget.LearnPlayerView;

public final class FragmentReadingSentenceBinding implements ViewBinding {
  /**
   * The same object as readingSentenceRoot, because both are assigned from the root view passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final FrameLayout flChooseVoice;

  @NonNull
  public final FrameLayout flResultContainer;

  @NonNull
  public final FollowSpeechAnimView followSpeechView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LearnPlayerView learnPlayerView;

  @NonNull
  public final LinearLayoutCompat llTopPicWord;

  @NonNull
  public final LottieAnimationView lottieWow;

  /**
   * Refers to the top-level view rather than a child, so changes made through it, such as
   * visibility or padding, affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout readingSentenceRoot;

  @NonNull
  public final AppCompatTextView tvInterpretation;

  @NonNull
  public final AppCompatTextView wordView;

  /**
   * Private. Only bind calls it, after every argument has passed its null check.
   */
  private FragmentReadingSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull FrameLayout flChooseVoice,
      @NonNull FrameLayout flResultContainer, @NonNull FollowSpeechAnimView followSpeechView,
      @NonNull ImageView ivVoice, @NonNull LearnPlayerView learnPlayerView,
      @NonNull LinearLayoutCompat llTopPicWord, @NonNull LottieAnimationView lottieWow,
      @NonNull ConstraintLayout readingSentenceRoot,
      @NonNull AppCompatTextView tvInterpretation, @NonNull AppCompatTextView wordView) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.flChooseVoice = flChooseVoice;
    this.flResultContainer = flResultContainer;
    this.followSpeechView = followSpeechView;
    this.ivVoice = ivVoice;
    this.learnPlayerView = learnPlayerView;
    this.llTopPicWord = llTopPicWord;
    this.lottieWow = lottieWow;
    this.readingSentenceRoot = readingSentenceRoot;
    this.tvInterpretation = tvInterpretation;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes take effect only once some
   * container adds it.
   */
  @NonNull
  public static FragmentReadingSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. With
    // true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_reading_sentence, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingSentenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first failure. If cl_content_container and word_view are both absent,
    // the first check breaks out, the message names cl_content_container, and word_view is never
    // searched for.
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.fl_choose_voice;
      FrameLayout flChooseVoice = ViewBindings.findChildViewById(rootView, id);
      if (flChooseVoice == null) {
        break missingId;
      }

      id = R.id.fl_result_container;
      FrameLayout flResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (flResultContainer == null) {
        break missingId;
      }

      id = R.id.follow_speech_view;
      // findChildViewById returns its result without a type check, so a view of another type under
      // this id fails with ClassCastException at this assignment.
      FollowSpeechAnimView followSpeechView = ViewBindings.findChildViewById(rootView, id);
      if (followSpeechView == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.learn_player_view;
      LearnPlayerView learnPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (learnPlayerView == null) {
        break missingId;
      }

      id = R.id.ll_top_pic_word;
      LinearLayoutCompat llTopPicWord = ViewBindings.findChildViewById(rootView, id);
      if (llTopPicWord == null) {
        break missingId;
      }

      id = R.id.lottie_wow;
      LottieAnimationView lottieWow = ViewBindings.findChildViewById(rootView, id);
      if (lottieWow == null) {
        break missingId;
      }

      // The root is bound directly instead of by lookup, because findChildViewById only searches
      // descendants. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout readingSentenceRoot = (ConstraintLayout) rootView;

      id = R.id.tv_interpretation;
      AppCompatTextView tvInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (tvInterpretation == null) {
        break missingId;
      }

      id = R.id.word_view;
      AppCompatTextView wordView = ViewBindings.findChildViewById(rootView, id);
      if (wordView == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as readingSentenceRoot.
      return new FragmentReadingSentenceBinding((ConstraintLayout) rootView, clContentContainer,
          flChooseVoice, flResultContainer, followSpeechView, ivVoice, learnPlayerView,
          llTopPicWord, lottieWow, readingSentenceRoot, tvInterpretation, wordView);
    }
    // The resource name, of the form package:id/entry, tells the reader which layout child is
    // missing. The numeric id alone would not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
