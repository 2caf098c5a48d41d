/*
 * Gives typed access to each required view of an inflated layout so code can work with them
 * without calling findViewById. inflate builds the tree, optionally attaches it to a parent, and
 * always ends in bind. bind validates and collects every view in sequence, then calls the private
 * constructor, so an instance exists only when all views were found. The root is exposed both
 * through getRoot and through a public field that references the same ConstraintLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.spell.MyScrollView;

public final class LayoutChnSpellEngQuestion2Binding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is the same object as rootLayoutChnSpell, because
   * bind passes the cast rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCommit;

  @NonNull
  public final AppCompatEditText etInput;

  /**
   * This is declared as a TextView. The generic lookup result is assigned to this type, so the
   * view with this id must be a TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivInputTips;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivVoiceTip;

  @NonNull
  public final LinearLayout llChnSpellErrorTip;

  @NonNull
  public final LinearLayoutCompat llVoicePlayTip;

  @NonNull
  public final LinearLayoutCompat llVoiceTip;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlVoiceTip;

  /**
   * This is the layout root cast to ConstraintLayout, not a child found by id. It shares its
   * object with the private rootView field.
   */
  @NonNull
  public final ConstraintLayout rootLayoutChnSpell;

  @NonNull
  public final MyScrollView svInput;

  @NonNull
  public final TitleQuestionView titleQuestionView;

  @NonNull
  public final AppCompatTextView tvCard;

  @NonNull
  public final AppCompatTextView tvChnSpellErrorTip;

  @NonNull
  public final AppCompatTextView tvContentInterpretation;

  @NonNull
  public final AppCompatTextView tvInput;

  @NonNull
  public final AppCompatTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvVoicePlayTip;

  @NonNull
  public final AppCompatTextView tvVoiceTip;

  private LayoutChnSpellEngQuestion2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCommit, @NonNull AppCompatEditText etInput,
      @NonNull TextView ivInputTips, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivVoiceTip, @NonNull LinearLayout llChnSpellErrorTip,
      @NonNull LinearLayoutCompat llVoicePlayTip, @NonNull LinearLayoutCompat llVoiceTip,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlVoiceTip,
      @NonNull ConstraintLayout rootLayoutChnSpell, @NonNull MyScrollView svInput,
      @NonNull TitleQuestionView titleQuestionView, @NonNull AppCompatTextView tvCard,
      @NonNull AppCompatTextView tvChnSpellErrorTip,
      @NonNull AppCompatTextView tvContentInterpretation, @NonNull AppCompatTextView tvInput,
      @NonNull AppCompatTextView tvPhonetic, @NonNull AppCompatTextView tvVoicePlayTip,
      @NonNull AppCompatTextView tvVoiceTip) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etInput = etInput;
    this.ivInputTips = ivInputTips;
    this.ivPlay = ivPlay;
    this.ivVoiceTip = ivVoiceTip;
    this.llChnSpellErrorTip = llChnSpellErrorTip;
    this.llVoicePlayTip = llVoicePlayTip;
    this.llVoiceTip = llVoiceTip;
    this.rlBottom = rlBottom;
    this.rlVoiceTip = rlVoiceTip;
    this.rootLayoutChnSpell = rootLayoutChnSpell;
    this.svInput = svInput;
    this.titleQuestionView = titleQuestionView;
    this.tvCard = tvCard;
    this.tvChnSpellErrorTip = tvChnSpellErrorTip;
    this.tvContentInterpretation = tvContentInterpretation;
    this.tvInput = tvInput;
    this.tvPhonetic = tvPhonetic;
    this.tvVoicePlayTip = tvVoicePlayTip;
    this.tvVoiceTip = tvVoiceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChnSpellEngQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChnSpellEngQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so that it can create matching layout params; attach is fixed
    // to false here. The attachToParent flag is applied afterwards with addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_chn_spell_eng_question2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChnSpellEngQuestion2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. Breaking out of this labeled block on a null
    // result leaves that id available to the error path below, and skips constructing a partial
    // binding.
    missingId: {
      // findChildViewById searches the descendants of rootView. A view that was placed elsewhere
      // in the hierarchy, or that lacks this id, makes the result null.
      id = R.id.bt_commit;
      TextView btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_input_tips;
      TextView ivInputTips = ViewBindings.findChildViewById(rootView, id);
      if (ivInputTips == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_voice_tip;
      AppCompatImageView ivVoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTip == null) {
        break missingId;
      }

      id = R.id.ll_chn_spell_error_tip;
      LinearLayout llChnSpellErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (llChnSpellErrorTip == null) {
        break missingId;
      }

      id = R.id.ll_voice_play_tip;
      LinearLayoutCompat llVoicePlayTip = ViewBindings.findChildViewById(rootView, id);
      if (llVoicePlayTip == null) {
        break missingId;
      }

      id = R.id.ll_voice_tip;
      LinearLayoutCompat llVoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceTip == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_voice_tip;
      RelativeLayout rlVoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceTip == null) {
        break missingId;
      }

      // The root is cast here, between the other lookups. If the root is not a ConstraintLayout,
      // this throws ClassCastException and the checks after it never run.
      ConstraintLayout rootLayoutChnSpell = (ConstraintLayout) rootView;

      id = R.id.sv_input;
      MyScrollView svInput = ViewBindings.findChildViewById(rootView, id);
      if (svInput == null) {
        break missingId;
      }

      id = R.id.title_question_view;
      TitleQuestionView titleQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (titleQuestionView == null) {
        break missingId;
      }

      id = R.id.tv_card;
      AppCompatTextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_chn_spell_error_tip;
      AppCompatTextView tvChnSpellErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChnSpellErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_content_interpretation;
      AppCompatTextView tvContentInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (tvContentInterpretation == null) {
        break missingId;
      }

      id = R.id.tv_input;
      AppCompatTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      AppCompatTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_voice_play_tip;
      AppCompatTextView tvVoicePlayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePlayTip == null) {
        break missingId;
      }

      id = R.id.tv_voice_tip;
      AppCompatTextView tvVoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTip == null) {
        break missingId;
      }

      // The constructor is reached only after all lookups succeed, so every field of the new
      // binding is non-null. The argument order must match the constructor's parameter list
      // exactly, because several neighbouring parameters share a type.
      return new LayoutChnSpellEngQuestion2Binding((ConstraintLayout) rootView, btCommit, etInput,
          ivInputTips, ivPlay, ivVoiceTip, llChnSpellErrorTip, llVoicePlayTip, llVoiceTip, rlBottom,
          rlVoiceTip, rootLayoutChnSpell, svInput, titleQuestionView, tvCard, tvChnSpellErrorTip,
          tvContentInterpretation, tvInput, tvPhonetic, tvVoicePlayTip, tvVoiceTip);
    }
    // Example: if tv_voice_tip were the only missing view, all earlier checks pass and id is
    // R.id.tv_voice_tip at the break. The thrown NullPointerException message then ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
