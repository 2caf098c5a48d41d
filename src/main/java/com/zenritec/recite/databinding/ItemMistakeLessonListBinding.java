/*
 * Binds the item_mistake_lesson_list layout: a LinearLayout root containing a RecyclerView,
 * rvQuestion, and a TextView, tvLessonTitle. Callers create it through inflate() or bind it to an
 * existing view with bind(). Either way, bind() verifies both children, in that order, before the
 * private constructor stores them.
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

public final class ItemMistakeLessonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference is kept; this class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvLessonTitle;

  private ItemMistakeLessonListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvQuestion, @NonNull TextView tvLessonTitle) {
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
  public static ItemMistakeLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMistakeLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false, so the result is the new root view rather than the
    // parent, ready for bind().
    View root = inflater.inflate(R.layout.item_mistake_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMistakeLessonListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // rv_question is looked up before tv_lesson_title, so when both are missing the error names
      // rv_question.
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

      return new ItemMistakeLessonListBinding((LinearLayout) rootView, rvQuestion, tvLessonTitle);
    }
    // Reaching here means a break fired. id then holds the failed lookup's id, and getResourceName
    // turns it into the name put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
