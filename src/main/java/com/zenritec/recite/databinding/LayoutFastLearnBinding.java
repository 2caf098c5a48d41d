/*
 * Binds the fast-learn screen's views to typed fields. Inflating loads the layout and passes its
 * root to bind. bind finds each child id in order and wraps the two included key views in their
 * own bindings. It builds the object only when all five ids resolve; otherwise it throws a
 * NullPointerException naming the first missing id. The root is kept both as the private root
 * behind getRoot and as the public rootView.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.fast.FastLearnQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;

/**
 * LayoutFastLearnBinding 是基于 ConstraintLayout 的 ViewBinding 容器类。
 *
 * 主要字段包括：
 *   - FastLearnQuestionView fastLearnQuestionView：快速学习题目视图；
 *   - OptionTextQuestionView fastQuestionView：展示选项题目；
 *   - View vGuideLine：布局参考指示线；
 *   - DormeTiaLayoutBinding vLeftDormeTia 和 vRightDormeTia：快速键布局；
 *   - ConstraintLayout rootView：整个页面的根布局。
 */
public final class LayoutFastLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FastLearnQuestionView fastLearnQuestionView;

  @NonNull
  public final OptionTextQuestionView fastQuestionView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private LayoutFastLearnBinding(@NonNull ConstraintLayout root,
      @NonNull FastLearnQuestionView fastLearnQuestionView,
      @NonNull OptionTextQuestionView fastQuestionView, @NonNull ConstraintLayout rootView,
      @NonNull View vGuideLine, @NonNull DormeTiaLayoutBinding vLeftDormeTia,
      @NonNull DormeTiaLayoutBinding vRightDormeTia) {
    this.root = root;
    this.fastLearnQuestionView = fastLearnQuestionView;
    this.fastQuestionView = fastQuestionView;
    this.rootView = rootView;
    this.vGuideLine = vGuideLine;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
  }

  /**
   * Looks through rootView's descendants for each id; rootView itself must be a ConstraintLayout,
   * as it is cast for both the root and rootView fields.
   */
  @NonNull
  public static LayoutFastLearnBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left on the id that failed, so only the first missing one
    // is reported: if both the guide line and the right key are absent, v_guide_line is named.
    missingId: {
      id = R.id.fast_learn_question_view;
      FastLearnQuestionView fastLearnQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (fastLearnQuestionView == null) {
        break missingId;
      }

      id = R.id.fast_question_view;
      OptionTextQuestionView fastQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (fastQuestionView == null) {
        break missingId;
      }

      // This cast happens after the two question-view lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only if both of those were found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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
      // Both keys use DormeTiaLayoutBinding, and each wraps a different included view.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      // The first argument and rootView_ are the same object, so getRoot and the rootView field
      // return one view.
      return new LayoutFastLearnBinding((ConstraintLayout) rootView, fastLearnQuestionView,
          fastQuestionView, rootView_, vGuideLine, binding_vLeftDormeTia, binding_vRightDormeTia);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutFastLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's width and height attributes are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build matching LayoutParams; attachToRoot false keeps the return
    // value as the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_fast_learn, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
