/*
 * Holds typed references to the views of the layout_fast_chn_select_eng_question layout, so
 * callers need no id lookups of their own. The inflate methods build the view tree and pass its
 * root to bind. bind looks up each required child by id, wraps the fake cover and both key
 * containers in their own nested bindings, and passes everything to the private constructor. An
 * instance exists only when every listed view was found; otherwise bind throws and names the first
 * missing id.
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

/**
 * Every field is final and set once, so an instance stays tied to the one tree it was bound to; a
 * freshly inflated tree needs a new instance from bind or inflate.
 */
public final class LayoutFastChnSelectEngQuestionBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it holds the same object as the public rootView field, because bind
   * passes the cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ThoughtModeLayout clThoughtLayout;

  /**
   * A nested binding over the included fake cover layout rather than a plain View, so that
   * layout's own children are reached through it.
   */
  @NonNull
  public final LayoutFakeCoverCnEnBinding fakeCoverLayout;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final OptionTextQuestionView optionTextView;

  @NonNull
  public final SpiralLearnQuestionProgressView progress;

  @NonNull
  public final LinearLayout qTitleContainer;

  /**
   * Refers to the root ConstraintLayout itself, the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView spiralLearnTip;

  @NonNull
  public final TitleQuestionView title;

  @NonNull
  public final TextView tvMeaningCn;

  @NonNull
  public final View vGuideLine;

  /**
   * The left and right keys share one layout type, and each gets its own DormeTiaLayoutBinding over
   * its own container.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument here is null.
   */
  private LayoutFastChnSelectEngQuestionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ThoughtModeLayout clThoughtLayout, @NonNull LayoutFakeCoverCnEnBinding fakeCoverLayout,
      @NonNull FrameLayout optWrapper, @NonNull OptionTextQuestionView optionTextView,
      @NonNull SpiralLearnQuestionProgressView progress, @NonNull LinearLayout qTitleContainer,
      @NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollview,
      @NonNull TextView spiralLearnTip, @NonNull TitleQuestionView title,
      @NonNull TextView tvMeaningCn, @NonNull View vGuideLine, @NonNull DormeTiaLayoutBinding vLeftDormeTia,
      @NonNull DormeTiaLayoutBinding vRightDormeTia) {
    this.rootView_ = rootView_;
    this.clThoughtLayout = clThoughtLayout;
    this.fakeCoverLayout = fakeCoverLayout;
    this.optWrapper = optWrapper;
    this.optionTextView = optionTextView;
    this.progress = progress;
    this.qTitleContainer = qTitleContainer;
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.spiralLearnTip = spiralLearnTip;
    this.title = title;
    this.tvMeaningCn = tvMeaningCn;
    this.vGuideLine = vGuideLine;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static LayoutFastChnSelectEngQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, so parent only supplies layout params, and the
   * root is then added by hand. When attachToParent is true, parent must be non-null or the
   * addView call fails with a NullPointerException.
   */
  @NonNull
  public static LayoutFastChnSelectEngQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fast_chn_select_eng_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastChnSelectEngQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is set before each one, so after a break it still
      // holds the id that failed. For example, if opt_wrapper is absent, id equals
      // R.id.opt_wrapper when the block is left.
      id = R.id.cl_thought_layout;
      ThoughtModeLayout clThoughtLayout = ViewBindings.findChildViewById(rootView, id);
      if (clThoughtLayout == null) {
        break missingId;
      }

      id = R.id.fake_cover_layout;
      View fakeCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeCoverLayout == null) {
        break missingId;
      }
      // Binding the included layout can itself throw if that layout lacks one of its own required
      // views, and this happens before the remaining outer views are checked.
      LayoutFakeCoverCnEnBinding binding_fakeCoverLayout = LayoutFakeCoverCnEnBinding.bind(fakeCoverLayout);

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

      id = R.id.progress;
      SpiralLearnQuestionProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.q_title_container;
      LinearLayout qTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (qTitleContainer == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in; the cast throws
      // ClassCastException if that view is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.spiral_learn_tip;
      TextView spiralLearnTip = ViewBindings.findChildViewById(rootView, id);
      if (spiralLearnTip == null) {
        break missingId;
      }

      id = R.id.title;
      TitleQuestionView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_meaning_cn;
      TextView tvMeaningCn = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningCn == null) {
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
      // The left and right containers are bound separately, so each key's inner views are found
      // only within its own container.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      // The root is cast again for the private field, so both root arguments end up as the same
      // object.
      return new LayoutFastChnSelectEngQuestionBinding((ConstraintLayout) rootView, clThoughtLayout,
          binding_fakeCoverLayout, optWrapper, optionTextView, progress, qTitleContainer,
          rootView_, scrollview, spiralLearnTip, title, tvMeaningCn, vGuideLine,
          binding_vLeftDormeTia, binding_vRightDormeTia);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
