/*
 * Binds the twelve views of the lesson_report_header layout, whose root is a ConstraintLayout, to
 * public final fields. inflate builds the tree from that layout and hands its root to bind. bind
 * looks up every view by id in a fixed order and constructs the holder only once all of them are
 * found. Callers then reach the animation view, the result card with its shadow layout and the
 * count text views through the fields, with no further lookups.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.course.lessonreport.widget.ReportAnimView;
import com.wm.shadow.CustomShadowLayout;

public final class LessonReportHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its ConstraintLayout type, so callers can attach
   * or remove the whole header without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportAnimView animView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final CustomShadowLayout flResultCardShadow;

  @NonNull
  public final LinearLayout llCountLayout;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ConstraintLayout rlResultCard;

  @NonNull
  public final TextView tvImportantWordCount;

  @NonNull
  public final TextView tvSentenceCount;

  @NonNull
  public final TextView tvSentenceCountNum;

  @NonNull
  public final TextView tvSpeakCount;

  @NonNull
  public final TextView tvSpeakCountNum;

  @NonNull
  public final TextView tvWordCountNum;

  private LessonReportHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportAnimView animView, @NonNull FrameLayout flBg,
      @NonNull CustomShadowLayout flResultCardShadow, @NonNull LinearLayout llCountLayout,
      @NonNull LinearLayout llTitle, @NonNull ConstraintLayout rlResultCard,
      @NonNull TextView tvImportantWordCount, @NonNull TextView tvSentenceCount,
      @NonNull TextView tvSentenceCountNum, @NonNull TextView tvSpeakCount,
      @NonNull TextView tvSpeakCountNum, @NonNull TextView tvWordCountNum) {
    this.rootView = rootView;
    this.animView = animView;
    this.flBg = flBg;
    this.flResultCardShadow = flResultCardShadow;
    this.llCountLayout = llCountLayout;
    this.llTitle = llTitle;
    this.rlResultCard = rlResultCard;
    this.tvImportantWordCount = tvImportantWordCount;
    this.tvSentenceCount = tvSentenceCount;
    this.tvSentenceCountNum = tvSentenceCountNum;
    this.tvSpeakCount = tvSpeakCount;
    this.tvSpeakCountNum = tvSpeakCountNum;
    this.tvWordCountNum = tvWordCountNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true, so the parent only supplies
    // layout params. The explicit addView below does the attaching and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.lesson_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonReportHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the exception names only
      // the earliest one in the sequence; anim_view is checked before all others.
      id = R.id.anim_view;
      // The result type is inferred from the variable, so a view with this id that is not a
      // ReportAnimView raises ClassCastException on assignment instead of reaching the null check.
      // The same holds for the CustomShadowLayout lookup below.
      ReportAnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.fl_result_card_shadow;
      CustomShadowLayout flResultCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (flResultCardShadow == null) {
        break missingId;
      }

      id = R.id.ll_count_layout;
      LinearLayout llCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCountLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_result_card;
      ConstraintLayout rlResultCard = ViewBindings.findChildViewById(rootView, id);
      if (rlResultCard == null) {
        break missingId;
      }

      id = R.id.tv_important_word_count;
      TextView tvImportantWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantWordCount == null) {
        break missingId;
      }

      id = R.id.tv_sentence_count;
      TextView tvSentenceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCount == null) {
        break missingId;
      }

      id = R.id.tv_sentence_count_num;
      TextView tvSentenceCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCountNum == null) {
        break missingId;
      }

      id = R.id.tv_speak_count;
      TextView tvSpeakCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakCount == null) {
        break missingId;
      }

      id = R.id.tv_speak_count_num;
      TextView tvSpeakCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakCountNum == null) {
        break missingId;
      }

      id = R.id.tv_word_count_num;
      TextView tvWordCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCountNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast fails with ClassCastException if
      // the given root is not a ConstraintLayout.
      return new LessonReportHeaderBinding((ConstraintLayout) rootView, animView, flBg,
          flResultCardShadow, llCountLayout, llTitle, rlResultCard, tvImportantWordCount,
          tvSentenceCount, tvSentenceCountNum, tvSpeakCount, tvSpeakCountNum, tvWordCountNum);
    }
    // If the first eleven views are found and tv_word_count_num is not, id still holds
    // R.id.tv_word_count_num here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
