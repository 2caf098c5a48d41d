/*
 * Gives typed access to the four required views of the fragment_video_recognize layout: a
 * LearnPlayerView, a continue image and two text views. Callers either inflate the layout, with or
 * without a parent, or bind an existing root view. Both paths end in bind, which checks the views
 * one by one and fails fast on the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.widget.LearnPlayerView;

public final class FragmentVideoRecognizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LearnPlayerView learnPlayerView;

  @NonNull
  public final AppCompatImageView previewContinue;

  @NonNull
  public final AppCompatTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvWord;

  private FragmentVideoRecognizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LearnPlayerView learnPlayerView, @NonNull AppCompatImageView previewContinue,
      @NonNull AppCompatTextView tvPhonetic, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.learnPlayerView = learnPlayerView;
    this.previewContinue = previewContinue;
    this.tvPhonetic = tvPhonetic;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The root is added by hand only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_recognize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecognizeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as a lookup returns null. The order below fixes
    // which id is reported: learn_player_view first, tv_word last.
    missingId: {
      id = R.id.learn_player_view;
      LearnPlayerView learnPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (learnPlayerView == null) {
        break missingId;
      }

      id = R.id.preview_continue;
      AppCompatImageView previewContinue = ViewBindings.findChildViewById(rootView, id);
      if (previewContinue == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      AppCompatTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException, not with the missing-view error below.
      return new FragmentVideoRecognizeBinding((ConstraintLayout) rootView, learnPlayerView,
          previewContinue, tvPhonetic, tvWord);
    }
    // Runs only after a break, when id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
