/*
 * Binds eight views of a ChnSpellEngQuestionView layout to the target's fields with ButterKnife,
 * and routes clicks on tip_container and tv_unknown to the target's onViewClicked. Those two views
 * are also kept in this binding, so unbind can detach their listeners after clearing the target's
 * fields.
 */
package com.zenritec.recite.ui.learnnew.question.widget.spell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class ChnSpellEngQuestionView_ViewBinding implements Unbinder {
  public ChnSpellEngQuestionView target;

  /**
   * Held here as well as on the target, because unbind nulls the target's fields before it removes
   * the listeners.
   */
  public View tipView;

  public View unknownView;

  @UiThread
  public ChnSpellEngQuestionView_ViewBinding(ChnSpellEngQuestionView target) {
    this(target, target);
  }

  @UiThread
  public ChnSpellEngQuestionView_ViewBinding(final ChnSpellEngQuestionView target, View source) {
    this.target = target;

    target.engWriteStemView = Utils.findRequiredViewAsType(source, R.id.eng_write_stem_view, "field 'engWriteStemView'", ChnSpellEngStemView.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", ConstraintLayout.class);
    target.spellTipView = Utils.findRequiredViewAsType(source, R.id.spell_tip_view, "field 'spellTipView'", SpellTipView.class);
    // Found untyped first, because the same view needs both a typed field and a click listener.
    // castView then throws if the view is not a ConstraintLayout.
    View view = Utils.findRequiredView(source, R.id.tip_container, "field 'tipContainer' and method 'onViewClicked'");
    target.tipContainer = Utils.castView(view, R.id.tip_container, "field 'tipContainer'", ConstraintLayout.class);
    tipView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share onViewClicked, which receives the clicked view and can tell
        // them apart by it.
        target.onViewClicked(v);
      }
    });
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_layout_chn_spell, "field 'rootView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_unknown, "field 'tvUnknown' and method 'onViewClicked'");
    target.tvUnknown = Utils.castView(view, R.id.tv_unknown, "field 'tvUnknown'", TextView.class);
    unknownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChnSpellEngQuestionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.engWriteStemView = null;
    target.bottomContainer = null;
    target.spellTipView = null;
    target.tipContainer = null;
    target.imgTip = null;
    target.mTvTip = null;
    target.rootView = null;
    target.tvUnknown = null;

    // Listeners are detached through the held views, since target.tipContainer and
    // target.tvUnknown were just set to null.
    tipView.setOnClickListener(null);
    tipView = null;
    unknownView.setOnClickListener(null);
    unknownView = null;
  }
}
