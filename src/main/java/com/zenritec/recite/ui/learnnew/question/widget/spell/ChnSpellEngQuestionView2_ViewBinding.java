/*
 * Looks up twenty views in a ChnSpellEngQuestionView2 layout by id with ButterKnife, stores each
 * in the matching field of the target, and clears those fields again in unbind. All lookups run in
 * the constructor, so the fields are usable once it returns. A lookup that fails throws instead of
 * leaving a field null. No listeners are attached, so unbind only has to drop references, and an
 * instance can be unbound only once.
 */
package com.zenritec.recite.ui.learnnew.question.widget.spell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;

public class ChnSpellEngQuestionView2_ViewBinding implements Unbinder {
  public ChnSpellEngQuestionView2 target;

  @UiThread
  public ChnSpellEngQuestionView2_ViewBinding(ChnSpellEngQuestionView2 target) {
    // Searches the target's own subtree, so the target's layout must already be inflated into it
    // before this runs.
    this(target, target);
  }

  @UiThread
  public ChnSpellEngQuestionView2_ViewBinding(ChnSpellEngQuestionView2 target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException when the id is absent under source
    // or the found view is not of the given class. The quoted text names the field in that
    // message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_layout_chn_spell, "field 'rootView'", ConstraintLayout.class);
    // etInput is typed as AppCompatEditText, so any subclass of it placed at et_input passes the
    // type check.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", AppCompatEditText.class);
    target.rlVoiceTip = Utils.findRequiredViewAsType(source, R.id.rl_voice_tip, "field 'rlVoiceTip'", RelativeLayout.class);
    target.llVoiceTip = Utils.findRequiredViewAsType(source, R.id.ll_voice_tip, "field 'llVoiceTip'", LinearLayoutCompat.class);
    target.tv_voice_tip = Utils.findRequiredViewAsType(source, R.id.tv_voice_tip, "field 'tv_voice_tip'", AppCompatTextView.class);
    target.llVoicePlayTip = Utils.findRequiredViewAsType(source, R.id.ll_voice_play_tip, "field 'llVoicePlayTip'", LinearLayoutCompat.class);
    target.tvVoicePlayTip = Utils.findRequiredViewAsType(source, R.id.tv_voice_play_tip, "field 'tvVoicePlayTip'", AppCompatTextView.class);
    target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", AppCompatTextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
    target.tvContentInterpretation = Utils.findRequiredViewAsType(source, R.id.tv_content_interpretation, "field 'tvContentInterpretation'", AppCompatTextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // ivInputTips is bound as a TextView, so the layout must hold a TextView or a subclass at
    // iv_input_tips.
    target.ivInputTips = Utils.findRequiredViewAsType(source, R.id.iv_input_tips, "field 'ivInputTips'", TextView.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", AppCompatTextView.class);
    target.llChnSpellErrorTip = Utils.findRequiredViewAsType(source, R.id.ll_chn_spell_error_tip, "field 'llChnSpellErrorTip'", LinearLayout.class);
    target.tvChnSpellErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_chn_spell_error_tip, "field 'tvChnSpellErrorTip'", AppCompatTextView.class);
    target.ivVoiceTip = Utils.findRequiredViewAsType(source, R.id.iv_voice_tip, "field 'ivVoiceTip'", AppCompatImageView.class);
    target.titleQuestionView = Utils.findRequiredViewAsType(source, R.id.title_question_view, "field 'titleQuestionView'", TitleQuestionView.class);
    // svInput must be a MyScrollView, so a plain ScrollView at sv_input fails the type check.
    target.svInput = Utils.findRequiredViewAsType(source, R.id.sv_input, "field 'svInput'", MyScrollView.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChnSpellEngQuestionView2 target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local first, so its fields can still be cleared after the
    // binding's own reference is dropped.
    this.target = null;

    // With every view reference dropped, the target no longer holds its view tree, and any later
    // use of these fields gets null.
    target.rootView = null;
    target.etInput = null;
    target.rlVoiceTip = null;
    target.llVoiceTip = null;
    target.tv_voice_tip = null;
    target.llVoicePlayTip = null;
    target.tvVoicePlayTip = null;
    target.tvPhonetic = null;
    target.ivPlay = null;
    target.tvContentInterpretation = null;
    target.rlBottom = null;
    target.ivInputTips = null;
    target.btCommit = null;
    target.tvCard = null;
    target.llChnSpellErrorTip = null;
    target.tvChnSpellErrorTip = null;
    target.ivVoiceTip = null;
    target.titleQuestionView = null;
    target.svInput = null;
    target.tvInput = null;
  }
}
