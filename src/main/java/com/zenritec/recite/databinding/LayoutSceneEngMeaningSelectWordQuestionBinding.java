/*
 * Collects typed references to a question layout built around a scrollable area: a cover
 * sub-layout, the option text view and its wrapper, a scroll view with an inner LinearLayout, a
 * title, a text view, a guide line and two included sub-layouts. inflate expands the layout and
 * hands the root to bind, which checks children in a fixed order and throws naming the first one
 * missing. The three included layouts are bound through their own binding classes, so those fields
 * hold the resulting holders rather than plain views. The root is stored twice, as rootView_ for
 * getRoot and as the public rootView.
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

public final class LayoutSceneEngMeaningSelectWordQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Holder produced by LayoutFakeCoverShortLongBinding.bind over the fake_cover child; its inner
   * views are reached through it.
   */
  @NonNull
  public final LayoutFakeCoverShortLongBinding fakeCover;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final OptionTextQuestionView optionTextView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EngMeaningScrollView svMeaningContainer;

  /**
   * Found by its own id search from the root, not through svMeaningContainer.
   */
  @NonNull
  public final LinearLayout svMeaningContainerLl;

  @NonNull
  public final TitleQuestionView title;

  @NonNull
  public final TextView tvMeaningEn;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  private LayoutSceneEngMeaningSelectWordQuestionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LayoutFakeCoverShortLongBinding fakeCover, @NonNull FrameLayout optWrapper,
      @NonNull OptionTextQuestionView optionTextView, @NonNull ConstraintLayout rootView,
      @NonNull EngMeaningScrollView svMeaningContainer,
      @NonNull LinearLayout svMeaningContainerLl, @NonNull TitleQuestionView title,
      @NonNull TextView tvMeaningEn, @NonNull View vGuideLine,
      @NonNull DormeTiaLayoutBinding vLeftDormeTia, @NonNull DormeTiaLayoutBinding vRightDormeTia) {
    this.rootView_ = rootView_;
    this.fakeCover = fakeCover;
    this.optWrapper = optWrapper;
    this.optionTextView = optionTextView;
    this.rootView = rootView;
    this.svMeaningContainer = svMeaningContainer;
    this.svMeaningContainerLl = svMeaningContainerLl;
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
  public static LayoutSceneEngMeaningSelectWordQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneEngMeaningSelectWordQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.layout_scene_eng_meaning_select_word_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneEngMeaningSelectWordQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // fake_cover is checked first, so its nested bind runs before any other child is looked up. A
    // child missing inside it throws from LayoutFakeCoverShortLongBinding, and this method never
    // reaches opt_wrapper.
    missingId: {
      id = R.id.fake_cover;
      View fakeCover = ViewBindings.findChildViewById(rootView, id);
      if (fakeCover == null) {
        break missingId;
      }
      LayoutFakeCoverShortLongBinding binding_fakeCover = LayoutFakeCoverShortLongBinding.bind(fakeCover);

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

      // The same root fills both root fields. Like the constructor argument below, this cast
      // requires a ConstraintLayout and throws ClassCastException for any other root type.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.sv_meaning_container;
      EngMeaningScrollView svMeaningContainer = ViewBindings.findChildViewById(rootView, id);
      if (svMeaningContainer == null) {
        break missingId;
      }

      id = R.id.sv_meaning_container_ll;
      LinearLayout svMeaningContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (svMeaningContainerLl == null) {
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
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      // The right include is looked up only after the left one has bound successfully. Either
      // nested bind that finds a missing child throws from DormeTiaLayoutBinding rather than
      // through the missingId exit.
      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      return new LayoutSceneEngMeaningSelectWordQuestionBinding((ConstraintLayout) rootView,
          binding_fakeCover, optWrapper, optionTextView, rootView2, svMeaningContainer,
          svMeaningContainerLl, title, tvMeaningEn, vGuideLine, binding_vLeftDormeTia,
          binding_vRightDormeTia);
    }
    // id is the last one assigned before the break. For example, a missing tv_meaning_en yields
    // its resource name, because title and every earlier view were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
