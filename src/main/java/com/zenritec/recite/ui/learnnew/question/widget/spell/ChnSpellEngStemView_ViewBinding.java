/*
 * Binds seven views of the ChnSpellEngStemView layout to the target's @BindView fields with
 * ButterKnife, and nulls them again in unbind. ChnSpellEngStemView reaches this class through
 * ButterKnife.bind(this) after inflating its layout.
 */
package com.zenritec.recite.ui.learnnew.question.widget.spell;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.widget.BoldFontTextView;

public class ChnSpellEngStemView_ViewBinding implements Unbinder {
  public ChnSpellEngStemView target;

  @UiThread
  public ChnSpellEngStemView_ViewBinding(ChnSpellEngStemView target) {
    // The target is its own search root, so its layout must be inflated before binding, which the
    // ChnSpellEngStemView constructor does.
    this(target, target);
  }

  @UiThread
  public ChnSpellEngStemView_ViewBinding(ChnSpellEngStemView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has a different
    // class, so a mismatched layout fails at bind time.
    target.tvMeaning = Utils.findRequiredViewAsType(source, R.id.tv_meaning, "field 'tvMeaning'", TextView.class);
    target.wordShowView = Utils.findRequiredViewAsType(source, R.id.word_show_view, "field 'wordShowView'", WordSpellShowView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ChnSpellEngEditText.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_right_word, "field 'tvWord'", BoldFontTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.titleQuestionView = Utils.findRequiredViewAsType(source, R.id.title_question_view, "field 'titleQuestionView'", TitleQuestionView.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChnSpellEngStemView target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeaning = null;
    target.wordShowView = null;
    target.edit = null;
    target.tvWord = null;
    target.scrollView = null;
    target.titleQuestionView = null;
    target.imgThumb = null;
  }
}
