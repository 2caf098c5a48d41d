/*
 * Connects SpeechWordSettingView's annotated fields and click handler to the views in its inflated
 * layout. The constructor looks each id up in source, checks its type and stores it in the
 * target's field. For the three mode rows it also installs a click listener that forwards to
 * target.onViewClicked. The row views are kept here so unbind can detach those listeners; unbind
 * then clears every field it set and the target reference.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zenritec.recite.R;

public class SpeechWordSettingView_ViewBinding implements Unbinder {
  public SpeechWordSettingView target;

  /**
   * Kept only so unbind can remove the standard row's click listener; mediumView and randomView do
   * the same for their rows.
   */
  public View standardView;

  public View mediumView;

  public View randomView;

  @UiThread
  public SpeechWordSettingView_ViewBinding(SpeechWordSettingView target) {
    // Binding a view to itself searches that view's own children for every id.
    this(target, target);
  }

  @UiThread
  public SpeechWordSettingView_ViewBinding(final SpeechWordSettingView target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the id is missing from
    // source or the view is not of the requested class, so a layout that drops or retypes a view
    // fails here at bind time.
    target.tvWordStandard = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_word_standard, "field 'tvWordStandard'", TextView.class);
    target.tvSpeechFollowWord = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_speech_follow_word, "field 'tvSpeechFollowWord'", TextView.class);
    target.wordView1 = butterknife.internal.Utils.findRequiredView(source, R.id.word_view_1, "field 'wordView1'");
    target.tvWordEnglish = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_word_english, "field 'tvWordEnglish'", TextView.class);
    target.switchWordEnglish = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.switch_word_english, "field 'switchWordEnglish'", ShSwitchView.class);
    // The container is found once and used twice, cast into the field and given the click
    // listener, which is why the description names both the field and the method.
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.word_standard_container, "field 'wordStandardContainer' and method 'onViewClicked'");
    target.wordStandardContainer = butterknife.internal.Utils.castView(view, R.id.word_standard_container, "field 'wordStandardContainer'", LinearLayout.class);
    standardView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first has been
    // handled, so a quick double tap reports one selection.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWordMedium = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_word_medium, "field 'tvWordMedium'", TextView.class);
    target.tvWordMediumDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_word_medium_description, "field 'tvWordMediumDescription'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.word_medium_container, "field 'wordMediumContainer' and method 'onViewClicked'");
    target.wordMediumContainer = butterknife.internal.Utils.castView(view, R.id.word_medium_container, "field 'wordMediumContainer'", ConstraintLayout.class);
    mediumView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWordRandom = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_word_random, "field 'tvWordRandom'", TextView.class);
    target.tvWordRandomDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_word_random_description, "field 'tvWordRandomDescription'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.word_random_container, "field 'wordRandomContainer' and method 'onViewClicked'");
    target.wordRandomContainer = butterknife.internal.Utils.castView(view, R.id.word_random_container, "field 'wordRandomContainer'", ConstraintLayout.class);
    randomView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.englishContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.english_container, "field 'englishContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechWordSettingView target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWordStandard = null;
    target.tvSpeechFollowWord = null;
    target.wordView1 = null;
    target.tvWordEnglish = null;
    target.switchWordEnglish = null;
    target.wordStandardContainer = null;
    target.tvWordMedium = null;
    target.tvWordMediumDescription = null;
    target.wordMediumContainer = null;
    target.tvWordRandom = null;
    target.tvWordRandomDescription = null;
    target.wordRandomContainer = null;
    target.englishContainer = null;

    // Listeners are removed before the stored rows are dropped, so the rows no longer call into a
    // target whose fields have been cleared.
    standardView.setOnClickListener(null);
    standardView = null;
    mediumView.setOnClickListener(null);
    mediumView = null;
    randomView.setOnClickListener(null);
    randomView = null;
  }
}
