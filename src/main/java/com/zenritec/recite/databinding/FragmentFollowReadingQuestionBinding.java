/*
 * Binds the fragment_follow_reading_question layout: a ConstraintLayout root holding a
 * ReadingBottomBar, a Lottie score view, a dialog list, a WordClickTextView question and two
 * further text views. inflate builds the tree and calls bind. bind checks the six required
 * children in a fixed order and returns a populated binding only if all of them exist. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.course.widget.ReadingBottomBar;
import com.zenritec.recite.course.widget.WordClickTextView;

public final class FragmentFollowReadingQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReadingBottomBar bottomBar;

  /**
   * This field is typed as LottieAnimationView, so callers can use its animation methods directly
   * without casting.
   */
  @NonNull
  public final LottieAnimationView ivScore;

  @NonNull
  public final RecyclerView rvDialog;

  @NonNull
  public final WordClickTextView tvQuestion;

  @NonNull
  public final TextView tvQuestionBelow;

  @NonNull
  public final TextView tvTeacherExplain;

  /**
   * Being private, the constructor can only be reached through bind, which guarantees that all six
   * children and the root are non-null.
   */
  private FragmentFollowReadingQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReadingBottomBar bottomBar, @NonNull LottieAnimationView ivScore,
      @NonNull RecyclerView rvDialog, @NonNull WordClickTextView tvQuestion,
      @NonNull TextView tvQuestionBelow, @NonNull TextView tvTeacherExplain) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ivScore = ivScore;
    this.rvDialog = rvDialog;
    this.tvQuestion = tvQuestion;
    this.tvQuestionBelow = tvQuestionBelow;
    this.tvTeacherExplain = tvTeacherExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowReadingQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent with attachToParent false, so the returned root has no
    // parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowReadingQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater itself. When attachToParent is true, parent.addView
    // on the next line requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_follow_reading_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowReadingQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id searched. After a break it names the view that was missing; for
    // example, a missing rv_dialog stops here with tv_question, tv_question_below and
    // tv_teacher_explain never searched.
    missingId: {
      id = R.id.bottom_bar;
      ReadingBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv_score;
      LottieAnimationView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.rv_dialog;
      RecyclerView rvDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvDialog == null) {
        break missingId;
      }

      id = R.id.tv_question;
      WordClickTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_below;
      TextView tvQuestionBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBelow == null) {
        break missingId;
      }

      id = R.id.tv_teacher_explain;
      TextView tvTeacherExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherExplain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. The cast
      // happens only after all six lookups have passed.
      return new FragmentFollowReadingQuestionBinding((ConstraintLayout) rootView, bottomBar,
          ivScore, rvDialog, tvQuestion, tvQuestionBelow, tvTeacherExplain);
    }
    // The resource name includes package, type and entry, so the message identifies which of the
    // six ids is absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
