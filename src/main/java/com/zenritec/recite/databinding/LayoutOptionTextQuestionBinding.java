/*
 * Gives typed, non-null access to one inflated option-text-question layout: its root
 * ConstraintLayout and fifty-two child views found by resource id. The two inflate methods turn
 * the layout resource into a view tree and hand it to bind. bind looks up every child once, in a
 * fixed order, and passes them all to the private constructor, which stores them in final fields.
 * Nothing changes after construction, so a binding stays valid as long as its view tree does. If
 * any id is absent, bind stops at the first gap and throws, naming that id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.avatar.RoundImageView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class LayoutOptionTextQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned exactly once, by the constructor, and refers to a view
   * inside the tree under rootView, so holding the binding keeps that whole tree reachable.
   */
  @NonNull
  public final ImageView bgOptionCover;

  @NonNull
  public final RoundImageView bgOptionRoot;

  /**
   * The digit in each numbered name matches its resource id, e.g. flOption1 comes from
   * R.id.fl_option1 and llOption1Word from R.id.ll_option_1_word; the id spelling varies between
   * groups (fl_option1 versus rl_option_1), so copy ids from bind rather than deriving them from
   * field names.
   */
  @NonNull
  public final FrameLayout flOption1;

  @NonNull
  public final FrameLayout flOption2;

  @NonNull
  public final FrameLayout flOption3;

  @NonNull
  public final FrameLayout flOption4;

  /**
   * Typed AppCompatImageView, so the views under iv_horn1 to iv_horn4 must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivHorn1;

  @NonNull
  public final AppCompatImageView ivHorn2;

  @NonNull
  public final AppCompatImageView ivHorn3;

  @NonNull
  public final AppCompatImageView ivHorn4;

  @NonNull
  public final LinearLayout llOption1Word;

  @NonNull
  public final LinearLayout llOption2Word;

  @NonNull
  public final LinearLayout llOption3Word;

  @NonNull
  public final LinearLayout llOption4Word;

  @NonNull
  public final ImageView option1Voice;

  @NonNull
  public final ImageView option2Voice;

  @NonNull
  public final ImageView option3Voice;

  @NonNull
  public final ImageView option4Voice;

  @NonNull
  public final TextView optionShowMeaning;

  @NonNull
  public final RelativeLayout rlHorn1;

  @NonNull
  public final RelativeLayout rlHorn2;

  @NonNull
  public final RelativeLayout rlHorn3;

  @NonNull
  public final RelativeLayout rlHorn4;

  @NonNull
  public final RelativeLayout rlOption1;

  @NonNull
  public final RelativeLayout rlOption2;

  @NonNull
  public final RelativeLayout rlOption3;

  @NonNull
  public final RelativeLayout rlOption4;

  /**
   * Unlike the other numbered groups, rlOption runs to five; rl_option_5 has no fl, ll, voice or
   * tvOption views with the same number.
   */
  @NonNull
  public final RelativeLayout rlOption5;

  /**
   * tvContinue, tvHint, tvSkipChn and tvUnknown are single views with no numbered siblings.
   */
  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvHint;

  /**
   * Three AppCompatTextView fields per option number (Character, Meaning, Word), twelve in all,
   * each bound to its own id.
   */
  @NonNull
  public final AppCompatTextView tvOption1Character;

  @NonNull
  public final AppCompatTextView tvOption1Meaning;

  @NonNull
  public final AppCompatTextView tvOption1Word;

  @NonNull
  public final AppCompatTextView tvOption2Character;

  @NonNull
  public final AppCompatTextView tvOption2Meaning;

  @NonNull
  public final AppCompatTextView tvOption2Word;

  @NonNull
  public final AppCompatTextView tvOption3Character;

  @NonNull
  public final AppCompatTextView tvOption3Meaning;

  @NonNull
  public final AppCompatTextView tvOption3Word;

  @NonNull
  public final AppCompatTextView tvOption4Character;

  @NonNull
  public final AppCompatTextView tvOption4Meaning;

  @NonNull
  public final AppCompatTextView tvOption4Word;

  @NonNull
  public final TextView tvSkipChn;

  @NonNull
  public final TextView tvUnknown;

  /**
   * Declared as plain View, so only View methods are available on these without a cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final FrameLayout viewOption1;

  @NonNull
  public final FrameLayout viewOption2;

  @NonNull
  public final FrameLayout viewOption3;

  @NonNull
  public final FrameLayout viewOption4;

  /**
   * Private, so instances come only from bind, which checks every argument for null first; that
   * check is what makes the NonNull annotations hold. Parameter order must match the argument
   * order in bind's return statement, since many adjacent parameters share a type and a swap would
   * still compile.
   */
  private LayoutOptionTextQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgOptionCover, @NonNull RoundImageView bgOptionRoot,
      @NonNull FrameLayout flOption1, @NonNull FrameLayout flOption2, @NonNull FrameLayout flOption3,
      @NonNull FrameLayout flOption4, @NonNull AppCompatImageView ivHorn1,
      @NonNull AppCompatImageView ivHorn2, @NonNull AppCompatImageView ivHorn3,
      @NonNull AppCompatImageView ivHorn4, @NonNull LinearLayout llOption1Word,
      @NonNull LinearLayout llOption2Word, @NonNull LinearLayout llOption3Word,
      @NonNull LinearLayout llOption4Word, @NonNull ImageView option1Voice,
      @NonNull ImageView option2Voice, @NonNull ImageView option3Voice,
      @NonNull ImageView option4Voice, @NonNull TextView optionShowMeaning,
      @NonNull RelativeLayout rlHorn1, @NonNull RelativeLayout rlHorn2,
      @NonNull RelativeLayout rlHorn3, @NonNull RelativeLayout rlHorn4,
      @NonNull RelativeLayout rlOption1, @NonNull RelativeLayout rlOption2,
      @NonNull RelativeLayout rlOption3, @NonNull RelativeLayout rlOption4,
      @NonNull RelativeLayout rlOption5, @NonNull TextView tvContinue, @NonNull TextView tvHint,
      @NonNull AppCompatTextView tvOption1Character, @NonNull AppCompatTextView tvOption1Meaning,
      @NonNull AppCompatTextView tvOption1Word, @NonNull AppCompatTextView tvOption2Character,
      @NonNull AppCompatTextView tvOption2Meaning, @NonNull AppCompatTextView tvOption2Word,
      @NonNull AppCompatTextView tvOption3Character, @NonNull AppCompatTextView tvOption3Meaning,
      @NonNull AppCompatTextView tvOption3Word, @NonNull AppCompatTextView tvOption4Character,
      @NonNull AppCompatTextView tvOption4Meaning, @NonNull AppCompatTextView tvOption4Word,
      @NonNull TextView tvSkipChn, @NonNull TextView tvUnknown, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4,
      @NonNull FrameLayout viewOption1, @NonNull FrameLayout viewOption2,
      @NonNull FrameLayout viewOption3, @NonNull FrameLayout viewOption4) {
    // Plain reference stores with no checks or copies; the views remain owned by their view tree.
    this.rootView = rootView;
    this.bgOptionCover = bgOptionCover;
    this.bgOptionRoot = bgOptionRoot;
    this.flOption1 = flOption1;
    this.flOption2 = flOption2;
    this.flOption3 = flOption3;
    this.flOption4 = flOption4;
    this.ivHorn1 = ivHorn1;
    this.ivHorn2 = ivHorn2;
    this.ivHorn3 = ivHorn3;
    this.ivHorn4 = ivHorn4;
    this.llOption1Word = llOption1Word;
    this.llOption2Word = llOption2Word;
    this.llOption3Word = llOption3Word;
    this.llOption4Word = llOption4Word;
    this.option1Voice = option1Voice;
    this.option2Voice = option2Voice;
    this.option3Voice = option3Voice;
    this.option4Voice = option4Voice;
    this.optionShowMeaning = optionShowMeaning;
    this.rlHorn1 = rlHorn1;
    this.rlHorn2 = rlHorn2;
    this.rlHorn3 = rlHorn3;
    this.rlHorn4 = rlHorn4;
    this.rlOption1 = rlOption1;
    this.rlOption2 = rlOption2;
    this.rlOption3 = rlOption3;
    this.rlOption4 = rlOption4;
    this.rlOption5 = rlOption5;
    this.tvContinue = tvContinue;
    this.tvHint = tvHint;
    this.tvOption1Character = tvOption1Character;
    this.tvOption1Meaning = tvOption1Meaning;
    this.tvOption1Word = tvOption1Word;
    this.tvOption2Character = tvOption2Character;
    this.tvOption2Meaning = tvOption2Meaning;
    this.tvOption2Word = tvOption2Word;
    this.tvOption3Character = tvOption3Character;
    this.tvOption3Meaning = tvOption3Meaning;
    this.tvOption3Word = tvOption3Word;
    this.tvOption4Character = tvOption4Character;
    this.tvOption4Meaning = tvOption4Meaning;
    this.tvOption4Word = tvOption4Word;
    this.tvSkipChn = tvSkipChn;
    this.tvUnknown = tvUnknown;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.viewOption1 = viewOption1;
    this.viewOption2 = viewOption2;
    this.viewOption3 = viewOption3;
    this.viewOption4 = viewOption4;
  }

  /**
   * Returns the same object on every call; it is the view that inflate may attach to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root to a
   * hierarchy itself, and the root gets no layout params from a parent.
   */
  @NonNull
  public static LayoutOptionTextQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching: with false the inflater returns the
    // layout's own root rather than parent, which is what bind needs, while a non-null parent
    // still lets it build matching layout params for that root.
    View root = inflater.inflate(R.layout.layout_option_text_question, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise parent.addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind checks any id, so if bind throws, the root has
    // already been attached.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on one from inflate. rootView
   * must be a ConstraintLayout, or the cast in the return statement throws ClassCastException, and
   * that happens only after all lookups succeed.
   */
  @NonNull
  public static LayoutOptionTextQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the id that failed; reaching the return means all 52 lookups found a view.
    missingId: {
      // Lookups run one at a time in the same order as the fields and stop at the first miss, so
      // only the first missing id is reported even when several are absent.
      id = R.id.bg_option_cover;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches; the result type comes from the variable, so a view of another class under this id
      // fails with ClassCastException here rather than with the missing-id error.
      ImageView bgOptionCover = ViewBindings.findChildViewById(rootView, id);
      if (bgOptionCover == null) {
        break missingId;
      }

      id = R.id.bg_option_root;
      // Requires the app's own RoundImageView class (or a subclass) under bg_option_root, not just
      // any image view.
      RoundImageView bgOptionRoot = ViewBindings.findChildViewById(rootView, id);
      if (bgOptionRoot == null) {
        break missingId;
      }

      id = R.id.fl_option1;
      FrameLayout flOption1 = ViewBindings.findChildViewById(rootView, id);
      if (flOption1 == null) {
        break missingId;
      }

      id = R.id.fl_option2;
      FrameLayout flOption2 = ViewBindings.findChildViewById(rootView, id);
      if (flOption2 == null) {
        break missingId;
      }

      id = R.id.fl_option3;
      FrameLayout flOption3 = ViewBindings.findChildViewById(rootView, id);
      if (flOption3 == null) {
        break missingId;
      }

      id = R.id.fl_option4;
      FrameLayout flOption4 = ViewBindings.findChildViewById(rootView, id);
      if (flOption4 == null) {
        break missingId;
      }

      id = R.id.iv_horn1;
      AppCompatImageView ivHorn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn1 == null) {
        break missingId;
      }

      id = R.id.iv_horn2;
      AppCompatImageView ivHorn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn2 == null) {
        break missingId;
      }

      id = R.id.iv_horn3;
      AppCompatImageView ivHorn3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn3 == null) {
        break missingId;
      }

      id = R.id.iv_horn4;
      AppCompatImageView ivHorn4 = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn4 == null) {
        break missingId;
      }

      id = R.id.ll_option_1_word;
      LinearLayout llOption1Word = ViewBindings.findChildViewById(rootView, id);
      if (llOption1Word == null) {
        break missingId;
      }

      id = R.id.ll_option_2_word;
      LinearLayout llOption2Word = ViewBindings.findChildViewById(rootView, id);
      if (llOption2Word == null) {
        break missingId;
      }

      id = R.id.ll_option_3_word;
      LinearLayout llOption3Word = ViewBindings.findChildViewById(rootView, id);
      if (llOption3Word == null) {
        break missingId;
      }

      id = R.id.ll_option_4_word;
      LinearLayout llOption4Word = ViewBindings.findChildViewById(rootView, id);
      if (llOption4Word == null) {
        break missingId;
      }

      id = R.id.option_1_voice;
      ImageView option1Voice = ViewBindings.findChildViewById(rootView, id);
      if (option1Voice == null) {
        break missingId;
      }

      id = R.id.option_2_voice;
      ImageView option2Voice = ViewBindings.findChildViewById(rootView, id);
      if (option2Voice == null) {
        break missingId;
      }

      id = R.id.option_3_voice;
      ImageView option3Voice = ViewBindings.findChildViewById(rootView, id);
      if (option3Voice == null) {
        break missingId;
      }

      id = R.id.option_4_voice;
      ImageView option4Voice = ViewBindings.findChildViewById(rootView, id);
      if (option4Voice == null) {
        break missingId;
      }

      id = R.id.option_show_meaning;
      TextView optionShowMeaning = ViewBindings.findChildViewById(rootView, id);
      if (optionShowMeaning == null) {
        break missingId;
      }

      id = R.id.rl_horn1;
      RelativeLayout rlHorn1 = ViewBindings.findChildViewById(rootView, id);
      if (rlHorn1 == null) {
        break missingId;
      }

      id = R.id.rl_horn2;
      RelativeLayout rlHorn2 = ViewBindings.findChildViewById(rootView, id);
      if (rlHorn2 == null) {
        break missingId;
      }

      id = R.id.rl_horn3;
      RelativeLayout rlHorn3 = ViewBindings.findChildViewById(rootView, id);
      if (rlHorn3 == null) {
        break missingId;
      }

      id = R.id.rl_horn4;
      RelativeLayout rlHorn4 = ViewBindings.findChildViewById(rootView, id);
      if (rlHorn4 == null) {
        break missingId;
      }

      id = R.id.rl_option_1;
      RelativeLayout rlOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rlOption1 == null) {
        break missingId;
      }

      id = R.id.rl_option_2;
      RelativeLayout rlOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rlOption2 == null) {
        break missingId;
      }

      id = R.id.rl_option_3;
      RelativeLayout rlOption3 = ViewBindings.findChildViewById(rootView, id);
      if (rlOption3 == null) {
        break missingId;
      }

      id = R.id.rl_option_4;
      RelativeLayout rlOption4 = ViewBindings.findChildViewById(rootView, id);
      if (rlOption4 == null) {
        break missingId;
      }

      // Checked like every other id, so removing rl_option_5 from the layout makes every bind
      // fail, not only code that uses rlOption5.
      id = R.id.rl_option_5;
      RelativeLayout rlOption5 = ViewBindings.findChildViewById(rootView, id);
      if (rlOption5 == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_option_1_character;
      AppCompatTextView tvOption1Character = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1Character == null) {
        break missingId;
      }

      id = R.id.tv_option_1_meaning;
      AppCompatTextView tvOption1Meaning = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1Meaning == null) {
        break missingId;
      }

      id = R.id.tv_option_1_word;
      AppCompatTextView tvOption1Word = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1Word == null) {
        break missingId;
      }

      id = R.id.tv_option_2_character;
      AppCompatTextView tvOption2Character = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2Character == null) {
        break missingId;
      }

      id = R.id.tv_option_2_meaning;
      AppCompatTextView tvOption2Meaning = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2Meaning == null) {
        break missingId;
      }

      id = R.id.tv_option_2_word;
      AppCompatTextView tvOption2Word = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2Word == null) {
        break missingId;
      }

      id = R.id.tv_option_3_character;
      AppCompatTextView tvOption3Character = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3Character == null) {
        break missingId;
      }

      id = R.id.tv_option_3_meaning;
      AppCompatTextView tvOption3Meaning = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3Meaning == null) {
        break missingId;
      }

      id = R.id.tv_option_3_word;
      AppCompatTextView tvOption3Word = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3Word == null) {
        break missingId;
      }

      id = R.id.tv_option_4_character;
      AppCompatTextView tvOption4Character = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4Character == null) {
        break missingId;
      }

      id = R.id.tv_option_4_meaning;
      AppCompatTextView tvOption4Meaning = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4Meaning == null) {
        break missingId;
      }

      id = R.id.tv_option_4_word;
      AppCompatTextView tvOption4Word = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4Word == null) {
        break missingId;
      }

      id = R.id.tv_skip_chn;
      TextView tvSkipChn = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipChn == null) {
        break missingId;
      }

      id = R.id.tv_unknown;
      TextView tvUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknown == null) {
        break missingId;
      }

      // Found as plain View, so any widget class under the v_line ids passes the lookup.
      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.view_option1;
      FrameLayout viewOption1 = ViewBindings.findChildViewById(rootView, id);
      if (viewOption1 == null) {
        break missingId;
      }

      id = R.id.view_option2;
      FrameLayout viewOption2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOption2 == null) {
        break missingId;
      }

      id = R.id.view_option3;
      FrameLayout viewOption3 = ViewBindings.findChildViewById(rootView, id);
      if (viewOption3 == null) {
        break missingId;
      }

      id = R.id.view_option4;
      FrameLayout viewOption4 = ViewBindings.findChildViewById(rootView, id);
      if (viewOption4 == null) {
        break missingId;
      }

      // Arguments here must line up with the constructor's parameters one for one; e.g. swapping
      // tvOption1Meaning and tvOption1Word would still compile, both being AppCompatTextView, and
      // would bind each field to the other view.
      return new LayoutOptionTextQuestionBinding((ConstraintLayout) rootView, bgOptionCover,
          bgOptionRoot, flOption1, flOption2, flOption3, flOption4, ivHorn1, ivHorn2, ivHorn3,
          ivHorn4, llOption1Word, llOption2Word, llOption3Word, llOption4Word, option1Voice,
          option2Voice, option3Voice, option4Voice, optionShowMeaning, rlHorn1, rlHorn2, rlHorn3,
          rlHorn4, rlOption1, rlOption2, rlOption3, rlOption4, rlOption5, tvContinue, tvHint,
          tvOption1Character, tvOption1Meaning, tvOption1Word, tvOption2Character,
          tvOption2Meaning, tvOption2Word, tvOption3Character, tvOption3Meaning, tvOption3Word,
          tvOption4Character, tvOption4Meaning, tvOption4Word, tvSkipChn, tvUnknown, vLine1, vLine2,
          vLine3, vLine4, viewOption1, viewOption2, viewOption3, viewOption4);
    }
    // Reached only through a break, so id is the lookup that failed; getResourceName turns it into
    // the full package-qualified resource name, so a miss at tv_hint yields a message ending with
    // the full name of R.id.tv_hint. The String shares its name with the label, which Java allows
    // because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it; it means
    // the inflated layout lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
