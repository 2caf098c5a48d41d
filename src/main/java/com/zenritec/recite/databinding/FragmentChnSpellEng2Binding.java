/*
 * Binds the fragment_chn_spell_eng2 layout to typed final references covering text views, an edit
 * field, a scroll view, a Lottie animation view, layout containers and a guideline. The two
 * inflate overloads create the view tree and pass its root to bind. bind looks up twenty required
 * children by ID in a fixed order, takes the root itself as rootLayoutChnSpell, and either builds
 * the binding or throws, naming the first ID that was not found. Instances hold only these view
 * references; nothing else is shared between calls.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.spell.MyScrollView;

public final class FragmentChnSpellEng2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top element must
   * be one, or binding fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCommit;

  /**
   * Declared as AppCompatEditText, so the layout element with ID et_input must be that class or a
   * subclass; tvInput is a separate AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText etInput;

  /**
   * A ConstraintLayout Guideline positions other views and draws nothing, yet bind still requires
   * it, so removing it from the layout breaks binding even though nothing visible changes.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Declared as TextView, so whatever element carries this ID in the layout must be a TextView or
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final TextView ivInputTips;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayout llChnSpellErrorTip;

  @NonNull
  public final LinearLayoutCompat llVoicePlayTip;

  @NonNull
  public final LinearLayoutCompat llVoiceTip;

  @NonNull
  public final LottieAnimationView lottieStudyResult;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlVoiceTip;

  /**
   * Not looked up by ID; bind assigns the root view itself, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayoutChnSpell;

  /**
   * The app's own MyScrollView type; a plain ScrollView with this ID in the layout would fail the
   * cast in bind.
   */
  @NonNull
  public final MyScrollView svInput;

  /**
   * A ConstraintLayout found by ID among the root's descendants, unlike rootLayoutChnSpell, which
   * is the root itself.
   */
  @NonNull
  public final ConstraintLayout topLayout;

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

  /**
   * Only bind calls this, after confirming that each view is non-null; the constructor stores the
   * twenty-two references and validates nothing itself.
   */
  private FragmentChnSpellEng2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCommit, @NonNull AppCompatEditText etInput, @NonNull Guideline guideline,
      @NonNull TextView ivInputTips, @NonNull AppCompatImageView ivPlay,
      @NonNull LinearLayout llChnSpellErrorTip, @NonNull LinearLayoutCompat llVoicePlayTip,
      @NonNull LinearLayoutCompat llVoiceTip, @NonNull LottieAnimationView lottieStudyResult,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlVoiceTip,
      @NonNull ConstraintLayout rootLayoutChnSpell, @NonNull MyScrollView svInput,
      @NonNull ConstraintLayout topLayout, @NonNull AppCompatTextView tvCard,
      @NonNull AppCompatTextView tvChnSpellErrorTip,
      @NonNull AppCompatTextView tvContentInterpretation, @NonNull AppCompatTextView tvInput,
      @NonNull AppCompatTextView tvPhonetic, @NonNull AppCompatTextView tvVoicePlayTip,
      @NonNull AppCompatTextView tvVoiceTip) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etInput = etInput;
    this.guideline = guideline;
    this.ivInputTips = ivInputTips;
    this.ivPlay = ivPlay;
    this.llChnSpellErrorTip = llChnSpellErrorTip;
    this.llVoicePlayTip = llVoicePlayTip;
    this.llVoiceTip = llVoiceTip;
    this.lottieStudyResult = lottieStudyResult;
    this.rlBottom = rlBottom;
    this.rlVoiceTip = rlVoiceTip;
    this.rootLayoutChnSpell = rootLayoutChnSpell;
    this.svInput = svInput;
    this.topLayout = topLayout;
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

  /**
   * Uses no parent, so layout_* attributes on the root element do not become LayoutParams until a
   * caller attaches the view somewhere.
   */
  @NonNull
  public static FragmentChnSpellEng2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChnSpellEng2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still lets the inflater derive the root's
    // LayoutParams from parent; the explicit addView below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chn_spell_eng2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true and
    // stays there.
    return bind(root);
  }

  /**
   * Each lookup sets id first and breaks on null, so the thrown message always names the first
   * required view missing in this order; e.g. if both guideline and tv_voice_tip are absent, only
   * guideline is reported, and later IDs are never checked.
   */
  @NonNull
  public static FragmentChnSpellEng2Binding bind(@NonNull View rootView) {
    int id;
    // The label's name matches the String declared after the block; labels live in their own
    // namespace in Java, so the two do not clash, and a break jumps past the return into the error
    // path.
    missingId: {
      id = R.id.bt_commit;
      TextView btCommit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.et_input;
      // A view that exists under this ID but is of an incompatible class throws ClassCastException
      // here, before the null check can run.
      AppCompatEditText etInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_input_tips;
      TextView ivInputTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivInputTips == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_chn_spell_error_tip;
      LinearLayout llChnSpellErrorTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChnSpellErrorTip == null) {
        break missingId;
      }

      id = R.id.ll_voice_play_tip;
      LinearLayoutCompat llVoicePlayTip =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llVoicePlayTip == null) {
        break missingId;
      }

      id = R.id.ll_voice_tip;
      LinearLayoutCompat llVoiceTip =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llVoiceTip == null) {
        break missingId;
      }

      id = R.id.lottie_study_result;
      LottieAnimationView lottieStudyResult =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieStudyResult == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_voice_tip;
      RelativeLayout rlVoiceTip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceTip == null) {
        break missingId;
      }

      // Taken directly from the argument rather than searched for, because findChildViewById looks
      // among descendants; no null check is needed since rootView is the method's non-null input.
      ConstraintLayout rootLayoutChnSpell = (ConstraintLayout) rootView;

      id = R.id.sv_input;
      MyScrollView svInput = (MyScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svInput == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_card;
      AppCompatTextView tvCard = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_chn_spell_error_tip;
      AppCompatTextView tvChnSpellErrorTip =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChnSpellErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_content_interpretation;
      AppCompatTextView tvContentInterpretation =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentInterpretation == null) {
        break missingId;
      }

      id = R.id.tv_input;
      AppCompatTextView tvInput = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      AppCompatTextView tvPhonetic =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_voice_play_tip;
      AppCompatTextView tvVoicePlayTip =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePlayTip == null) {
        break missingId;
      }

      id = R.id.tv_voice_tip;
      AppCompatTextView tvVoiceTip =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTip == null) {
        break missingId;
      }

      // Reached only after all twenty lookups found their views; rootView is passed both as the
      // private root and as rootLayoutChnSpell.
      return new FragmentChnSpellEng2Binding((ConstraintLayout) rootView, btCommit, etInput,
          guideline, ivInputTips, ivPlay, llChnSpellErrorTip, llVoicePlayTip, llVoiceTip,
          lottieStudyResult, rlBottom, rlVoiceTip, rootLayoutChnSpell, svInput, topLayout, tvCard,
          tvChnSpellErrorTip, tvContentInterpretation, tvInput, tvPhonetic, tvVoicePlayTip,
          tvVoiceTip);
    }
    // getResourceName yields package:type/entry, e.g. com.zenritec.recite:id/tv_card, so the message
    // points at the XML ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled with NullPointerException rather than a checked exception, so
    // callers are not forced to handle it and a bad layout fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
