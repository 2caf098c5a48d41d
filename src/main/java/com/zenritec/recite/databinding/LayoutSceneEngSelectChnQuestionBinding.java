/*
 * Wraps a view tree inflated from R.layout.layout_scene_eng_select_chn_question in an object whose
 * final fields point to its required child views, plus two nested DormeTiaLayoutBinding objects
 * for included views. Either inflate overload builds the tree and passes it to bind. bind looks up
 * the children in a fixed order and throws at the first absent one; if all are found, it calls the
 * private constructor with every reference. The object keeps no other state, so callers reach
 * views through its fields and reach the root through getRoot().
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.widget.ThoughtModeLayout;
import com.zenritec.recite.widget.SoundSentenceView;
import com.zenritec.recite.widget.WordTextView;

public final class LayoutSceneEngSelectChnQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as the public root field, because bind passes
   * rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThoughtModeLayout clThoughtLayout;

  @NonNull
  public final SpiralLearnQuestionProgressView learnProgress;

  @NonNull
  public final LinearLayout llSceneEngSelectChnContainer;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final OptionTextQuestionView optionTextView;

  /**
   * The layout's root itself, not a descendant. bind obtains it by casting rather than by
   * searching, because findChildViewById only looks among children.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scrollViewSceneEngSelectChn;

  @NonNull
  public final TitleQuestionView title;

  @NonNull
  public final SoundSentenceView tvExample;

  @NonNull
  public final TextView tvPhoneticSymbol;

  @NonNull
  public final View vGuideLine;

  /**
   * Holds a binding built by DormeTiaLayoutBinding.bind from the included view, not the included
   * View object.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  @NonNull
  public final WordTextView wordContainer;

  /**
   * Private, so instances come only from bind, and then only after every lookup has returned a
   * non-null view.
   */
  private LayoutSceneEngSelectChnQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThoughtModeLayout clThoughtLayout,
      @NonNull SpiralLearnQuestionProgressView learnProgress,
      @NonNull LinearLayout llSceneEngSelectChnContainer, @NonNull FrameLayout optWrapper,
      @NonNull OptionTextQuestionView optionTextView, @NonNull ConstraintLayout root,
      @NonNull NestedScrollView scrollViewSceneEngSelectChn, @NonNull TitleQuestionView title,
      @NonNull SoundSentenceView tvExample, @NonNull TextView tvPhoneticSymbol,
      @NonNull View vGuideLine, @NonNull DormeTiaLayoutBinding vLeftDormeTia,
      @NonNull DormeTiaLayoutBinding vRightDormeTia, @NonNull WordTextView wordContainer) {
    this.rootView = rootView;
    this.clThoughtLayout = clThoughtLayout;
    this.learnProgress = learnProgress;
    this.llSceneEngSelectChnContainer = llSceneEngSelectChnContainer;
    this.optWrapper = optWrapper;
    this.optionTextView = optionTextView;
    this.root = root;
    this.scrollViewSceneEngSelectChn = scrollViewSceneEngSelectChn;
    this.title = title;
    this.tvExample = tvExample;
    this.tvPhoneticSymbol = tvPhoneticSymbol;
    this.vGuideLine = vGuideLine;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
    this.wordContainer = wordContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container, and the
   * root is not attached to anything.
   */
  @NonNull
  public static LayoutSceneEngSelectChnQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneEngSelectChnQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the attachment happens below with addView. A
    // non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.layout_scene_eng_select_chn_question, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step. If a lookup fails here, the exception propagates with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSceneEngSelectChnQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed check breaks out of this labeled block with id still set to the ID just tried.
    // A successful pass ends in the return statement, so control reaches the throw below only
    // through a break.
    missingId: {
      id = R.id.cl_thought_layout;
      ThoughtModeLayout clThoughtLayout = ViewBindings.findChildViewById(rootView, id);
      if (clThoughtLayout == null) {
        break missingId;
      }

      id = R.id.learn_progress;
      SpiralLearnQuestionProgressView learnProgress = ViewBindings.findChildViewById(rootView, id);
      if (learnProgress == null) {
        break missingId;
      }

      id = R.id.ll_scene_eng_select_chn_container;
      LinearLayout llSceneEngSelectChnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSceneEngSelectChnContainer == null) {
        break missingId;
      }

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

      // If rootView is not a ConstraintLayout, a ClassCastException is thrown here, and the
      // lookups after this point do not run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll_view_scene_eng_select_chn;
      NestedScrollView scrollViewSceneEngSelectChn = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSceneEngSelectChn == null) {
        break missingId;
      }

      id = R.id.title;
      TitleQuestionView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_example;
      SoundSentenceView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_symbol;
      TextView tvPhoneticSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbol == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // A missing included view breaks out before DormeTiaLayoutBinding.bind, so that call always
      // gets a non-null view.
      id = R.id.v_left_dormeTia;
      View vLeftDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDormeTia == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so it already exists if a later
      // lookup such as word_container fails.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      id = R.id.word_container;
      WordTextView wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private rootView and once for the public root.
      return new LayoutSceneEngSelectChnQuestionBinding((ConstraintLayout) rootView,
          clThoughtLayout, learnProgress, llSceneEngSelectChnContainer, optWrapper,
          optionTextView, root, scrollViewSceneEngSelectChn, title, tvExample, tvPhoneticSymbol,
          vGuideLine, binding_vLeftDormeTia, binding_vRightDormeTia, wordContainer);
    }
    // For example, if the title child is absent, id holds R.id.title, and getResourceName returns
    // its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException whose message names the missing resource; no other exception
    // type is used for an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
