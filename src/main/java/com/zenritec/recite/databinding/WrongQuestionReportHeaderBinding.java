/*
 * Binds the wrong_question_report_header layout, whose ConstraintLayout root contains a
 * ReportAnimView, a background FrameLayout and a RecyclerView. inflate creates the tree and hands
 * it to bind. bind looks up the three children by id in a fixed order and builds the binding only
 * if all exist; otherwise it throws with the resource name of the first missing one.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.course.lessonreport.widget.ReportAnimView;

/**
 * 一系列的ViewBinding,它们持有特定布局文件中每个View的直接引用
 * 使用它们可以避免findViewById() 并且是类型安全的
 */
public final class WrongQuestionReportHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view type; a view under anim_view of another class makes bind throw
   * ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final ReportAnimView animView;

  @NonNull
  public final FrameLayout flBg;

  /**
   * Only the reference is bound here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvResult;

  private WrongQuestionReportHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportAnimView animView, @NonNull FrameLayout flBg,
      @NonNull RecyclerView rvResult) {
    this.rootView = rootView;
    this.animView = animView;
    this.flBg = flBg;
    this.rvResult = rvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongQuestionReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongQuestionReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens explicitly below; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.wrong_question_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongQuestionReportHeaderBinding bind(@NonNull View rootView) {
    // id 记录当前查找的View，找不到时用于报错
    int id;
    // The lookup order is anim_view, fl_bg, rv_result. For example, with fl_bg absent, the search
    // breaks on it, rv_result is not searched, and fl_bg is the name in the exception.
    missingId: {
      id = R.id.anim_view;
      ReportAnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new WrongQuestionReportHeaderBinding((ConstraintLayout) rootView, animView, flBg,
          rvResult);
    }
    // This runs only after a break, so id is the first child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
