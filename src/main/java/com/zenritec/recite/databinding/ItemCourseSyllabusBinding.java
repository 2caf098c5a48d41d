/*
 * Binds the item_course_syllabus layout, a LinearLayout holding a chapter title text view and a
 * RecyclerView for lessons. Both inflate paths finish in bind, which requires both views and
 * returns the three references together in one object with final fields.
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

public final class ItemCourseSyllabusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class sets no adapter or layout manager on it; that is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvLessons;

  @NonNull
  public final TextView tvChapterTitle;

  private ItemCourseSyllabusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLessons, @NonNull TextView tvChapterTitle) {
    this.rootView = rootView;
    this.rvLessons = rvLessons;
    this.tvChapterTitle = tvChapterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given, yet is attached only below, so
    // passing a parent with attachToParent false still yields params suited to that parent for a
    // later add.
    View root = inflater.inflate(R.layout.item_course_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSyllabusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // rv_lessons is looked up first, so if both views are missing the exception names
      // rv_lessons.
      id = R.id.rv_lessons;
      RecyclerView rvLessons = ViewBindings.findChildViewById(rootView, id);
      if (rvLessons == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      return new ItemCourseSyllabusBinding((LinearLayout) rootView, rvLessons, tvChapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
