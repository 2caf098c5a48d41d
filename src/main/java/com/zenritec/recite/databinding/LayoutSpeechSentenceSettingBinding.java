/*
 * Binds the LinearLayout root of the sentence speech setting layout to twenty-six required
 * descendants: containers, increase and decrease images, three plain views, two switches and many
 * text views. Callers inflate a new tree or pass an existing root, and bind resolves every child
 * by id before building the object. The public final fields then stay tied to that one view
 * hierarchy. A missing child stops binding with a NullPointerException that names its resource,
 * while a child of the wrong class fails with ClassCastException instead.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

/**
 * Implements ViewBinding so code that accepts any binding can read the root through getRoot.
 */
public final class LayoutSpeechSentenceSettingBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root to that type, so a layout whose root is
   * another class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout enSentenceRandomContainer;

  @NonNull
  public final ImageView imgSentenceDecrease;

  @NonNull
  public final ImageView imgSentenceIncrease;

  @NonNull
  public final ConstraintLayout mediumEnglishContainer;

  @NonNull
  public final ConstraintLayout sentenceHighContainer;

  @NonNull
  public final LinearLayout sentenceMediumContainer;

  @NonNull
  public final LinearLayout sentenceStandardContainer;

  /**
   * This and the next two views are typed as plain View, so any view class with the matching id
   * passes bind.
   */
  @NonNull
  public final View sentenceStandardView1;

  @NonNull
  public final View sentenceView1;

  @NonNull
  public final View sentenceView2;

  @NonNull
  public final ConstraintLayout spaceContainer;

  @NonNull
  public final ConstraintLayout standardEnglishContainer;

  /**
   * Both switches use the app's ShSwitchView. bind assigns the lookup result to this type, so a
   * different widget under the same id throws ClassCastException at that assignment.
   */
  @NonNull
  public final ShSwitchView switchSentenceMediumEnglish;

  @NonNull
  public final ShSwitchView switchSentenceStandardEnglish;

  @NonNull
  public final TextView tvSentenceHigh;

  @NonNull
  public final TextView tvSentenceHighDescription;

  @NonNull
  public final TextView tvSentenceMedium;

  @NonNull
  public final TextView tvSentenceMediumDescription;

  @NonNull
  public final TextView tvSentenceMediumEnglish;

  @NonNull
  public final TextView tvSentenceMediumSpace;

  @NonNull
  public final TextView tvSentenceMediumSpaceNum;

  @NonNull
  public final TextView tvSentenceRandom;

  @NonNull
  public final TextView tvSentenceRandomDescription;

  @NonNull
  public final TextView tvSentenceStandard;

  @NonNull
  public final TextView tvSentenceStandardDescription;

  /**
   * The same id name appears in the word setting layout. Lookups are scoped to each root, so the
   * two bindings resolve it separately.
   */
  @NonNull
  public final TextView tvWordEnglish;

  /**
   * Private and only called from bind after all twenty-six lookups succeed. Argument order must
   * match the field list exactly, since most parameters share a type and a swap would still
   * compile.
   */
  private LayoutSpeechSentenceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout enSentenceRandomContainer, @NonNull ImageView imgSentenceDecrease,
      @NonNull ImageView imgSentenceIncrease, @NonNull ConstraintLayout mediumEnglishContainer,
      @NonNull ConstraintLayout sentenceHighContainer,
      @NonNull LinearLayout sentenceMediumContainer,
      @NonNull LinearLayout sentenceStandardContainer, @NonNull View sentenceStandardView1,
      @NonNull View sentenceView1, @NonNull View sentenceView2,
      @NonNull ConstraintLayout spaceContainer, @NonNull ConstraintLayout standardEnglishContainer,
      @NonNull ShSwitchView switchSentenceMediumEnglish,
      @NonNull ShSwitchView switchSentenceStandardEnglish, @NonNull TextView tvSentenceHigh,
      @NonNull TextView tvSentenceHighDescription, @NonNull TextView tvSentenceMedium,
      @NonNull TextView tvSentenceMediumDescription, @NonNull TextView tvSentenceMediumEnglish,
      @NonNull TextView tvSentenceMediumSpace, @NonNull TextView tvSentenceMediumSpaceNum,
      @NonNull TextView tvSentenceRandom, @NonNull TextView tvSentenceRandomDescription,
      @NonNull TextView tvSentenceStandard, @NonNull TextView tvSentenceStandardDescription,
      @NonNull TextView tvWordEnglish) {
    this.rootView = rootView;
    this.enSentenceRandomContainer = enSentenceRandomContainer;
    this.imgSentenceDecrease = imgSentenceDecrease;
    this.imgSentenceIncrease = imgSentenceIncrease;
    this.mediumEnglishContainer = mediumEnglishContainer;
    this.sentenceHighContainer = sentenceHighContainer;
    this.sentenceMediumContainer = sentenceMediumContainer;
    this.sentenceStandardContainer = sentenceStandardContainer;
    this.sentenceStandardView1 = sentenceStandardView1;
    this.sentenceView1 = sentenceView1;
    this.sentenceView2 = sentenceView2;
    this.spaceContainer = spaceContainer;
    this.standardEnglishContainer = standardEnglishContainer;
    this.switchSentenceMediumEnglish = switchSentenceMediumEnglish;
    this.switchSentenceStandardEnglish = switchSentenceStandardEnglish;
    this.tvSentenceHigh = tvSentenceHigh;
    this.tvSentenceHighDescription = tvSentenceHighDescription;
    this.tvSentenceMedium = tvSentenceMedium;
    this.tvSentenceMediumDescription = tvSentenceMediumDescription;
    this.tvSentenceMediumEnglish = tvSentenceMediumEnglish;
    this.tvSentenceMediumSpace = tvSentenceMediumSpace;
    this.tvSentenceMediumSpaceNum = tvSentenceMediumSpaceNum;
    this.tvSentenceRandom = tvSentenceRandom;
    this.tvSentenceRandomDescription = tvSentenceRandomDescription;
    this.tvSentenceStandard = tvSentenceStandard;
    this.tvSentenceStandardDescription = tvSentenceStandardDescription;
    this.tvWordEnglish = tvWordEnglish;
  }

  /**
   * Returns the same root on every call; it is the object that inflate may have added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no layout params from a container and is
   * not attached.
   */
  @NonNull
  public static LayoutSpeechSentenceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeechSentenceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent while keeping it detached. As a result, the returned view is the layout root itself
    // rather than parent.
    View root = inflater.inflate(R.layout.layout_speech_sentence_setting, parent, false);
    // Manual attach: a true flag with a null parent throws NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root and never parent, so the root type check applies to the
    // layout itself.
    return bind(root);
  }

  /**
   * Accepts any already inflated root whose tree holds every required id, not only one that comes
   * from inflate.
   */
  @NonNull
  public static LayoutSpeechSentenceSettingBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    // Leaving this block by break skips the return and reaches the throw below; the block can only
    // be left by break or by the return at its end.
    missingId: {
      id = R.id.en_sentence_random_container;
      // findChildViewById searches rootView's descendants and gives null when none has the id. Its
      // result type is inferred from the variable, so no explicit cast appears.
      ConstraintLayout enSentenceRandomContainer = ViewBindings.findChildViewById(rootView, id);
      if (enSentenceRandomContainer == null) {
        break missingId;
      }

      // Checks run in field order, so only the first absent id is reported. For example, if both
      // img_sentence_decrease and tv_word_english are missing, the message names
      // img_sentence_decrease and the later lookup never runs.
      id = R.id.img_sentence_decrease;
      ImageView imgSentenceDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgSentenceDecrease == null) {
        break missingId;
      }

      id = R.id.img_sentence_increase;
      ImageView imgSentenceIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgSentenceIncrease == null) {
        break missingId;
      }

      id = R.id.medium_english_container;
      ConstraintLayout mediumEnglishContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediumEnglishContainer == null) {
        break missingId;
      }

      id = R.id.sentence_high_container;
      ConstraintLayout sentenceHighContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentenceHighContainer == null) {
        break missingId;
      }

      id = R.id.sentence_medium_container;
      LinearLayout sentenceMediumContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentenceMediumContainer == null) {
        break missingId;
      }

      id = R.id.sentence_standard_container;
      LinearLayout sentenceStandardContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentenceStandardContainer == null) {
        break missingId;
      }

      id = R.id.sentence_standard_view_1;
      View sentenceStandardView1 = ViewBindings.findChildViewById(rootView, id);
      if (sentenceStandardView1 == null) {
        break missingId;
      }

      id = R.id.sentence_view1;
      View sentenceView1 = ViewBindings.findChildViewById(rootView, id);
      if (sentenceView1 == null) {
        break missingId;
      }

      id = R.id.sentence_view2;
      View sentenceView2 = ViewBindings.findChildViewById(rootView, id);
      if (sentenceView2 == null) {
        break missingId;
      }

      id = R.id.space_container;
      ConstraintLayout spaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (spaceContainer == null) {
        break missingId;
      }

      id = R.id.standard_english_container;
      ConstraintLayout standardEnglishContainer = ViewBindings.findChildViewById(rootView, id);
      if (standardEnglishContainer == null) {
        break missingId;
      }

      id = R.id.switch_sentence_medium_english;
      ShSwitchView switchSentenceMediumEnglish = ViewBindings.findChildViewById(rootView, id);
      if (switchSentenceMediumEnglish == null) {
        break missingId;
      }

      id = R.id.switch_sentence_standard_english;
      ShSwitchView switchSentenceStandardEnglish = ViewBindings.findChildViewById(rootView, id);
      if (switchSentenceStandardEnglish == null) {
        break missingId;
      }

      id = R.id.tv_sentence_high;
      TextView tvSentenceHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceHigh == null) {
        break missingId;
      }

      id = R.id.tv_sentence_high_description;
      TextView tvSentenceHighDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceHighDescription == null) {
        break missingId;
      }

      id = R.id.tv_sentence_medium;
      TextView tvSentenceMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceMedium == null) {
        break missingId;
      }

      id = R.id.tv_sentence_medium_description;
      TextView tvSentenceMediumDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceMediumDescription == null) {
        break missingId;
      }

      id = R.id.tv_sentence_medium_english;
      TextView tvSentenceMediumEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceMediumEnglish == null) {
        break missingId;
      }

      id = R.id.tv_sentence_medium_space;
      TextView tvSentenceMediumSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceMediumSpace == null) {
        break missingId;
      }

      id = R.id.tv_sentence_medium_space_num;
      TextView tvSentenceMediumSpaceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceMediumSpaceNum == null) {
        break missingId;
      }

      id = R.id.tv_sentence_random;
      TextView tvSentenceRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceRandom == null) {
        break missingId;
      }

      id = R.id.tv_sentence_random_description;
      TextView tvSentenceRandomDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceRandomDescription == null) {
        break missingId;
      }

      id = R.id.tv_sentence_standard;
      TextView tvSentenceStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceStandard == null) {
        break missingId;
      }

      id = R.id.tv_sentence_standard_description;
      TextView tvSentenceStandardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceStandardDescription == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-six children were found.
      id = R.id.tv_word_english;
      TextView tvWordEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvWordEnglish == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of the wrong class surfaces as
      // ClassCastException only in a layout that is otherwise complete.
      return new LayoutSpeechSentenceSettingBinding((LinearLayout) rootView,
          enSentenceRandomContainer, imgSentenceDecrease, imgSentenceIncrease,
          mediumEnglishContainer, sentenceHighContainer, sentenceMediumContainer,
          sentenceStandardContainer, sentenceStandardView1, sentenceView1, sentenceView2,
          spaceContainer, standardEnglishContainer, switchSentenceMediumEnglish,
          switchSentenceStandardEnglish, tvSentenceHigh, tvSentenceHighDescription, tvSentenceMedium,
          tvSentenceMediumDescription, tvSentenceMediumEnglish, tvSentenceMediumSpace,
          tvSentenceMediumSpaceNum, tvSentenceRandom, tvSentenceRandomDescription, tvSentenceStandard,
          tvSentenceStandardDescription, tvWordEnglish);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message reads,
    // for example, Missing required view with ID: package:id/tv_sentence_high.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
