/*
 * Puts the title bar and seven switch views of a question-type settings activity into that
 * activity's fields, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, so it must be called after the activity's content view is set. The
 * two-argument form accepts any root that holds these ids. unbind may run only once.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;

public class QuestionTypeSettingActivity_ViewBinding implements Unbinder {
  public QuestionTypeSettingActivity target;

  @UiThread
  public QuestionTypeSettingActivity_ViewBinding(QuestionTypeSettingActivity target) {
    // The decor view holds the whole window content, so every id in the activity's layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionTypeSettingActivity_ViewBinding(QuestionTypeSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the stated type, so the layout
    // ids and these lines must change together.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.mSwitchEnToCn = Utils.findRequiredViewAsType(source, R.id.eng_chn_switch, "field 'mSwitchEnToCn'", ShSwitchView.class);
    target.mSwitchCnToEn = Utils.findRequiredViewAsType(source, R.id.chn_eng_switch, "field 'mSwitchCnToEn'", ShSwitchView.class);
    target.mSwitchMeaningChooseWords = Utils.findRequiredViewAsType(source, R.id.meaing_word_switch, "field 'mSwitchMeaningChooseWords'", ShSwitchView.class);
    target.mSwitchListenChooseWords = Utils.findRequiredViewAsType(source, R.id.listen_eng_select_chn_switch, "field 'mSwitchListenChooseWords'", ShSwitchView.class);
    target.mSwitchSpellWords = Utils.findRequiredViewAsType(source, R.id.spell_word_switch, "field 'mSwitchSpellWords'", ShSwitchView.class);
    target.mSwitchMeaningSpeakWords = Utils.findRequiredViewAsType(source, R.id.speech_word_switch, "field 'mSwitchMeaningSpeakWords'", ShSwitchView.class);
    // The id strings differ in form from the field names, for example meaing_word_switch, and must
    // match the layout exactly as written.
    target.mSwitchMeaningSpeakSentence = Utils.findRequiredViewAsType(source, R.id.speech_sentence_switch, "field 'mSwitchMeaningSpeakSentence'", ShSwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTypeSettingActivity target = this.target;
    // A null target means unbind already ran; throwing makes the double call visible instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mSwitchEnToCn = null;
    target.mSwitchCnToEn = null;
    target.mSwitchMeaningChooseWords = null;
    target.mSwitchListenChooseWords = null;
    target.mSwitchSpellWords = null;
    target.mSwitchMeaningSpeakWords = null;
    target.mSwitchMeaningSpeakSentence = null;
  }
}
