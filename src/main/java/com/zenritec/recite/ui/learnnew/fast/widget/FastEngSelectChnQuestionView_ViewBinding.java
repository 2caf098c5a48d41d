/*
 * Binds the thirteen view fields of FastEngSelectChnQuestionView to children found by id in a
 * source view, and clears them again on unbind. Most lookups go through
 * Utils.findRequiredViewAsType, which fails with an exception if the id is absent or the view is
 * of another class. optWrapperLayout and coverView are fetched untyped with findRequiredView. The
 * layout must therefore hold every listed id before construction. The binding keeps its own
 * reference to the target, and unbind clears that reference together with every view field, so it
 * can run only once.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.widget.ThoughtModeLayout;
import com.zenritec.recite.widget.PhoneticLayout;
import com.zenritec.recite.widget.SoundSentenceView;
import com.zenritec.recite.widget.WordTextView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;

/**
 * {@link FastEngSelectChnQuestionView} bindings
 *
 */
public class FastEngSelectChnQuestionView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the marker that the bindings
   * are still live.
   */
  public FastEngSelectChnQuestionView target;

  @UiThread
  public FastEngSelectChnQuestionView_ViewBinding(FastEngSelectChnQuestionView target) {
    // Uses the target as its own source, so the ids are searched among the children the view has
    // inflated into itself.
    this(target, target);
  }

  @UiThread
  public FastEngSelectChnQuestionView_ViewBinding(FastEngSelectChnQuestionView target, View source) {
    this.target = target;

    // The quoted field description only appears in the exception message when the lookup fails.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.optionTextView = Utils.findRequiredViewAsType(source, R.id.option_text_view, "field 'optionTextView'", OptionTextQuestionView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", SpiralLearnQuestionProgressView.class);
    target.mWordContainer = Utils.findRequiredViewAsType(source, R.id.word_container, "field 'mWordContainer'", WordTextView.class);
    target.mPhoneticLayout = Utils.findRequiredViewAsType(source, R.id.pronouce_layout, "field 'mPhoneticLayout'", PhoneticLayout.class);
    target.thoughtLayout = Utils.findRequiredViewAsType(source, R.id.cl_thought_layout, "field 'thoughtLayout'", ThoughtModeLayout.class);
    // Kept as a plain View, so no class check is made for this id.
    target.optWrapperLayout = Utils.findRequiredView(source, R.id.opt_wrapper, "field 'optWrapperLayout'");
    target.titleQuestionView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleQuestionView'", TitleQuestionView.class);
    target.soundSentenceView = Utils.findRequiredViewAsType(source, R.id.sentence_example, "field 'soundSentenceView'", SoundSentenceView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.fast_ll_eng_select_chn_container, "field 'mLinearLayout'", LinearLayout.class);
    target.coverView = Utils.findRequiredView(source, R.id.fake_cover_view, "field 'coverView'");
    target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
    target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastEngSelectChnQuestionView target = this.target;
    // Checking before clearing makes a second unbind call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the view fields, so this binding cannot be reused
    // afterwards.
    this.target = null;

    // After this block every bound field in the target is null, and any later use of them inside
    // the view dereferences null.
    target.rootView = null;
    target.optionTextView = null;
    target.progressView = null;
    target.mWordContainer = null;
    target.mPhoneticLayout = null;
    target.thoughtLayout = null;
    target.optWrapperLayout = null;
    target.titleQuestionView = null;
    target.soundSentenceView = null;
    target.mLinearLayout = null;
    target.coverView = null;
    target.leftDormeTiaView = null;
    target.rightDormeTiaView = null;
  }
}
