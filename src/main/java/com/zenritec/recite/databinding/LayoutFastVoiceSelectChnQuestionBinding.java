/*
 * Gives typed access to the views of the fast-voice select-Chinese question layout, so callers do
 * not look each one up themselves. Both inflate overloads create the view tree and pass its root
 * to bind. bind finds each required child by id, wraps the three included sub-layouts in their own
 * binding classes and builds the instance. If a required view is absent, binding stops with an
 * exception naming its id. All fields are final, so the binding keeps the references found at bind
 * time.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.widget.WordTextView;

/**
 * Only inflate or bind create instances, since the constructor is private.
 */
public final class LayoutFastVoiceSelectChnQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as fastVoiceRoot, because bind casts the root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included fake-cover layout rather than its raw view, so the included
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutFakeCoverBinding fakeCoverView;

  /**
   * Not found by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout fastVoiceRoot;

  @NonNull
  public final LinearLayout llFastVoiceSelectChnContainer;

  @NonNull
  public final NestedScrollView nScrollView;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final OptionTextQuestionView optionTextView;

  @NonNull
  public final FrameLayout shadowVoice;

  @NonNull
  public final TitleQuestionView title;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final WordTextView txtWord;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  @NonNull
  public final ImageView voice;

  /**
   * Only stores references. Every lookup and null check has already run in bind, so each argument
   * arrives non-null.
   */
  private LayoutFastVoiceSelectChnQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFakeCoverBinding fakeCoverView, @NonNull ConstraintLayout fastVoiceRoot,
      @NonNull LinearLayout llFastVoiceSelectChnContainer, @NonNull NestedScrollView nScrollView,
      @NonNull FrameLayout optWrapper, @NonNull OptionTextQuestionView optionTextView,
      @NonNull FrameLayout shadowVoice, @NonNull TitleQuestionView title, @NonNull TextView tvDes,
      @NonNull WordTextView txtWord, @NonNull View vGuideLine,
      @NonNull DormeTiaLayoutBinding vLeftDormeTia, @NonNull DormeTiaLayoutBinding vRightDormeTia,
      @NonNull ImageView voice) {
    this.rootView = rootView;
    this.fakeCoverView = fakeCoverView;
    this.fastVoiceRoot = fastVoiceRoot;
    this.llFastVoiceSelectChnContainer = llFastVoiceSelectChnContainer;
    this.nScrollView = nScrollView;
    this.optWrapper = optWrapper;
    this.optionTextView = optionTextView;
    this.shadowVoice = shadowVoice;
    this.title = title;
    this.tvDes = tvDes;
    this.txtWord = txtWord;
    this.vGuideLine = vGuideLine;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
    this.voice = voice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static LayoutFastVoiceSelectChnQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastVoiceSelectChnQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false defers attaching to the
    // step below. When attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.layout_fast_voice_select_chn_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside the labeled block, and the first null leaves it early.
   * When several views are missing, only the first in this order is reported: with tv_des and
   * voice both absent, the message names tv_des.
   */
  @NonNull
  public static LayoutFastVoiceSelectChnQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.fake_cover_view;
      // findChildViewById searches the children below rootView, not rootView itself.
      View fakeCoverView = ViewBindings.findChildViewById(rootView, id);
      if (fakeCoverView == null) {
        break missingId;
      }
      // The included layout's bind wraps the found view, and the resulting binding is what the
      // field stores.
      LayoutFakeCoverBinding binding_fakeCoverView = LayoutFakeCoverBinding.bind(fakeCoverView);

      // The root is cast rather than searched for. A root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-id error.
      ConstraintLayout fastVoiceRoot = (ConstraintLayout) rootView;

      id = R.id.ll_fast_voice_select_chn_container;
      LinearLayout llFastVoiceSelectChnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFastVoiceSelectChnContainer == null) {
        break missingId;
      }

      id = R.id.n_scroll_view;
      NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nScrollView == null) {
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

      id = R.id.shadow_voice;
      FrameLayout shadowVoice = ViewBindings.findChildViewById(rootView, id);
      if (shadowVoice == null) {
        break missingId;
      }

      id = R.id.title;
      TitleQuestionView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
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
      // Both fast keys use DormeTiaLayoutBinding, each bound to its own included view.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      id = R.id.voice;
      ImageView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast again for the private rootView
      // field.
      return new LayoutFastVoiceSelectChnQuestionBinding((ConstraintLayout) rootView,
          binding_fakeCoverView, fastVoiceRoot, llFastVoiceSelectChnContainer, nScrollView,
          optWrapper, optionTextView, shadowVoice, title, tvDes, txtWord, vGuideLine,
          binding_vLeftDormeTia, binding_vRightDormeTia, voice);
    }
    // getResourceName turns the saved numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
