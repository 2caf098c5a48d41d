/*
 * Binds the seven view fields of FastKnownOrUnknownQuestionView by id from a source view, and
 * clears them on unbind. Typed lookups fail with an exception if an id is missing or belongs to
 * another class, while vFakeView is fetched without a type check. unbind may run only once: it
 * clears target first, so a second call throws IllegalStateException.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.VagueOptionView;
import com.zenritec.recite.widget.PhoneticLayout;
import com.zenritec.recite.widget.WordTextView;

/**
 * {@link FastKnownOrUnknownQuestionView} bindings
 *
 */
public class FastKnownOrUnknownQuestionView_ViewBinding implements Unbinder {
  public FastKnownOrUnknownQuestionView target;

  @UiThread
  public FastKnownOrUnknownQuestionView_ViewBinding(FastKnownOrUnknownQuestionView target) {
    // The view is its own source, so ids are searched among its inflated children.
    this(target, target);
  }

  @UiThread
  public FastKnownOrUnknownQuestionView_ViewBinding(FastKnownOrUnknownQuestionView target,
      View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", SpiralLearnQuestionProgressView.class);
    target.wordBriefView = Utils.findRequiredViewAsType(source, R.id.word_brief_view, "field 'wordBriefView'", WordTextView.class);
    target.tvPhoneticSymbol = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbol, "field 'tvPhoneticSymbol'", PhoneticLayout.class);
    target.optionView = Utils.findRequiredViewAsType(source, R.id.option_view, "field 'optionView'", VagueOptionView.class);
    target.tvSpiralTip = Utils.findRequiredViewAsType(source, R.id.spiral_learn_tip, "field 'tvSpiralTip'", TextView.class);
    // initViews later looks up tv_hint and img_hint inside this view, so the fake view's layout
    // must contain both.
    target.vFakeView = Utils.findRequiredView(source, R.id.fake_view, "field 'vFakeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FastKnownOrUnknownQuestionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, methods of the view that touch these fields, such as setData or initViews,
    // would dereference null.
    target.rootView = null;
    target.progressView = null;
    target.wordBriefView = null;
    target.tvPhoneticSymbol = null;
    target.optionView = null;
    target.tvSpiralTip = null;
    target.vFakeView = null;
  }
}
