/*
 * Binds eleven views of a SceneLearnView by id. The constructor finds each one under a source
 * view, casts it to the field's type and stores it in the target. unbind sets all of them back to
 * null. Construction has to happen after the layout holding these ids is in the source view's
 * tree, otherwise the lookups fail.
 */
package com.zenritec.recite.ui.learnnew.scene;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.widget.SoundSentenceView;
import com.zenritec.recite.widget.WordTextView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;

public class SceneLearnView_ViewBinding implements Unbinder {
  public SceneLearnView target;

  @UiThread
  public SceneLearnView_ViewBinding(SceneLearnView target) {
    // Uses the target itself as the root to search, for when its ids are among its own
    // descendants.
    this(target, target);
  }

  @UiThread
  public SceneLearnView_ViewBinding(SceneLearnView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.mSceneQuestionView = Utils.findRequiredViewAsType(source, R.id.scene_question_view, "field 'mSceneQuestionView'", OptionTextQuestionView.class);
    // The id word_caption is stored in mNorsaRia; field and id names differ here, so search by id
    // when tracing this view.
    target.mNorsaRia = Utils.findRequiredViewAsType(source, R.id.word_caption, "field 'mNorsaRia'", WordTextView.class);
    target.learnPronounceTip = Utils.findRequiredViewAsType(source, R.id.learn_pronounce_tip, "field 'learnPronounceTip'", TextView.class);
    target.mTvPhoneticSymbol = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbol, "field 'mTvPhoneticSymbol'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.learn_progress, "field 'progressView'", SpiralLearnQuestionProgressView.class);
    target.soundSentenceView = Utils.findRequiredViewAsType(source, R.id.sentence_example, "field 'soundSentenceView'", SoundSentenceView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_scene_eng_select_chn_container, "field 'mContainer'", LinearLayout.class);
    // The left and right DormeTiaView instances come from two separate ids, so each side can be
    // swapped in the layout on its own.
    target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
    target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneLearnView target = this.target;
    // The check runs before any field is cleared, so a repeated call fails without touching the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the target's fields are null, so its code must not use these views after
    // unbinding.
    target.rootView = null;
    target.mSceneQuestionView = null;
    target.mNorsaRia = null;
    target.learnPronounceTip = null;
    target.mTvPhoneticSymbol = null;
    target.progressView = null;
    target.soundSentenceView = null;
    target.mNestedScrollView = null;
    target.mContainer = null;
    target.leftDormeTiaView = null;
    target.rightDormeTiaView = null;
  }
}
