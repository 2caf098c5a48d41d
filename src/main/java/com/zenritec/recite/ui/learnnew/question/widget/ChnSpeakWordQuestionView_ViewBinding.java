/*
 * Connects a ChnSpeakWordQuestionView to the child views it holds, and later releases them,
 * through ButterKnife's Unbinder contract. Construction looks up seventeen ids under a source view
 * and stores each match in the target's matching field, so those children must already exist when
 * the binding is built. unbind reverses this by clearing the same fields and the stored target,
 * and it may be called only once.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.PerfectTextView;
import com.zenritec.recite.widget.WordTextView;

public class ChnSpeakWordQuestionView_ViewBinding implements Unbinder {
  public ChnSpeakWordQuestionView target;

  @UiThread
  public ChnSpeakWordQuestionView_ViewBinding(ChnSpeakWordQuestionView target) {
    // The one-argument form searches the target view itself for every child id.
    this(target, target);
  }

  @UiThread
  public ChnSpeakWordQuestionView_ViewBinding(ChnSpeakWordQuestionView target, View source) {
    // The target is stored first so that unbind can clear it later; if a lookup below throws, the
    // fields assigned before it keep their values.
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException quoting the field text if
    // the id is absent under source or the view has another class, so the layout and the field
    // types must stay in step.
    target.chnSpeakContent = Utils.findRequiredViewAsType(source, R.id.chn_speak_content, "field 'chnSpeakContent'", ConstraintLayout.class);
    target.mTitleQuestionView = Utils.findRequiredViewAsType(source, R.id.title_question_view, "field 'mTitleQuestionView'", TitleQuestionView.class);
    target.mTvMeaning = Utils.findRequiredViewAsType(source, R.id.tv_meaning, "field 'mTvMeaning'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option_1, "field 'mTvOption1'", AppCompatTextView.class);
    target.mTvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option_2, "field 'mTvOption2'", AppCompatTextView.class);
    target.mTvOption3 = Utils.findRequiredViewAsType(source, R.id.tv_option_3, "field 'mTvOption3'", AppCompatTextView.class);
    target.mLlTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLlTip'", LinearLayout.class);
    target.mFollowSpeechView = Utils.findRequiredViewAsType(source, R.id.follow_speech_view, "field 'mFollowSpeechView'", FollowSpeechView.class);
    target.mOptWrapper = Utils.findRequiredViewAsType(source, R.id.opt_wrapper, "field 'mOptWrapper'", FrameLayout.class);
    target.mRlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'mRlTip'", RelativeLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ConstraintLayout.class);
    target.questionPerfectResultAni = Utils.findRequiredViewAsType(source, R.id.anim_perfect_view, "field 'questionPerfectResultAni'", PerfectTextView.class);
    // These three are stored as plain View, so only the id's presence is checked, not its class.
    target.fakeView = Utils.findRequiredView(source, R.id.fake_view, "field 'fakeView'");
    target.vFake1 = Utils.findRequiredView(source, R.id.v_fake1, "field 'vFake1'");
    target.vFake2 = Utils.findRequiredView(source, R.id.v_fake2, "field 'vFake2'");
    target.mWordText = Utils.findRequiredViewAsType(source, R.id.wordtext, "field 'mWordText'", WordTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChnSpeakWordQuestionView target = this.target;
    // A second unbind reaches this check and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields is what makes the check above fail on any later
    // call.
    this.target = null;

    // Nulling every bound field lets the child views be released and makes any use of them after
    // unbind fail fast with a NullPointerException.
    target.chnSpeakContent = null;
    target.mTitleQuestionView = null;
    target.mTvMeaning = null;
    target.mTvTip = null;
    target.mTvOption1 = null;
    target.mTvOption2 = null;
    target.mTvOption3 = null;
    target.mLlTip = null;
    target.mFollowSpeechView = null;
    target.mOptWrapper = null;
    target.mRlTip = null;
    target.mRootView = null;
    target.questionPerfectResultAni = null;
    target.fakeView = null;
    target.vFake1 = null;
    target.vFake2 = null;
    target.mWordText = null;
  }
}
