/*
 * Gives typed access to the views of the layout_scene_voice_select_chn_question layout, which
 * include an option view, a title, a word view and two included sub-layouts. inflate builds the
 * tree and delegates to bind. bind looks up each required id, wraps the included layouts in
 * DormeTiaLayoutBinding, and builds the instance only if nothing is missing. A view with the id
 * root_view makes the public field named rootView clash with the usual private root field, which
 * is why the private one is called rootView_. Both refer to the same ConstraintLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.widget.WordTextView;

public final class LayoutSceneVoiceSelectChnQuestionBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final OptionTextQuestionView optionTextView;

  /**
   * Public field for the layout root itself, the same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleQuestionView title;

  @NonNull
  public final WordTextView txtWord;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  private LayoutSceneVoiceSelectChnQuestionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout optWrapper, @NonNull OptionTextQuestionView optionTextView,
      @NonNull ConstraintLayout rootView, @NonNull TitleQuestionView title,
      @NonNull WordTextView txtWord, @NonNull View vGuideLine,
      @NonNull DormeTiaLayoutBinding vLeftDormeTia, @NonNull DormeTiaLayoutBinding vRightDormeTia) {
    this.rootView_ = rootView_;
    this.optWrapper = optWrapper;
    this.optionTextView = optionTextView;
    this.rootView = rootView;
    this.title = title;
    this.txtWord = txtWord;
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
  public static LayoutSceneVoiceSelectChnQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so layout attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneVoiceSelectChnQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the result is the layout root and not parent.
    View root = inflater.inflate(R.layout.layout_scene_voice_select_chn_question, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneVoiceSelectChnQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup exits this block with id holding that view's id. The error below therefore
    // reports the first missing view in lookup order.
    missingId: {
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

      // The root is cast rather than searched for. It must be a ConstraintLayout, otherwise
      // ClassCastException is thrown here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title;
      TitleQuestionView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_word;
      WordTextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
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
      // The nested bind can throw for a child missing inside the included layout, before the
      // right-side include is checked.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      // The first argument, the cast root, becomes rootView_, and the local rootView_ becomes the
      // public rootView. Both are the same view, so swapping them changes nothing.
      return new LayoutSceneVoiceSelectChnQuestionBinding((ConstraintLayout) rootView, optWrapper,
          optionTextView, rootView_, title, txtWord, vGuideLine, binding_vLeftDormeTia,
          binding_vRightDormeTia);
    }
    // Turns the int id into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
