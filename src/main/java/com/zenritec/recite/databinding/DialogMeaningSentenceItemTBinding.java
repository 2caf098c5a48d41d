/*
 * Binds the dialog_meaning_sentence_item_t layout, whose root is a WordSentenceTitleView, and
 * keeps typed references to five of its children: a frequency layout, a rating bar, two text views
 * and a spacer view. Inflating and binding follow one path, from inflate to bind. bind either
 * finds every child or throws a NullPointerException naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.business.simplecard.WordSentenceTitleView;

public final class DialogMeaningSentenceItemTBinding implements ViewBinding {
  @NonNull
  private final WordSentenceTitleView rootView;

  @NonNull
  public final LinearLayout frequencyLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvExameTimes;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final View vSpace;

  private DialogMeaningSentenceItemTBinding(@NonNull WordSentenceTitleView rootView,
      @NonNull LinearLayout frequencyLayout, @NonNull RatingBar ratingBar,
      @NonNull TextView tvExameTimes, @NonNull TextView tvMeaning, @NonNull View vSpace) {
    this.rootView = rootView;
    this.frequencyLayout = frequencyLayout;
    this.ratingBar = ratingBar;
    this.tvExameTimes = tvExameTimes;
    this.tvMeaning = tvMeaning;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public WordSentenceTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeaningSentenceItemTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeaningSentenceItemTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflated view comes back on its own. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_meaning_sentence_item_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeaningSentenceItemTBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order frequency_layout, rating_bar, tv_exame_times, tv_meaning, v_space.
    // If two are missing, say rating_bar and v_space, the break leaves id at rating_bar and only
    // that one is reported.
    missingId: {
      id = R.id.frequency_layout;
      LinearLayout frequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_exame_times;
      TextView tvExameTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvExameTimes == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a WordSentenceTitleView; binding a view of another
      // class throws ClassCastException here.
      return new DialogMeaningSentenceItemTBinding((WordSentenceTitleView) rootView,
          frequencyLayout, ratingBar, tvExameTimes, tvMeaning, vSpace);
    }
    // Resolves the leftover id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
