/*
 * Binds the dialog_settings_auto_read layout to typed fields so callers can reach its views
 * without their own id lookups. Either inflate method builds the view tree and passes its root to
 * bind, which finds each child by id, stops at the first one missing, and otherwise passes them
 * all to the private constructor. The resulting binding keeps the ConstraintLayout root for
 * getRoot, and every public field holds a found view that cannot be reassigned. Callers read or
 * change those views after binding; the binding itself holds no other state.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

public final class DialogSettingsAutoReadBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind and handed out only through getRoot;
   * it is not among the views looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space anchorView;

  @NonNull
  public final ConstraintLayout containerAudio;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAudioOne;

  @NonNull
  public final ImageView ivAudioThree;

  @NonNull
  public final ImageView ivMeaningCardSentence;

  @NonNull
  public final ImageView ivMeaningCardSentenceSelect;

  @NonNull
  public final ImageView ivMeaningCardWord;

  @NonNull
  public final ImageView ivMeaningCardWordSelect;

  @NonNull
  public final ImageView ivQuestionTitle;

  @NonNull
  public final ImageView ivQuestionTitleSelect;

  @NonNull
  public final ImageView ivShowSelected1;

  @NonNull
  public final ImageView ivShowSelected3;

  @NonNull
  public final LinearLayout llAudioOnce;

  @NonNull
  public final LinearLayout llAudioThree;

  @NonNull
  public final LinearLayout llHint;

  /**
   * Typed as the app's own ShSwitchView, so the layout must declare that class under
   * switch_setting_auto_read; a plain switch there would make the assignment in bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ShSwitchView switchSettingAutoRead;

  @NonNull
  public final TextView tvAudioOne;

  @NonNull
  public final TextView tvAudioThree;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvMeaningCardSentence;

  @NonNull
  public final TextView tvMeaningCardWord;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvSettingsAutoReadTitle;

  /**
   * Private, so bind is the only way in: it calls this only after every lookup has returned a
   * view, which is what lets each field be treated as non-null.
   */
  private DialogSettingsAutoReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space anchorView, @NonNull ConstraintLayout containerAudio,
      @NonNull ImageView ivArrow, @NonNull ImageView ivAudioOne, @NonNull ImageView ivAudioThree,
      @NonNull ImageView ivMeaningCardSentence, @NonNull ImageView ivMeaningCardSentenceSelect,
      @NonNull ImageView ivMeaningCardWord, @NonNull ImageView ivMeaningCardWordSelect,
      @NonNull ImageView ivQuestionTitle, @NonNull ImageView ivQuestionTitleSelect,
      @NonNull ImageView ivShowSelected1, @NonNull ImageView ivShowSelected3,
      @NonNull LinearLayout llAudioOnce, @NonNull LinearLayout llAudioThree,
      @NonNull LinearLayout llHint, @NonNull ShSwitchView switchSettingAutoRead,
      @NonNull TextView tvAudioOne, @NonNull TextView tvAudioThree, @NonNull TextView tvBottom,
      @NonNull TextView tvMeaningCardSentence, @NonNull TextView tvMeaningCardWord,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvSettingsAutoReadTitle) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.containerAudio = containerAudio;
    this.ivArrow = ivArrow;
    this.ivAudioOne = ivAudioOne;
    this.ivAudioThree = ivAudioThree;
    this.ivMeaningCardSentence = ivMeaningCardSentence;
    this.ivMeaningCardSentenceSelect = ivMeaningCardSentenceSelect;
    this.ivMeaningCardWord = ivMeaningCardWord;
    this.ivMeaningCardWordSelect = ivMeaningCardWordSelect;
    this.ivQuestionTitle = ivQuestionTitle;
    this.ivQuestionTitleSelect = ivQuestionTitleSelect;
    this.ivShowSelected1 = ivShowSelected1;
    this.ivShowSelected3 = ivShowSelected3;
    this.llAudioOnce = llAudioOnce;
    this.llAudioThree = llAudioThree;
    this.llHint = llHint;
    this.switchSettingAutoRead = switchSettingAutoRead;
    this.tvAudioOne = tvAudioOne;
    this.tvAudioThree = tvAudioThree;
    this.tvBottom = tvBottom;
    this.tvMeaningCardSentence = tvMeaningCardSentence;
    this.tvMeaningCardWord = tvMeaningCardWord;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSettingsAutoReadTitle = tvSettingsAutoReadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent type to build LayoutParams from, so the root's
   * layout_ attributes are not applied; the caller must attach the root to something that sets its
   * own params.
   */
  @NonNull
  public static DialogSettingsAutoReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsAutoReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type, but attach
    // stays false here: attaching inside inflate would return the parent instead of the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_settings_auto_read, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException after the tree is already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView, so rootView must be the root of this layout or
   * a view that contains all its ids; lookups run in field order, and the first null ends the
   * search.
   */
  @NonNull
  public static DialogSettingsAutoReadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A break leaves this block and falls through to the error path with id still set to the
    // failed lookup; for example, if iv_arrow is absent, anchor_view and container_audio have
    // already been found, id equals R.id.iv_arrow, and the exception names iv_arrow.
    missingId: {
      // Setting id before each lookup is what makes the error path report the right view; a lookup
      // added without its own assignment would report the previous id.
      id = R.id.anchor_view;
      // Uses the constant directly rather than id, but both hold the same value, so the error
      // report is unaffected.
      Space anchorView = ViewBindings.findChildViewById(rootView, R.id.anchor_view);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.container_audio;
      ConstraintLayout containerAudio = ViewBindings.findChildViewById(rootView, id);
      if (containerAudio == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_audio_one;
      ImageView ivAudioOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioOne == null) {
        break missingId;
      }

      id = R.id.iv_audio_three;
      ImageView ivAudioThree = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioThree == null) {
        break missingId;
      }

      id = R.id.iv_meaning_card_sentence;
      ImageView ivMeaningCardSentence = ViewBindings.findChildViewById(rootView, id);
      if (ivMeaningCardSentence == null) {
        break missingId;
      }

      id = R.id.iv_meaning_card_sentence_select;
      ImageView ivMeaningCardSentenceSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMeaningCardSentenceSelect == null) {
        break missingId;
      }

      id = R.id.iv_meaning_card_word;
      ImageView ivMeaningCardWord = ViewBindings.findChildViewById(rootView, id);
      if (ivMeaningCardWord == null) {
        break missingId;
      }

      id = R.id.iv_meaning_card_word_select;
      ImageView ivMeaningCardWordSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMeaningCardWordSelect == null) {
        break missingId;
      }

      id = R.id.iv_question_title;
      ImageView ivQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionTitle == null) {
        break missingId;
      }

      id = R.id.iv_question_title_select;
      ImageView ivQuestionTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionTitleSelect == null) {
        break missingId;
      }

      id = R.id.iv_show_selected_1;
      ImageView ivShowSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShowSelected1 == null) {
        break missingId;
      }

      id = R.id.iv_show_selected_3;
      ImageView ivShowSelected3 = ViewBindings.findChildViewById(rootView, id);
      if (ivShowSelected3 == null) {
        break missingId;
      }

      id = R.id.ll_audio_once;
      LinearLayout llAudioOnce = ViewBindings.findChildViewById(rootView, id);
      if (llAudioOnce == null) {
        break missingId;
      }

      id = R.id.ll_audio_three;
      LinearLayout llAudioThree = ViewBindings.findChildViewById(rootView, id);
      if (llAudioThree == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.switch_setting_auto_read;
      ShSwitchView switchSettingAutoRead = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingAutoRead == null) {
        break missingId;
      }

      id = R.id.tv_audio_one;
      TextView tvAudioOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioOne == null) {
        break missingId;
      }

      id = R.id.tv_audio_three;
      TextView tvAudioThree = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioThree == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_meaning_card_sentence;
      TextView tvMeaningCardSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningCardSentence == null) {
        break missingId;
      }

      id = R.id.tv_meaning_card_word;
      TextView tvMeaningCardWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningCardWord == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_auto_read_title;
      TextView tvSettingsAutoReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsAutoReadTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than as a missing-view error.
      return new DialogSettingsAutoReadBinding((ConstraintLayout) rootView, anchorView,
          containerAudio, ivArrow, ivAudioOne, ivAudioThree, ivMeaningCardSentence,
          ivMeaningCardSentenceSelect, ivMeaningCardWord, ivMeaningCardWordSelect, ivQuestionTitle,
          ivQuestionTitleSelect, ivShowSelected1, ivShowSelected3, llAudioOnce, llAudioThree,
          llHint, switchSettingAutoRead, tvAudioOne, tvAudioThree, tvBottom, tvMeaningCardSentence,
          tvMeaningCardWord, tvQuestionTitle, tvSettingsAutoReadTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind and fails at
    // bind time rather than at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
