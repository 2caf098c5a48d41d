/*
 * Wraps the layout_spell_view tree in a holder with a RelativeLayout root and fourteen public
 * views. Thirteen of them are found by id, among them three FlexboxLayouts, a scroll area, text
 * views, a Lottie animation and a SpiralLearnQuestionProgressView, while rlChoiceWords is the root
 * itself. inflate builds the tree and hands it to bind. bind checks each child in a fixed order
 * and either builds the holder with every field non-null or throws, so callers never receive a
 * partly filled binding. All fields are final, so one binding stays tied to the tree it was bound
 * to.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;

public final class LayoutSpellViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView acivContinue;

  @NonNull
  public final FlexboxLayout flContent;

  @NonNull
  public final FlexboxLayout flWriteContent;

  @NonNull
  public final FlexboxLayout flWriteContentTemp;

  @NonNull
  public final SpiralLearnQuestionProgressView learnProgress;

  @NonNull
  public final LinearLayout llScrollConatiner;

  @NonNull
  public final LottieAnimationView lottieStudyResult;

  /**
   * Holds the same object as rootView, because bind fills it from the root rather than from a
   * child lookup. A change made through either field affects the one view.
   */
  @NonNull
  public final RelativeLayout rlChoiceWords;

  @NonNull
  public final RelativeLayout rlScrollViewContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvInterpretation;

  @NonNull
  public final TextView tvInterpretationEn;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument is non-null.
   */
  private LayoutSpellViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivContinue, @NonNull FlexboxLayout flContent,
      @NonNull FlexboxLayout flWriteContent, @NonNull FlexboxLayout flWriteContentTemp,
      @NonNull SpiralLearnQuestionProgressView learnProgress,
      @NonNull LinearLayout llScrollConatiner, @NonNull LottieAnimationView lottieStudyResult,
      @NonNull RelativeLayout rlChoiceWords, @NonNull RelativeLayout rlScrollViewContainer,
      @NonNull ScrollView scrollView, @NonNull TextView tvInterpretation,
      @NonNull TextView tvInterpretationEn, @NonNull AppCompatTextView tvResult,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.acivContinue = acivContinue;
    this.flContent = flContent;
    this.flWriteContent = flWriteContent;
    this.flWriteContentTemp = flWriteContentTemp;
    this.learnProgress = learnProgress;
    this.llScrollConatiner = llScrollConatiner;
    this.lottieStudyResult = lottieStudyResult;
    this.rlChoiceWords = rlChoiceWords;
    this.rlScrollViewContainer = rlScrollViewContainer;
    this.scrollView = scrollView;
    this.tvInterpretation = tvInterpretation;
    this.tvInterpretationEn = tvInterpretationEn;
    this.tvResult = tvResult;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, with attachment forced off. The
    // attachToParent flag then decides separately whether addView runs, so the view is never added
    // twice.
    View root = inflater.inflate(R.layout.layout_spell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpellViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // id is set before each lookup so that a failed lookup leaves it naming the view that was
      // missing. Because the checks run top to bottom, if both aciv_continue and tv_tip are absent
      // only aciv_continue is reported.
      id = R.id.aciv_continue;
      AppCompatImageView acivContinue = ViewBindings.findChildViewById(rootView, R.id.aciv_continue);
      if (acivContinue == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FlexboxLayout flContent = ViewBindings.findChildViewById(rootView, R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_write_content;
      FlexboxLayout flWriteContent = ViewBindings.findChildViewById(rootView, R.id.fl_write_content);
      if (flWriteContent == null) {
        break missingId;
      }

      id = R.id.fl_write_content_temp;
      FlexboxLayout flWriteContentTemp = ViewBindings.findChildViewById(rootView, R.id.fl_write_content_temp);
      if (flWriteContentTemp == null) {
        break missingId;
      }

      id = R.id.learn_progress;
      SpiralLearnQuestionProgressView learnProgress = ViewBindings.findChildViewById(rootView, R.id.learn_progress);
      if (learnProgress == null) {
        break missingId;
      }

      id = R.id.ll_scroll_conatiner;
      LinearLayout llScrollConatiner = ViewBindings.findChildViewById(rootView, R.id.ll_scroll_conatiner);
      if (llScrollConatiner == null) {
        break missingId;
      }

      id = R.id.lottie_study_result;
      LottieAnimationView lottieStudyResult = ViewBindings.findChildViewById(rootView, R.id.lottie_study_result);
      if (lottieStudyResult == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the value lottie_study_result. Nothing on this line
      // can break out, so that stale value is never reported. The cast requires the root to be a
      // RelativeLayout.
      RelativeLayout rlChoiceWords = (RelativeLayout) rootView;

      id = R.id.rl_scroll_view_container;
      RelativeLayout rlScrollViewContainer = ViewBindings.findChildViewById(rootView, R.id.rl_scroll_view_container);
      if (rlScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_interpretation;
      TextView tvInterpretation = ViewBindings.findChildViewById(rootView, R.id.tv_interpretation);
      if (tvInterpretation == null) {
        break missingId;
      }

      id = R.id.tv_interpretation_en;
      TextView tvInterpretationEn = ViewBindings.findChildViewById(rootView, R.id.tv_interpretation_en);
      if (tvInterpretationEn == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, R.id.tv_result);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups succeeded. The root is cast again and
      // passed as both rootView and rlChoiceWords, so getRoot() and rlChoiceWords return the same
      // instance.
      return new LayoutSpellViewBinding((RelativeLayout) rootView, acivContinue, flContent,
          flWriteContent, flWriteContentTemp, learnProgress, llScrollConatiner, lottieStudyResult,
          rlChoiceWords, rlScrollViewContainer, scrollView, tvInterpretation, tvInterpretationEn,
          tvResult, tvTip);
    }
    // Only the first missing id is named. For example, a layout lacking scroll_view yields Missing
    // required view with ID: com.zenritec.recite:id/scroll_view even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
