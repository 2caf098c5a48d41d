/*
 * Fills the view fields of FastVagueQuestionView by looking up fixed ids in a source view. Each
 * lookup is required, so a missing view, or one of the wrong type, makes the constructor fail.
 * unbind sets those fields back to null.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.VagueOptionView;
import com.zenritec.recite.widget.PhoneticLayout;
import com.zenritec.recite.widget.WordTextView;

public class FastVagueQuestionView_ViewBinding implements Unbinder {
  public FastVagueQuestionView target;

  @UiThread
  public FastVagueQuestionView_ViewBinding(FastVagueQuestionView target) {
    // Uses the target itself as the view to search.
    this(target, target);
  }

  @UiThread
  public FastVagueQuestionView_ViewBinding(FastVagueQuestionView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.q_root_view, "field 'rootView'", ConstraintLayout.class);
    target.wordBriefView = Utils.findRequiredViewAsType(source, R.id.word_brief_view, "field 'wordBriefView'", WordTextView.class);
    target.tvPhoneticSymbol = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbol, "field 'tvPhoneticSymbol'", PhoneticLayout.class);
    target.optionView = Utils.findRequiredViewAsType(source, R.id.option_view, "field 'optionView'", VagueOptionView.class);
    // fakeView is only used as a plain View, so the untyped lookup is enough.
    target.fakeView = Utils.findRequiredView(source, R.id.fake_view, "field 'fakeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FastVagueQuestionView target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call fails at the check above.
    this.target = null;

    target.rootView = null;
    target.wordBriefView = null;
    target.tvPhoneticSymbol = null;
    target.optionView = null;
    target.fakeView = null;
  }
}
