/*
 * Holds typed references to every required view of an inflated layout, including one child wrapped
 * in its own nested binding. Both inflate overloads create the tree and delegate to bind. bind
 * looks up each view by id in a fixed order and either builds the instance or throws on the first
 * missing view. The references are final and set once, so a binding stays tied to the tree it was
 * built from.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.widget.PerfectTextView;
import com.zenritec.recite.ui.speech.view.GifTextView;
import com.zenritec.recite.widget.WordTextView;

public final class LayoutChnSpeakWordBinding implements ViewBinding {
  /**
   * This is the same ConstraintLayout as the public rootView field. bind passes the cast root for
   * both, and getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final PerfectTextView animPerfectView;

  @NonNull
  public final ConstraintLayout chnSpeakContent;

  /**
   * This is a nested binding rather than a raw View. Callers reach the fake view's children
   * through it instead of looking them up again.
   */
  @NonNull
  public final LayoutFakeCoverShortLongBinding fakeView;

  @NonNull
  public final FollowSpeechView followSpeechView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final RelativeLayout rlTip;

  /**
   * Despite its name, this is a public field that refers to the layout root itself. It is not a
   * child that was found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleQuestionView titleQuestionView;

  @NonNull
  public final GifTextView tvAnswer;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final AppCompatTextView tvOption1;

  @NonNull
  public final AppCompatTextView tvOption2;

  @NonNull
  public final AppCompatTextView tvOption3;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final WordTextView wordtext;

  private LayoutChnSpeakWordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull PerfectTextView animPerfectView, @NonNull ConstraintLayout chnSpeakContent,
      @NonNull LayoutFakeCoverShortLongBinding fakeView,
      @NonNull FollowSpeechView followSpeechView, @NonNull LinearLayout llTip,
      @NonNull FrameLayout optWrapper, @NonNull RelativeLayout rlTip,
      @NonNull ConstraintLayout rootView, @NonNull TitleQuestionView titleQuestionView,
      @NonNull GifTextView tvAnswer, @NonNull TextView tvMeaning,
      @NonNull AppCompatTextView tvOption1, @NonNull AppCompatTextView tvOption2,
      @NonNull AppCompatTextView tvOption3, @NonNull TextView tvTip, @NonNull WordTextView wordtext) {
    this.rootLayout = rootLayout;
    this.animPerfectView = animPerfectView;
    this.chnSpeakContent = chnSpeakContent;
    this.fakeView = fakeView;
    this.followSpeechView = followSpeechView;
    this.llTip = llTip;
    this.optWrapper = optWrapper;
    this.rlTip = rlTip;
    this.rootView = rootView;
    this.titleQuestionView = titleQuestionView;
    this.tvAnswer = tvAnswer;
    this.tvMeaning = tvMeaning;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvTip = tvTip;
    this.wordtext = wordtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChnSpeakWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChnSpeakWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets the inflater create layout
    // params that match parent. The view is then added only on request. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_chn_speak_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChnSpeakWordBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order listed. If several are missing, only the first one reached is
    // reported, because id is overwritten before each lookup and the break leaves the block at
    // once.
    missingId: {
      id = R.id.anim_perfect_view;
      PerfectTextView animPerfectView = ViewBindings.findChildViewById(rootView, id);
      if (animPerfectView == null) {
        break missingId;
      }

      id = R.id.chn_speak_content;
      ConstraintLayout chnSpeakContent = ViewBindings.findChildViewById(rootView, id);
      if (chnSpeakContent == null) {
        break missingId;
      }

      id = R.id.fake_view;
      View fakeView = ViewBindings.findChildViewById(rootView, id);
      if (fakeView == null) {
        break missingId;
      }
      // The fake view is wrapped by handing it to that binding's own bind. Any exception raised
      // there propagates before the views after it are checked.
      LayoutFakeCoverShortLongBinding binding_fakeView = LayoutFakeCoverShortLongBinding.bind(fakeView);

      id = R.id.follow_speech_view;
      FollowSpeechView followSpeechView = ViewBindings.findChildViewById(rootView, id);
      if (followSpeechView == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.opt_wrapper;
      FrameLayout optWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optWrapper == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      // The root is cast here without a lookup. If the layout root is not a ConstraintLayout, this
      // throws ClassCastException before the remaining checks run.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title_question_view;
      TitleQuestionView titleQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (titleQuestionView == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      GifTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_option_1;
      AppCompatTextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option_2;
      AppCompatTextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tv_option_3;
      AppCompatTextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.wordtext;
      WordTextView wordtext = ViewBindings.findChildViewById(rootView, id);
      if (wordtext == null) {
        break missingId;
      }

      // The root appears twice in the argument list, once as the root layout and once as
      // rootView_. Both fields end up naming the same object.
      return new LayoutChnSpeakWordBinding((ConstraintLayout) rootView, animPerfectView,
          chnSpeakContent, binding_fakeView, followSpeechView, llTip, optWrapper, rlTip, rootView_,
          titleQuestionView, tvAnswer, tvMeaning, tvOption1, tvOption2, tvOption3, tvTip, wordtext);
    }
    // getResourceName turns the failing id into its package:id/entry name. For example, a missing
    // tv_tip yields a message ending in the full tv_tip resource name, which identifies the view
    // to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
