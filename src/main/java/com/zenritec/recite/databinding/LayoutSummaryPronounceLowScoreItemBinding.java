/*
 * Wraps the layout_summary_pronounce_low_score_item layout in typed fields: a
 * SummaryPronounceContainer, a nested ConstraintLayout and nine TextViews under a ConstraintLayout
 * root. Both inflate overloads create the view tree and delegate to bind, which runs eleven
 * lookups in a fixed order. The binding is built only when every lookup succeeds, and the first
 * missing id aborts bind with a NullPointerException. All fields are final and assigned once in
 * the private constructor, so callers read the references without null checks.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.view.SummaryPronounceContainer;

public final class LayoutSummaryPronounceLowScoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as the app's own view class, so bind finds it only if the layout declares
   * that class under this id.
   */
  @NonNull
  public final SummaryPronounceContainer ivPronounceContainer;

  @NonNull
  public final ConstraintLayout speakScoreArea;

  /**
   * The TextViews appear in name and number pairs (accuracy, completion, fluency, my score),
   * followed by tvSentence. Each pair is looked up as two separate required views.
   */
  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAccuracyNum;

  @NonNull
  public final TextView tvCompletion;

  @NonNull
  public final TextView tvCompletionNum;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvFluencyNum;

  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final TextView tvMyScoreNum;

  @NonNull
  public final TextView tvSentence;

  private LayoutSummaryPronounceLowScoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SummaryPronounceContainer ivPronounceContainer,
      @NonNull ConstraintLayout speakScoreArea, @NonNull TextView tvAccuracy,
      @NonNull TextView tvAccuracyNum, @NonNull TextView tvCompletion,
      @NonNull TextView tvCompletionNum, @NonNull TextView tvFluency,
      @NonNull TextView tvFluencyNum, @NonNull TextView tvMyScore, @NonNull TextView tvMyScoreNum,
      @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.ivPronounceContainer = ivPronounceContainer;
    this.speakScoreArea = speakScoreArea;
    this.tvAccuracy = tvAccuracy;
    this.tvAccuracyNum = tvAccuracyNum;
    this.tvCompletion = tvCompletion;
    this.tvCompletionNum = tvCompletionNum;
    this.tvFluency = tvFluency;
    this.tvFluencyNum = tvFluencyNum;
    this.tvMyScore = tvMyScore;
    this.tvMyScoreNum = tvMyScoreNum;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryPronounceLowScoreItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryPronounceLowScoreItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only. Attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_summary_pronounce_low_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryPronounceLowScoreItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_pronounce_container;
      // findChildViewById is generic, so the cast to SummaryPronounceContainer happens on this
      // assignment. A view with this id but of another class throws ClassCastException here
      // instead of being reported as missing.
      SummaryPronounceContainer ivPronounceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivPronounceContainer == null) {
        break missingId;
      }

      // Every lookup follows the same pattern: record the id, search the root's descendants, and
      // break out on null. Reordering these blocks changes which id is reported when several views
      // are absent.
      id = R.id.speak_score_area;
      ConstraintLayout speakScoreArea = ViewBindings.findChildViewById(rootView, id);
      if (speakScoreArea == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_num;
      TextView tvAccuracyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyNum == null) {
        break missingId;
      }

      id = R.id.tv_completion;
      TextView tvCompletion = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletion == null) {
        break missingId;
      }

      id = R.id.tv_completion_num;
      TextView tvCompletionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionNum == null) {
        break missingId;
      }

      id = R.id.tv_fluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tv_fluency_num;
      TextView tvFluencyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFluencyNum == null) {
        break missingId;
      }

      id = R.id.tv_my_score;
      TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScore == null) {
        break missingId;
      }

      id = R.id.tv_my_score_num;
      TextView tvMyScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScoreNum == null) {
        break missingId;
      }

      // tv_sentence is checked last, so it is reported only when all ten earlier views exist.
      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most of them are TextViews, so
      // swapping two would still compile but would bind each field to the wrong view.
      return new LayoutSummaryPronounceLowScoreItemBinding((ConstraintLayout) rootView,
          ivPronounceContainer, speakScoreArea, tvAccuracy, tvAccuracyNum, tvCompletion,
          tvCompletionNum, tvFluency, tvFluencyNum, tvMyScore, tvMyScoreNum, tvSentence);
    }
    // id holds the last lookup attempted, which is the one that failed. For example, a layout
    // lacking only tv_fluency_num passes six lookups and reports that id on the seventh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
