/*
 * Wraps the item_wrong_report_question_list layout: a LinearLayout root with a RecyclerView and a
 * title text view beneath it. bind resolves rv_question first and tv_lesson_title second, and
 * returns the holder only if both are found. Otherwise it throws a NullPointerException naming the
 * first missing id. The inflate overloads differ only in whether a parent is supplied and whether
 * the view is added to it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemWrongReportQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvLessonTitle;

  private ItemWrongReportQuestionListBinding(@NonNull LinearLayout rootView,
                                             @NonNull RecyclerView rvQuestion,
                                             @NonNull TextView tvLessonTitle) {
    this.rootView = rootView;
    this.rvQuestion = rvQuestion;
    this.tvLessonTitle = tvLessonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongReportQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongReportQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_wrong_report_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongReportQuestionListBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // On a null lookup the block is exited with id still holding the failing id; if rv_question is
    // present but tv_lesson_title is not, the error names tv_lesson_title.
    missingId: {
      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemWrongReportQuestionListBinding((LinearLayout) rootView, rvQuestion,
          tvLessonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
