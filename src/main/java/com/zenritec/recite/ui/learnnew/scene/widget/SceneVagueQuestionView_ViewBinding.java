/*
 * Connects the four view fields of SceneVagueQuestionView to views looked up by id in a source
 * view, and clears those fields again in unbind. Lookups go through ButterKnife's
 * Utils.findRequiredViewAsType, which fails instead of returning null when an id is absent or has
 * the wrong view type.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.VagueOptionView;
import com.zenritec.recite.widget.WordTextView;

public class SceneVagueQuestionView_ViewBinding implements Unbinder {
  public SceneVagueQuestionView target;

  @UiThread
  public SceneVagueQuestionView_ViewBinding(SceneVagueQuestionView target) {
    // Uses the view itself as the source, so the ids are searched in its own hierarchy.
    this(target, target);
  }

  @UiThread
  public SceneVagueQuestionView_ViewBinding(SceneVagueQuestionView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.q_root_view, "field 'rootView'", ConstraintLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.v_word, "field 'tvWord'", WordTextView.class);
    target.tvPhoneticSymbol = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbol, "field 'tvPhoneticSymbol'", TextView.class);
    target.optionView = Utils.findRequiredViewAsType(source, R.id.option_view, "field 'optionView'", VagueOptionView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SceneVagueQuestionView target = this.target;
    // Binding is one-shot: a second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's fields are null, so its methods that use them without a null check
    // must not run.
    target.rootView = null;
    target.tvWord = null;
    target.tvPhoneticSymbol = null;
    target.optionView = null;
  }
}
