/*
 * Binds a question layout rooted in a ConstraintLayout to typed fields for a nested cover binding,
 * a Guideline, a content LinearLayout, an option wrapper and option view, a phonetic layout, a
 * guide line and a word text view. Inflation goes through bind, which looks up each child by id in
 * a fixed order and throws at the first one missing. A returned binding therefore has every
 * reference set, and it is never changed afterwards.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.VagueOptionView;
import com.zenritec.recite.widget.PhoneticLayout;
import com.zenritec.recite.widget.WordTextView;

public final class LayoutFastVagueQuestionViewBinding implements ViewBinding {
  /**
   * getRoot returns this field; qRootView holds the same object, because bind casts the given view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the included view with id fake_view, not the view itself.
   */
  @NonNull
  public final LayoutFakeCoverBinding fakeView;

  @NonNull
  public final Guideline guideLineBottom2;

  @NonNull
  public final LinearLayout llVagueContent;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final VagueOptionView optionView;

  @NonNull
  public final ConstraintLayout qRootView;

  @NonNull
  public final PhoneticLayout tvPhoneticSymbol;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final WordTextView wordBriefView;

  private LayoutFastVagueQuestionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFakeCoverBinding fakeView, @NonNull Guideline guideLineBottom2,
      @NonNull LinearLayout llVagueContent, @NonNull FrameLayout optWrapper,
      @NonNull VagueOptionView optionView, @NonNull ConstraintLayout qRootView,
      @NonNull PhoneticLayout tvPhoneticSymbol, @NonNull View vGuideLine,
      @NonNull WordTextView wordBriefView) {
    this.rootView = rootView;
    this.fakeView = fakeView;
    this.guideLineBottom2 = guideLineBottom2;
    this.llVagueContent = llVagueContent;
    this.optWrapper = optWrapper;
    this.optionView = optionView;
    this.qRootView = qRootView;
    this.tvPhoneticSymbol = tvPhoneticSymbol;
    this.vGuideLine = vGuideLine;
    this.wordBriefView = wordBriefView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not resolved against a container and the
   * root is left detached.
   */
  @NonNull
  public static LayoutFastVagueQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastVagueQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; parent,
    // when given, still shapes its layout params.
    View root = inflater.inflate(R.layout.layout_fast_vague_question_view, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastVagueQuestionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing; if
    // option_view is absent, id holds R.id.option_view and no binding is made.
    missingId: {
      id = R.id.fake_view;
      View fakeView = ViewBindings.findChildViewById(rootView, id);
      if (fakeView == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, so any exception from it
      // surfaces before the later ids are checked.
      LayoutFakeCoverBinding binding_fakeView = LayoutFakeCoverBinding.bind(fakeView);

      id = R.id.guide_line_bottom2;
      Guideline guideLineBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_vague_content;
      LinearLayout llVagueContent = ViewBindings.findChildViewById(rootView, id);
      if (llVagueContent == null) {
        break missingId;
      }

      id = R.id.opt_wrapper;
      FrameLayout optWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optWrapper == null) {
        break missingId;
      }

      id = R.id.option_view;
      VagueOptionView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      // Cast only after five lookups have succeeded; a root of another type fails here with
      // ClassCastException, not the missing-view message.
      ConstraintLayout qRootView = (ConstraintLayout) rootView;

      id = R.id.tv_phonetic_symbol;
      PhoneticLayout tvPhoneticSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbol == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      id = R.id.word_brief_view;
      WordTextView wordBriefView = ViewBindings.findChildViewById(rootView, id);
      if (wordBriefView == null) {
        break missingId;
      }

      return new LayoutFastVagueQuestionViewBinding((ConstraintLayout) rootView, binding_fakeView,
          guideLineBottom2, llVagueContent, optWrapper, optionView, qRootView, tvPhoneticSymbol,
          vGuideLine, wordBriefView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
