/*
 * Wraps a word-variant question layout, rooted in a ConstraintLayout, in typed references to its
 * content scroll view, speech view, stem view, option wrapper, guide line and two nested bindings.
 * Both inflate overloads end in bind, which can also be called directly on a view inflated
 * elsewhere. bind resolves every child by id in one fixed order and throws at the first one it
 * cannot find, so a binding is only ever constructed with all of its references present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.MeaningSpeakStemViewAlignLeft;
import com.zenritec.recite.ui.learnnew.widget.EngMeaningScrollView;

public final class LayoutFastMeaningSpeakWordQuestionBinding implements ViewBinding {
  /**
   * getRoot returns this field; rootView refers to the same ConstraintLayout, since bind passes
   * the given view for both.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under the id content_scroll_view, so the field name follows that id rather than the
   * view's class.
   */
  @NonNull
  public final EngMeaningScrollView contentScrollView;

  @NonNull
  public final FollowSpeechView followSpeechView;

  @NonNull
  public final LinearLayout llFastMeaningSpeakWord;

  @NonNull
  public final MeaningSpeakStemViewAlignLeft meaningSpeakStemView;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View vGuideLine;

  /**
   * Stores a nested binding built from the included view, not the view itself; the right-hand
   * field is filled the same way.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  private LayoutFastMeaningSpeakWordQuestionBinding(@NonNull ConstraintLayout root,
      @NonNull EngMeaningScrollView contentScrollView,
      @NonNull FollowSpeechView followSpeechView, @NonNull LinearLayout llFastMeaningSpeakWord,
      @NonNull MeaningSpeakStemViewAlignLeft meaningSpeakStemView,
      @NonNull FrameLayout optWrapper, @NonNull ConstraintLayout rootView, @NonNull View vGuideLine,
      @NonNull DormeTiaLayoutBinding vLeftDormeTia, @NonNull DormeTiaLayoutBinding vRightDormeTia) {
    this.root = root;
    this.contentScrollView = contentScrollView;
    this.followSpeechView = followSpeechView;
    this.llFastMeaningSpeakWord = llFastMeaningSpeakWord;
    this.meaningSpeakStemView = meaningSpeakStemView;
    this.optWrapper = optWrapper;
    this.rootView = rootView;
    this.vGuideLine = vGuideLine;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the root's layout params are not resolved against any container and the
   * root is not attached.
   */
  @NonNull
  public static LayoutFastMeaningSpeakWordQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastMeaningSpeakWordQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which is what
    // bind expects; a real parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_fast_meaning_speak_word_question, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastMeaningSpeakWordQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is assigned before each lookup, a break leaves it naming the absent view; if
    // ll_fast_meaning_speak_word is missing, id ends as R.id.ll_fast_meaning_speak_word and
    // nothing is constructed.
    missingId: {
      id = R.id.content_scroll_view;
      EngMeaningScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.follow_speech_view;
      FollowSpeechView followSpeechView = ViewBindings.findChildViewById(rootView, id);
      if (followSpeechView == null) {
        break missingId;
      }

      id = R.id.ll_fast_meaning_speak_word;
      LinearLayout llFastMeaningSpeakWord = ViewBindings.findChildViewById(rootView, id);
      if (llFastMeaningSpeakWord == null) {
        break missingId;
      }

      id = R.id.meaning_speak_stem_view;
      MeaningSpeakStemViewAlignLeft meaningSpeakStemView = ViewBindings.findChildViewById(rootView, id);
      if (meaningSpeakStemView == null) {
        break missingId;
      }

      id = R.id.opt_wrapper;
      FrameLayout optWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optWrapper == null) {
        break missingId;
      }

      // This cast runs only after five children were found, so an unexpected root type fails here
      // with ClassCastException instead of the missing-view message.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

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
      // Built right after its view is found, so a failure inside the nested bind appears before
      // v_right_dormeTia is checked.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      return new LayoutFastMeaningSpeakWordQuestionBinding((ConstraintLayout) rootView,
          contentScrollView, followSpeechView, llFastMeaningSpeakWord, meaningSpeakStemView,
          optWrapper, rootView1, vGuideLine, binding_vLeftDormeTia, binding_vRightDormeTia);
    }
    // Converts the failing id to its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
