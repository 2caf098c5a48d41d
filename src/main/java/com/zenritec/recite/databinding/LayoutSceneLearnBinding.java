/*
 * Turns a view tree inflated from R.layout.layout_scene_learn into an immutable holder of typed
 * references to its required children, including two DormeTiaLayoutBinding objects for included
 * views. The inflate overloads create the tree and pass it to bind, which checks the IDs in a
 * fixed order. Each included view is wrapped by DormeTiaLayoutBinding.bind right after it is
 * found. A missing child stops bind with a NullPointerException that names its resource; otherwise
 * every reference goes to the private constructor. Fields are final and set once, so the holder
 * shares no mutable state with its callers.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenritec.recite.widget.SoundSentenceView;
import com.zenritec.recite.widget.WordTextView;

public final class LayoutSceneLearnBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final SpiralLearnQuestionProgressView learnProgress;

  @NonNull
  public final TextView learnPronounceTip;

  @NonNull
  public final LinearLayout llSceneEngSelectChnContainer;

  /**
   * Cast from the view given to bind rather than looked up, since findChildViewById only searches
   * children.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OptionTextQuestionView sceneQuestionView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SoundSentenceView sentenceExample;

  @NonNull
  public final TextView tvPhoneticSymbol;

  @NonNull
  public final View vGuideLine;

  /**
   * A nested binding for the included fast-key view, not the view itself. vRightDormeTia is bound
   * the same way.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  /**
   * Filled from R.id.word_caption. The field name does not follow that ID, so search for the ID
   * when tracing this view back to the layout.
   */
  @NonNull
  public final WordTextView norsaRia;

  /**
   * The constructor is private, so the two nested bindings and all views are known non-null
   * whenever an instance exists.
   */
  private LayoutSceneLearnBinding(@NonNull ConstraintLayout rootView_,
      @NonNull SpiralLearnQuestionProgressView learnProgress, @NonNull TextView learnPronounceTip,
      @NonNull LinearLayout llSceneEngSelectChnContainer, @NonNull ConstraintLayout rootView,
      @NonNull OptionTextQuestionView sceneQuestionView, @NonNull NestedScrollView scrollView,
      @NonNull SoundSentenceView sentenceExample, @NonNull TextView tvPhoneticSymbol,
      @NonNull View vGuideLine, @NonNull DormeTiaLayoutBinding vLeftDormeTia,
      @NonNull DormeTiaLayoutBinding vRightDormeTia, @NonNull WordTextView norsaRia) {
    this.rootView_ = rootView_;
    this.learnProgress = learnProgress;
    this.learnPronounceTip = learnPronounceTip;
    this.llSceneEngSelectChnContainer = llSceneEngSelectChnContainer;
    this.rootView = rootView;
    this.sceneQuestionView = sceneQuestionView;
    this.scrollView = scrollView;
    this.sentenceExample = sentenceExample;
    this.tvPhoneticSymbol = tvPhoneticSymbol;
    this.vGuideLine = vGuideLine;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
    this.norsaRia = norsaRia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Equivalent to inflating with no parent and no attach step.
   */
  @NonNull
  public static LayoutSceneLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself, which bind
    // needs, even when a parent is given.
    View root = inflater.inflate(R.layout.layout_scene_learn, parent, false);
    // Requires a non-null parent when the flag is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneLearnBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id records the ID of the latest check, so that a break leaves the failing ID available to
    // the error path below.
    missingId: {
      id = R.id.learn_progress;
      SpiralLearnQuestionProgressView learnProgress = ViewBindings.findChildViewById(rootView, id);
      if (learnProgress == null) {
        break missingId;
      }

      id = R.id.learn_pronounce_tip;
      TextView learnPronounceTip = ViewBindings.findChildViewById(rootView, id);
      if (learnPronounceTip == null) {
        break missingId;
      }

      id = R.id.ll_scene_eng_select_chn_container;
      LinearLayout llSceneEngSelectChnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSceneEngSelectChnContainer == null) {
        break missingId;
      }

      // This cast runs before scene_question_view is looked up, so a root that is not a
      // ConstraintLayout fails with ClassCastException even if the later children would also be
      // missing.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.scene_question_view;
      OptionTextQuestionView sceneQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (sceneQuestionView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sentence_example;
      SoundSentenceView sentenceExample = ViewBindings.findChildViewById(rootView, id);
      if (sentenceExample == null) {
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

      // The null check runs before DormeTiaLayoutBinding.bind, so that call never receives a null
      // view.
      id = R.id.v_left_dormeTia;
      View vLeftDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDormeTia == null) {
        break missingId;
      }
      // Built immediately after the left view is found, before the right included view is checked.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      id = R.id.word_caption;
      WordTextView norsaRia = ViewBindings.findChildViewById(rootView, id);
      if (norsaRia == null) {
        break missingId;
      }

      // Both the private rootView_ and the public rootView receive the same ConstraintLayout.
      return new LayoutSceneLearnBinding((ConstraintLayout) rootView, learnProgress,
          learnPronounceTip, llSceneEngSelectChnContainer, rootView1, sceneQuestionView,
          scrollView, sentenceExample, tvPhoneticSymbol, vGuideLine, binding_vLeftDormeTia,
          binding_vRightDormeTia, norsaRia);
    }
    // Reached only after a break. For example, when sentence_example is absent, id equals
    // R.id.sentence_example and that resource's full name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
