/*
 * Wraps the item_syllabus_count_header layout, a FrameLayout root with one required TextView, and
 * exposes both as fields. Both inflate overloads build the view tree and pass it to bind, which
 * can also be called on a view that already exists. Because bind checks the child before building
 * anything, every instance holds non-null views.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemSyllabusCountHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLessonCount;

  private ItemSyllabusCountHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLessonCount) {
    this.rootView = rootView;
    this.tvLessonCount = tvLessonCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyllabusCountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyllabusCountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that parent only supplies layout params; attaching
    // happens below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_syllabus_count_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyllabusCountHeaderBinding bind(@NonNull View rootView) {
    TextView tvLessonCount = ViewBindings.findChildViewById(rootView, R.id.tv_lesson_count);
    // If tv_lesson_count is not among the root's descendants, bind fails at once and no instance
    // is built.
    if (tvLessonCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_lesson_count)));
    }

    // The cast expects the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new ItemSyllabusCountHeaderBinding((FrameLayout) rootView, tvLessonCount);
  }
}
