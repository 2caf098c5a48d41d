/*
 * Holds typed references to the views of the layout_fast_eng_meaning_select_word_question layout.
 * The inflate methods produce a root view and hand it to bind. bind checks each required id in a
 * fixed order, wraps the included fake cover and the two key containers in nested bindings, and
 * builds the instance through the private constructor. If any lookup fails, no instance is made
 * and bind throws with the resource name of that id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.widget.EngMeaningScrollView;

public final class LayoutFastEngMeaningSelectWordQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Uses the short/long fake cover binding, unlike the Chinese/English cover in the sibling
   * question layout, so the cover's inner views differ between the two.
   */
  @NonNull
  public final LayoutFakeCoverShortLongBinding fakeCoverLayout;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final OptionTextQuestionView optionTextView;

  /**
   * The same object as getRoot returns, exposed publicly under the root's own id name.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EngMeaningScrollView svMeaningCon;

  @NonNull
  public final LinearLayout svMeaningConLl;

  @NonNull
  public final TitleQuestionView title;

  @NonNull
  public final TextView tvMeaningEn;

  @NonNull
  public final View vGuideLine;

  /**
   * Left and right keys are two separate DormeTiaLayoutBinding instances over the same included
   * layout type.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  /**
   * Private so that instances come only from bind, after every required view was found.
   */
  private LayoutFastEngMeaningSelectWordQuestionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LayoutFakeCoverShortLongBinding fakeCoverLayout, @NonNull FrameLayout optWrapper,
      @NonNull OptionTextQuestionView optionTextView, @NonNull ConstraintLayout rootView,
      @NonNull EngMeaningScrollView svMeaningCon, @NonNull LinearLayout svMeaningConLl,
      @NonNull TitleQuestionView title, @NonNull TextView tvMeaningEn, @NonNull View vGuideLine,
      @NonNull DormeTiaLayoutBinding vLeftDormeTia, @NonNull DormeTiaLayoutBinding vRightDormeTia) {
    this.rootView_ = rootView_;
    this.fakeCoverLayout = fakeCoverLayout;
    this.optWrapper = optWrapper;
    this.optionTextView = optionTextView;
    this.rootView = rootView;
    this.svMeaningCon = svMeaningCon;
    this.svMeaningConLl = svMeaningConLl;
    this.title = title;
    this.tvMeaningEn = tvMeaningEn;
    this.vGuideLine = vGuideLine;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutFastEngMeaningSelectWordQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, then added to parent when asked, so the root's layout
   * params come from parent in both cases. A null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static LayoutFastEngMeaningSelectWordQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fast_eng_meaning_select_word_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastEngMeaningSelectWordQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup and left unchanged on break. For example, if the fake cover
      // is absent, id stays R.id.fake_cover_layout and the thrown message names it.
      id = R.id.fake_cover_layout;
      View fakeCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeCoverLayout == null) {
        break missingId;
      }
      // The nested bind checks the cover's own children and may throw on its own before the outer
      // lookups continue.
      LayoutFakeCoverShortLongBinding binding_fakeCoverLayout = LayoutFakeCoverShortLongBinding.bind(fakeCoverLayout);

      id = R.id.opt_wrapper;
      FrameLayout optWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optWrapper == null) {
        break missingId;
      }

      id = R.id.option_text_view;
      OptionTextQuestionView optionTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTextView == null) {
        break missingId;
      }

      // Taken from the passed-in view instead of a lookup; the cast fails with ClassCastException
      // if that view is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sv_meaning_con;
      EngMeaningScrollView svMeaningCon = ViewBindings.findChildViewById(rootView, id);
      if (svMeaningCon == null) {
        break missingId;
      }

      id = R.id.sv_meaning_con_ll;
      LinearLayout svMeaningConLl = ViewBindings.findChildViewById(rootView, id);
      if (svMeaningConLl == null) {
        break missingId;
      }

      id = R.id.title;
      TitleQuestionView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_meaning_en;
      TextView tvMeaningEn = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningEn == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      id = R.id.v_left_dormeTia;
      View vLeftDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDormeTia == null) {
        break missingId;
      }
      // Each key container gets its own DormeTiaLayoutBinding, so lookups inside one never reach
      // the other's views.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      // The root is cast once more for the private field; together with rootView_ this makes both
      // root fields the same object.
      return new LayoutFastEngMeaningSelectWordQuestionBinding((ConstraintLayout) rootView,
          binding_fakeCoverLayout, optWrapper, optionTextView, rootView_, svMeaningCon,
          svMeaningConLl, title, tvMeaningEn, vGuideLine, binding_vLeftDormeTia,
          binding_vRightDormeTia);
    }
    // Runs only after a break; getResourceName turns the failing numeric id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
