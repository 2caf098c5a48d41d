/*
 * Binds the child views of a FastVoiceSelectChnQuestionView layout to that view's fields, and
 * later clears them again. The constructor looks up twelve views by resource id under a source
 * view and stores each in a field of the target. unbind drops this binding's reference to the
 * target and nulls every field it set, and it can succeed only once per binding.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class FastVoiceSelectChnQuestionView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public FastVoiceSelectChnQuestionView target;

  @UiThread
  public FastVoiceSelectChnQuestionView_ViewBinding(FastVoiceSelectChnQuestionView target) {
    // The target serves as its own search root, so every id below must exist inside the view's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public FastVoiceSelectChnQuestionView_ViewBinding(FastVoiceSelectChnQuestionView target,
      View source) {
    this.target = target;

    // If an id is missing or the found view has another type, the lookup throws, and the quoted
    // field name appears in that error.
    target.optionTextView = Utils.findRequiredViewAsType(source, R.id.option_text_view, "field 'optionTextView'", OptionTextQuestionView.class);
    target.mImgVoice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'mImgVoice'", ImageView.class);
    target.mTxtWord = Utils.findRequiredViewAsType(source, R.id.txt_word, "field 'mTxtWord'", WordTextView.class);
    target.mShadowVoice = Utils.findRequiredViewAsType(source, R.id.shadow_voice, "field 'mShadowVoice'", FrameLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.mTitleQuestionView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleQuestionView'", TitleQuestionView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.fast_voice_root, "field 'rootLayout'", ConstraintLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_fast_voice_select_chn_container, "field 'mContainer'", LinearLayout.class);
    // fakeView and vFake1 are bound as plain View, so no type check applies to them.
    target.fakeView = Utils.findRequiredView(source, R.id.fake_cover_view, "field 'fakeView'");
    target.vFake1 = Utils.findRequiredView(source, R.id.v_fake1, "field 'vFake1'");
    target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
    target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastVoiceSelectChnQuestionView target = this.target;
    // A second unbind call ends here with an exception instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionTextView = null;
    target.mImgVoice = null;
    target.mTxtWord = null;
    target.mShadowVoice = null;
    target.tvDes = null;
    target.mTitleQuestionView = null;
    target.rootLayout = null;
    target.mContainer = null;
    target.fakeView = null;
    target.vFake1 = null;
    target.leftDormeTiaView = null;
    target.rightDormeTiaView = null;
  }
}
