/*
 * Binds the spelling fragment's views by id and routes clicks on the tip container and the give-up
 * text to onViewClicked through debouncing listeners. unbind clears every field and listener set
 * here and allows only one call.
 */
package com.zenritec.recite.ui.learn.question;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.spell.ChnSpellEngStemView;
import com.zenritec.recite.ui.learnnew.question.widget.spell.SpellTipView;
import com.zenritec.recite.widget.QuestionBarLayout;

public class ChnSpellEngQuestionFragment_ViewBinding implements Unbinder {
  public ChnSpellEngQuestionFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  public View viewTipContainer;

  public View viewTvHint;

  @UiThread
  public ChnSpellEngQuestionFragment_ViewBinding(final ChnSpellEngQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain each bound id.
    target.mQuestionBar = Utils.findRequiredViewAsType(source, R.id.mQuestionBar, "field 'mQuestionBar'", QuestionBarLayout.class);
    target.engWriteStemView = Utils.findRequiredViewAsType(source, R.id.eng_write_stem_view, "field 'engWriteStemView'", ChnSpellEngStemView.class);
    // tip_container is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tip_container, "field 'tipContainer' and method 'onViewClicked'");
    target.tipContainer = Utils.castView(view, R.id.tip_container, "field 'tipContainer'", ConstraintLayout.class);
    viewTipContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", ConstraintLayout.class);
    target.spellTipView = Utils.findRequiredViewAsType(source, R.id.spell_tip_view, "field 'spellTipView'", SpellTipView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgTip'", ImageView.class);
    // tv_hint has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_hint, "method 'onViewClicked'");
    viewTvHint = view;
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
    ChnSpellEngQuestionFragment target = this.target;
    // A second unbind call throws here, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionBar = null;
    target.engWriteStemView = null;
    target.tipContainer = null;
    target.bottomContainer = null;
    target.spellTipView = null;
    target.rootView = null;
    target.imgTip = null;

    // Listeners are removed so the views no longer reach the fragment through onViewClicked.
    viewTipContainer.setOnClickListener(null);
    viewTipContainer = null;
    viewTvHint.setOnClickListener(null);
    viewTvHint = null;
  }
}
