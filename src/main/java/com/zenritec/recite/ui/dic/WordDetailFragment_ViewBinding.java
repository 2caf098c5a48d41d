/*
 * Wires WordDetailFragment's views from its inflated layout: each view field is looked up by id
 * and cast, and the two phonetic views, the sentence audio icon and the root view get click
 * listeners that forward to the fragment's onClick. The clickable views are also kept in fields so
 * that unbind can detach their listeners. unbind then nulls every view field of the fragment and
 * may run only once.
 */
package com.zenritec.recite.ui.dic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class WordDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as released.
   */
  private WordDetailFragment target;

  private View viewPhoneticBritish;

  private View viewPhoneticAmerican;

  private View viewSentenceAudio;

  private View viewRoot;

  @UiThread
  public WordDetailFragment_ViewBinding(final WordDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance is both cast into a field and given a
    // listener.
    View view;
    target.mWordText = Utils.findRequiredViewAsType(source, R.id.word, "field 'mWordText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneticBritish, "field 'mPhoneticBritish' and method 'onClick'");
    target.mPhoneticBritish = Utils.castView(view, R.id.phoneticBritish, "field 'mPhoneticBritish'", TextView.class);
    viewPhoneticBritish = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, then calls onClick with
    // the tapped view, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneticAmerican, "field 'mPhoneticAmerican' and method 'onClick'");
    target.mPhoneticAmerican = Utils.castView(view, R.id.phoneticAmerican, "field 'mPhoneticAmerican'", TextView.class);
    viewPhoneticAmerican = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDefinition = Utils.findRequiredViewAsType(source, R.id.definition, "field 'mDefinition'", TextView.class);
    target.mSentence = Utils.findRequiredViewAsType(source, R.id.sentence, "field 'mSentence'", TextView.class);
    target.mSentenceText = Utils.findRequiredViewAsType(source, R.id.sentenceText, "field 'mSentenceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sentenceAudio, "field 'mSentenceAudio' and method 'onClick'");
    target.mSentenceAudio = Utils.castView(view, R.id.sentenceAudio, "field 'mSentenceAudio'", ImageView.class);
    viewSentenceAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSpace1 = Utils.findRequiredView(source, R.id.space1, "field 'mSpace1'");
    target.mEnglishExplain = Utils.findRequiredViewAsType(source, R.id.englishExplain, "field 'mEnglishExplain'", TextView.class);
    // The root view has no field; it is found only to attach the click listener, so it is tracked
    // solely in viewRoot.
    view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDetailFragment target = this.target;
    // Calling unbind twice throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordText = null;
    target.mPhoneticBritish = null;
    target.mPhoneticAmerican = null;
    target.mDefinition = null;
    target.mSentence = null;
    target.mSentenceText = null;
    target.mSentenceAudio = null;
    target.mSpace1 = null;
    target.mEnglishExplain = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released fragment.
    viewPhoneticBritish.setOnClickListener(null);
    viewPhoneticBritish = null;
    viewPhoneticAmerican.setOnClickListener(null);
    viewPhoneticAmerican = null;
    viewSentenceAudio.setOnClickListener(null);
    viewSentenceAudio = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
