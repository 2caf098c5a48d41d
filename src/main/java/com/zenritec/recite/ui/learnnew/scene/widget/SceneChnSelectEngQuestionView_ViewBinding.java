/*
 * Fills each view field of SceneChnSelectEngQuestionView by looking up its id under a source view,
 * and unbind sets those fields back to null. The one-argument constructor uses the target view
 * itself as the source. Each lookup is a required one and is given the field's name for its error
 * message.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.widget.ThoughtModeLayout;
import com.zenritec.recite.widget.dormetia.DormeTiaView;

public class SceneChnSelectEngQuestionView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a second call.
   */
  public SceneChnSelectEngQuestionView target;

  @UiThread
  public SceneChnSelectEngQuestionView_ViewBinding(SceneChnSelectEngQuestionView target) {
    // The question view acts as its own source, so ids are searched among its own children.
    this(target, target);
  }

  @UiThread
  public SceneChnSelectEngQuestionView_ViewBinding(SceneChnSelectEngQuestionView target,
      View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.tvMeaningCn = Utils.findRequiredViewAsType(source, R.id.tv_meaning_cn, "field 'tvMeaningCn'", TextView.class);
    target.optionTextView = Utils.findRequiredViewAsType(source, R.id.option_text_view, "field 'optionTextView'", OptionTextQuestionView.class);
    target.thoughtLayout = Utils.findRequiredViewAsType(source, R.id.cl_thought_layout, "field 'thoughtLayout'", ThoughtModeLayout.class);
    // This field is a plain View, so the lookup needs no type check.
    target.optWrapperLayout = Utils.findRequiredView(source, R.id.opt_wrapper, "field 'optWrapperLayout'");
    target.titleQuestionView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleQuestionView'", TitleQuestionView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", SpiralLearnQuestionProgressView.class);
    target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
    target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneChnSelectEngQuestionView target = this.target;
    // A second unbind throws. The target is detached before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvMeaningCn = null;
    target.optionTextView = null;
    target.thoughtLayout = null;
    target.optWrapperLayout = null;
    target.titleQuestionView = null;
    target.progressView = null;
    target.leftDormeTiaView = null;
    target.rightDormeTiaView = null;
  }
}
