/*
 * Binds the item_lesson_report_speak layout, holding typed references to twenty child views under
 * its ConstraintLayout root: Lottie animation views, LinearLayouts, image views, text views and
 * one WordClickTextView. inflate produces the tree and defers to bind. bind searches the children
 * in alphabetical order of their ID names, setting id before each search. It then either builds an
 * instance through the private constructor or throws a NullPointerException naming the first ID it
 * could not find. A partial result is never returned, so every public field of an instance refers
 * to a real view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.course.widget.WordClickTextView;

public final class ItemLessonReportSpeakBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Unlike the children, it is not looked up: it is the view
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animListenMine;

  @NonNull
  public final LottieAnimationView animListenOriginal;

  @NonNull
  public final LinearLayout btnListenMine;

  @NonNull
  public final LinearLayout btnListenOriginal;

  @NonNull
  public final ImageView imgListenMine;

  @NonNull
  public final ImageView imgListenOriginal;

  @NonNull
  public final ImageView ivAddedToWrongBook;

  /**
   * A ConstraintLayout found as a child by ID. It is a different view from the root, even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout speakScoreArea;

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
  public final TextView tvListenOriginal;

  @NonNull
  public final TextView tvMyRecording;

  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final TextView tvMyScoreNum;

  @NonNull
  public final WordClickTextView tvQuestion;

  @NonNull
  public final TextView tvQuestionChn;

  private ItemLessonReportSpeakBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animListenMine,
      @NonNull LottieAnimationView animListenOriginal, @NonNull LinearLayout btnListenMine,
      @NonNull LinearLayout btnListenOriginal, @NonNull ImageView imgListenMine,
      @NonNull ImageView imgListenOriginal, @NonNull ImageView ivAddedToWrongBook,
      @NonNull ConstraintLayout speakScoreArea, @NonNull TextView tvAccuracy,
      @NonNull TextView tvAccuracyNum, @NonNull TextView tvCompletion,
      @NonNull TextView tvCompletionNum, @NonNull TextView tvFluency,
      @NonNull TextView tvFluencyNum, @NonNull TextView tvListenOriginal,
      @NonNull TextView tvMyRecording, @NonNull TextView tvMyScore,
      @NonNull TextView tvMyScoreNum, @NonNull WordClickTextView tvQuestion,
      @NonNull TextView tvQuestionChn) {
    this.rootView = rootView;
    this.animListenMine = animListenMine;
    this.animListenOriginal = animListenOriginal;
    this.btnListenMine = btnListenMine;
    this.btnListenOriginal = btnListenOriginal;
    this.imgListenMine = imgListenMine;
    this.imgListenOriginal = imgListenOriginal;
    this.ivAddedToWrongBook = ivAddedToWrongBook;
    this.speakScoreArea = speakScoreArea;
    this.tvAccuracy = tvAccuracy;
    this.tvAccuracyNum = tvAccuracyNum;
    this.tvCompletion = tvCompletion;
    this.tvCompletionNum = tvCompletionNum;
    this.tvFluency = tvFluency;
    this.tvFluencyNum = tvFluencyNum;
    this.tvListenOriginal = tvListenOriginal;
    this.tvMyRecording = tvMyRecording;
    this.tvMyScore = tvMyScore;
    this.tvMyScoreNum = tvMyScoreNum;
    this.tvQuestion = tvQuestion;
    this.tvQuestionChn = tvQuestionChn;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonReportSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonReportSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps the parent's layout
    // params while leaving attachment to this method. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_lesson_report_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonReportSpeakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first null. For example, a layout lacking
    // both tv_accuracy and tv_fluency is reported as missing tv_accuracy, because tv_fluency is
    // never reached.
    missingId: {
      id = R.id.anim_listen_mine;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. Its result is typed by the variable it is assigned to, so a view of
      // another class under this ID throws ClassCastException at the assignment instead of
      // returning null.
      LottieAnimationView animListenMine = ViewBindings.findChildViewById(rootView, id);
      if (animListenMine == null) {
        break missingId;
      }

      id = R.id.anim_listen_original;
      LottieAnimationView animListenOriginal = ViewBindings.findChildViewById(rootView, id);
      if (animListenOriginal == null) {
        break missingId;
      }

      id = R.id.btn_listen_mine;
      LinearLayout btnListenMine = ViewBindings.findChildViewById(rootView, id);
      if (btnListenMine == null) {
        break missingId;
      }

      id = R.id.btn_listen_original;
      LinearLayout btnListenOriginal = ViewBindings.findChildViewById(rootView, id);
      if (btnListenOriginal == null) {
        break missingId;
      }

      id = R.id.img_listen_mine;
      ImageView imgListenMine = ViewBindings.findChildViewById(rootView, id);
      if (imgListenMine == null) {
        break missingId;
      }

      id = R.id.img_listen_original;
      ImageView imgListenOriginal = ViewBindings.findChildViewById(rootView, id);
      if (imgListenOriginal == null) {
        break missingId;
      }

      id = R.id.iv_added_to_wrong_book;
      ImageView ivAddedToWrongBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddedToWrongBook == null) {
        break missingId;
      }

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

      id = R.id.tv_listen_original;
      TextView tvListenOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvListenOriginal == null) {
        break missingId;
      }

      id = R.id.tv_my_recording;
      TextView tvMyRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRecording == null) {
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

      id = R.id.tv_question;
      // The view with ID tv_question must be a WordClickTextView. A plain TextView under that ID
      // fails at this assignment rather than triggering the missing-view path.
      WordClickTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_chn;
      TextView tvQuestionChn = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionChn == null) {
        break missingId;
      }

      // The root cast comes last, after all twenty lookups succeed, and uses the same rootView
      // object the children were found under.
      return new ItemLessonReportSpeakBinding((ConstraintLayout) rootView, animListenMine,
          animListenOriginal, btnListenMine, btnListenOriginal, imgListenMine, imgListenOriginal,
          ivAddedToWrongBook, speakScoreArea, tvAccuracy, tvAccuracyNum, tvCompletion,
          tvCompletionNum, tvFluency, tvFluencyNum, tvListenOriginal, tvMyRecording, tvMyScore,
          tvMyScoreNum, tvQuestion, tvQuestionChn);
    }
    // id still holds the ID whose lookup returned null. getResourceName gives its full name, such
    // as one ending in id/tv_question_chn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
