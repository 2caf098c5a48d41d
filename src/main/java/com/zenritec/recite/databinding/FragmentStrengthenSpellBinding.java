/*
 * Builds one object that holds typed, final references to the views of the
 * fragment_strengthen_spell layout, so callers reach each child through a field. Either inflate
 * overload creates the view tree and hands it to bind. bind looks up every required child by id,
 * throws as soon as one is absent, and only then calls the private constructor. bind can also wrap
 * a tree inflated elsewhere. Once built, the object does no further lookups, so it reflects the
 * views that existed at bind time.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.widget.PrimaryStemTextView;
import com.zenritec.recite.ui.teaching.widget.SpellOptionView;

public final class FragmentStrengthenSpellBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot. bind casts it to ConstraintLayout, so a
   * layout with a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivContinue;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final LinearLayoutCompat llcVoice;

  @NonNull
  public final LottieAnimationView lottieStudyResult;

  @NonNull
  public final PrimaryStemTextView pstvInput;

  @NonNull
  public final LinearLayout rlTip;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SpellOptionView sovOptionView;

  @NonNull
  public final AppCompatTextView tvContentInterpretation;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordInterpretation;

  /**
   * Only bind calls this, after every argument has passed its null check, so each public field is
   * non-null for the object's whole life.
   */
  private FragmentStrengthenSpellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivContinue, @NonNull ConstraintLayout clContentContainer,
      @NonNull AppCompatImageView ivVoice, @NonNull LinearLayoutCompat llcVoice,
      @NonNull LottieAnimationView lottieStudyResult, @NonNull PrimaryStemTextView pstvInput,
      @NonNull LinearLayout rlTip, @NonNull ScrollView scrollView,
      @NonNull SpellOptionView sovOptionView, @NonNull AppCompatTextView tvContentInterpretation,
      @NonNull TextView tvWord, @NonNull TextView tvWordInterpretation) {
    this.rootView = rootView;
    this.acivContinue = acivContinue;
    this.clContentContainer = clContentContainer;
    this.ivVoice = ivVoice;
    this.llcVoice = llcVoice;
    this.lottieStudyResult = lottieStudyResult;
    this.pstvInput = pstvInput;
    this.rlTip = rlTip;
    this.scrollView = scrollView;
    this.sovOptionView = sovOptionView;
    this.tvContentInterpretation = tvContentInterpretation;
    this.tvWord = tvWord;
    this.tvWordInterpretation = tvWordInterpretation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrengthenSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrengthenSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. The parent only shapes
    // the root's layout params, and the returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_strengthen_spell, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrengthenSpellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first child
    // missing in this order. For example, if tv_word is absent after ten ids are found, the
    // message names tv_word even if tv_word_interpretation is also absent.
    missingId: {
      id = R.id.aciv_continue;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      AppCompatImageView acivContinue = ViewBindings.findChildViewById(rootView, id);
      if (acivContinue == null) {
        break missingId;
      }

      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.llc_voice;
      LinearLayoutCompat llcVoice = ViewBindings.findChildViewById(rootView, id);
      if (llcVoice == null) {
        break missingId;
      }

      id = R.id.lottie_study_result;
      LottieAnimationView lottieStudyResult = ViewBindings.findChildViewById(rootView, id);
      if (lottieStudyResult == null) {
        break missingId;
      }

      id = R.id.pstv_input;
      PrimaryStemTextView pstvInput = ViewBindings.findChildViewById(rootView, id);
      if (pstvInput == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      LinearLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sov_option_view;
      SpellOptionView sovOptionView = ViewBindings.findChildViewById(rootView, id);
      if (sovOptionView == null) {
        break missingId;
      }

      id = R.id.tv_content_interpretation;
      AppCompatTextView tvContentInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (tvContentInterpretation == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_interpretation;
      TextView tvWordInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (tvWordInterpretation == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragmentStrengthenSpellBinding((ConstraintLayout) rootView, acivContinue,
          clContentContainer, ivVoice, llcVoice, lottieStudyResult, pstvInput, rlTip, scrollView,
          sovOptionView, tvContentInterpretation, tvWord, tvWordInterpretation);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException instead if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
