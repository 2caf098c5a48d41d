/*
 * ButterKnife binding for BaseOldExamView. The constructor looks up each of the eight views by id
 * under source and assigns it to the target's matching field; the lookup fails when a view is
 * missing or has the wrong type. The one-argument constructor uses the target itself as the root.
 * unbind clears the target reference and every field.
 */
package com.zenritec.recite.ui.learnnew.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.widget.SoundView;

public class BaseOldExamView_ViewBinding implements Unbinder {
  public BaseOldExamView target;

  @UiThread
  public BaseOldExamView_ViewBinding(BaseOldExamView target) {
    this(target, target);
  }

  @UiThread
  public BaseOldExamView_ViewBinding(BaseOldExamView target, View source) {
    this.target = target;

    target.svMeaningCon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sv_meaning_con, "field 'svMeaningCon'", NestedScrollView.class);
    target.optWrapper = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.opt_wrapper, "field 'optWrapper'", FrameLayout.class);
    target.tvOldExamTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_old_exam_title, "field 'tvOldExamTitle'", TextView.class);
    target.mSoundView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_tts, "field 'mSoundView'", SoundView.class);
    target.tvOldExamEng = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_old_exam_eng, "field 'tvOldExamEng'", TextView.class);
    target.tvOldExamChn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_old_exam_chn, "field 'tvOldExamChn'", TextView.class);
    target.optionTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.option_text_view, "field 'optionTextView'", OptionTextQuestionView.class);
    target.mContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_old_exam_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOldExamView target = this.target;
    // The reference is cleared before the fields, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svMeaningCon = null;
    target.optWrapper = null;
    target.tvOldExamTitle = null;
    target.mSoundView = null;
    target.tvOldExamEng = null;
    target.tvOldExamChn = null;
    target.optionTextView = null;
    target.mContainer = null;
  }
}
