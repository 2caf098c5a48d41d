/*
 * Connects the six view fields of SceneVoiceSelectChnQuestionView (root layout, option view, word
 * text, title and the left and right key views) to views found by id in a source view, and nulls
 * them in unbind. Each lookup uses ButterKnife's Utils.findRequiredViewAsType, so a layout lacking
 * one of these ids, or holding a different view type under it, makes binding fail at once instead
 * of leaving a null field. The key views are bound on every device, even though the question view
 * only shows them on landscape tablets.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.widget.WordTextView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;

public class SceneVoiceSelectChnQuestionView_ViewBinding implements Unbinder {
  public SceneVoiceSelectChnQuestionView target;

  @UiThread
  public SceneVoiceSelectChnQuestionView_ViewBinding(SceneVoiceSelectChnQuestionView target) {
    // Passing the view as both target and source searches the ids in the view's own inflated
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public SceneVoiceSelectChnQuestionView_ViewBinding(SceneVoiceSelectChnQuestionView target,
      View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.optionTextView = Utils.findRequiredViewAsType(source, R.id.option_text_view, "field 'optionTextView'", OptionTextQuestionView.class);
    target.mTxtWord = Utils.findRequiredViewAsType(source, R.id.txt_word, "field 'mTxtWord'", WordTextView.class);
    target.titleQuestionView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleQuestionView'", TitleQuestionView.class);
    target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
    target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SceneVoiceSelectChnQuestionView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the question view's fields are null; setSceneSoundResultCallBack and
    // setWordVisibility's null checks matter only then, while most other methods would fail.
    target.rootView = null;
    target.optionTextView = null;
    target.mTxtWord = null;
    target.titleQuestionView = null;
    target.leftDormeTiaView = null;
    target.rightDormeTiaView = null;
  }
}
