/*
 * Sets the eight view fields of SpeechSettingFragment from its inflated layout and clears them
 * again. The constructor looks up each id under source and assigns the view to the matching field.
 * unbind nulls its own target first, then each of those fields, so a second call throws.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.SpeechSentenceSettingView;
import com.zenritec.recite.widget.SpeechWordSettingView;

public class SpeechSettingFragment_ViewBinding implements Unbinder {
  public SpeechSettingFragment target;

  @UiThread
  public SpeechSettingFragment_ViewBinding(SpeechSettingFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails when the id is absent or the view is of another
    // class; the quoted text names the field in that error.
    target.wordView = Utils.findRequiredViewAsType(source, R.id.word_view, "field 'wordView'", SettingTitleLayout.class);
    target.wordSettingView = Utils.findRequiredViewAsType(source, R.id.word_setting_view, "field 'wordSettingView'", SpeechWordSettingView.class);
    target.shortSentenceView = Utils.findRequiredViewAsType(source, R.id.short_sentence_view, "field 'shortSentenceView'", SettingTitleLayout.class);
    target.shortSentenceSettingView = Utils.findRequiredViewAsType(source, R.id.short_sentence_setting_view, "field 'shortSentenceSettingView'", SpeechSentenceSettingView.class);
    target.realSentenceView = Utils.findRequiredViewAsType(source, R.id.real_sentence_view, "field 'realSentenceView'", SettingTitleLayout.class);
    target.realSentenceSettingView = Utils.findRequiredViewAsType(source, R.id.real_sentence_setting_view, "field 'realSentenceSettingView'", SpeechSentenceSettingView.class);
    target.enSentenceView = Utils.findRequiredViewAsType(source, R.id.en_sentence_view, "field 'enSentenceView'", SettingTitleLayout.class);
    target.enSentenceSettingView = Utils.findRequiredViewAsType(source, R.id.en_sentence_setting_view, "field 'enSentenceSettingView'", SpeechSentenceSettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechSettingFragment target = this.target;
    // The target is cleared on the first call, so this guard makes any later call fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordView = null;
    target.wordSettingView = null;
    target.shortSentenceView = null;
    target.shortSentenceSettingView = null;
    target.realSentenceView = null;
    target.realSentenceSettingView = null;
    target.enSentenceView = null;
    target.enSentenceSettingView = null;
  }
}
