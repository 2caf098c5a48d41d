/*
 * Connects a SpeechSentenceSettingView to the views of its layout and later undoes that
 * connection. The constructor looks up each required view by ID, casts it to the field's type and
 * stores it in the target's fields. It gives the six tappable views click listeners that forward
 * to the target's onViewClicked. It keeps its own references to those six views, so that unbind
 * can remove their listeners after clearing the target's fields, and unbind may run only once.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

/**
 * ButterKnife.bind(this) in the view's initViews finds this class by the target's class name plus
 * _ViewBinding and constructs it.
 */
public class SpeechSentenceSettingView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second call to unbind is detected.
   */
  public SpeechSentenceSettingView target;

  /**
   * This and the next five views are held only so that unbind can detach the click listener that
   * the constructor attaches to each.
   */
  public View standardContainerView;

  public View increaseView;

  public View decreaseView;

  public View mediumContainerView;

  public View highContainerView;

  public View randomContainerView;

  @UiThread
  public SpeechSentenceSettingView_ViewBinding(SpeechSentenceSettingView target) {
    // Uses the view itself as the root of the search, which works because initViews inflates the
    // layout into it.
    this(target, target);
  }

  @UiThread
  public SpeechSentenceSettingView_ViewBinding(final SpeechSentenceSettingView target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the ID is absent or the
    // view has a different type, so a layout missing any of these views fails at bind time.
    target.tvSentenceStandard = Utils.findRequiredViewAsType(source, R.id.tv_sentence_standard, "field 'tvSentenceStandard'", TextView.class);
    target.tvSentenceStandardDescription = Utils.findRequiredViewAsType(source, R.id.tv_sentence_standard_description, "field 'tvSentenceStandardDescription'", TextView.class);
    // The description names both the field and the method, and it appears in the error when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.sentence_standard_container, "field 'sentenceStandContainer' and method 'onViewClicked'");
    target.sentenceStandContainer = Utils.castView(view, R.id.sentence_standard_container, "field 'sentenceStandContainer'", LinearLayout.class);
    standardContainerView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables after handling one, so
    // rapid taps on a row reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSentenceMedium = Utils.findRequiredViewAsType(source, R.id.tv_sentence_medium, "field 'tvSentenceMedium'", TextView.class);
    target.tvSentenceMediumDescription = Utils.findRequiredViewAsType(source, R.id.tv_sentence_medium_description, "field 'tvSentenceMediumDescription'", TextView.class);
    // These lookups need no cast, because the dividers only have their visibility and background
    // changed.
    target.sentenceView1 = Utils.findRequiredView(source, R.id.sentence_view1, "field 'sentenceView1'");
    target.tvSentenceMediumEnglish = Utils.findRequiredViewAsType(source, R.id.tv_sentence_medium_english, "field 'tvSentenceMediumEnglish'", TextView.class);
    target.switchSentenceMediumEnglish = Utils.findRequiredViewAsType(source, R.id.switch_sentence_medium_english, "field 'switchSentenceMediumEnglish'", ShSwitchView.class);
    target.sentenceView2 = Utils.findRequiredView(source, R.id.sentence_view2, "field 'sentenceView2'");
    target.tvSentenceMediumSpace = Utils.findRequiredViewAsType(source, R.id.tv_sentence_medium_space, "field 'tvSentenceMediumSpace'", TextView.class);
    // The increase and decrease buttons share onViewClicked with the rows, which tells them apart
    // by view ID.
    view = Utils.findRequiredView(source, R.id.img_sentence_increase, "field 'imgSentenceIncrease' and method 'onViewClicked'");
    target.imgSentenceIncrease = Utils.castView(view, R.id.img_sentence_increase, "field 'imgSentenceIncrease'", ImageView.class);
    increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSentenceMediumSpaceNum = Utils.findRequiredViewAsType(source, R.id.tv_sentence_medium_space_num, "field 'tvSentenceMediumSpaceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_sentence_decrease, "field 'imgSentenceDecrease' and method 'onViewClicked'");
    target.imgSentenceDecrease = Utils.castView(view, R.id.img_sentence_decrease, "field 'imgSentenceDecrease'", ImageView.class);
    decreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sentence_medium_container, "field 'sentenceMediumContainer' and method 'onViewClicked'");
    target.sentenceMediumContainer = Utils.castView(view, R.id.sentence_medium_container, "field 'sentenceMediumContainer'", LinearLayout.class);
    mediumContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSentenceHigh = Utils.findRequiredViewAsType(source, R.id.tv_sentence_high, "field 'tvSentenceHigh'", TextView.class);
    target.tvSentenceHighDescription = Utils.findRequiredViewAsType(source, R.id.tv_sentence_high_description, "field 'tvSentenceHighDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sentence_high_container, "field 'sentenceHighContainer' and method 'onViewClicked'");
    target.sentenceHighContainer = Utils.castView(view, R.id.sentence_high_container, "field 'sentenceHighContainer'", ConstraintLayout.class);
    highContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSentenceRandom = Utils.findRequiredViewAsType(source, R.id.tv_sentence_random, "field 'tvSentenceRandom'", TextView.class);
    target.tvSentenceRandomDescription = Utils.findRequiredViewAsType(source, R.id.tv_sentence_random_description, "field 'tvSentenceRandomDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.en_sentence_random_container, "field 'enSentenceRandomContainer' and method 'onViewClicked'");
    target.enSentenceRandomContainer = Utils.castView(view, R.id.en_sentence_random_container, "field 'enSentenceRandomContainer'", ConstraintLayout.class);
    randomContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers get no listener; setMediumEnglishVisible and setStandardEnglishVisible only
    // toggle their visibility.
    target.mediumEnglishContainer = Utils.findRequiredViewAsType(source, R.id.medium_english_container, "field 'mediumEnglishContainer'", ConstraintLayout.class);
    target.spaceContainer = Utils.findRequiredViewAsType(source, R.id.space_container, "field 'spaceContainer'", ConstraintLayout.class);
    target.sentenceStandardView1 = Utils.findRequiredView(source, R.id.sentence_standard_view_1, "field 'sentenceStandardView1'");
    target.switchSentenceStandardEnglish = Utils.findRequiredViewAsType(source, R.id.switch_sentence_standard_english, "field 'switchSentenceStandardEnglish'", ShSwitchView.class);
    target.standardEnglishContainer = Utils.findRequiredViewAsType(source, R.id.standard_english_container, "field 'standardEnglishContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechSentenceSettingView target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the view drop its child references, and any later use of them sees
    // null.
    target.tvSentenceStandard = null;
    target.tvSentenceStandardDescription = null;
    target.sentenceStandContainer = null;
    target.tvSentenceMedium = null;
    target.tvSentenceMediumDescription = null;
    target.sentenceView1 = null;
    target.tvSentenceMediumEnglish = null;
    target.switchSentenceMediumEnglish = null;
    target.sentenceView2 = null;
    target.tvSentenceMediumSpace = null;
    target.imgSentenceIncrease = null;
    target.tvSentenceMediumSpaceNum = null;
    target.imgSentenceDecrease = null;
    target.sentenceMediumContainer = null;
    target.tvSentenceHigh = null;
    target.tvSentenceHighDescription = null;
    target.sentenceHighContainer = null;
    target.tvSentenceRandom = null;
    target.tvSentenceRandomDescription = null;
    target.enSentenceRandomContainer = null;
    target.mediumEnglishContainer = null;
    target.spaceContainer = null;
    target.sentenceStandardView1 = null;
    target.switchSentenceStandardEnglish = null;
    target.standardEnglishContainer = null;

    // Removes the forwarding listeners, which hold the target, before dropping this binding's own
    // references.
    standardContainerView.setOnClickListener(null);
    standardContainerView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    mediumContainerView.setOnClickListener(null);
    mediumContainerView = null;
    highContainerView.setOnClickListener(null);
    highContainerView = null;
    randomContainerView.setOnClickListener(null);
    randomContainerView = null;
  }
}
