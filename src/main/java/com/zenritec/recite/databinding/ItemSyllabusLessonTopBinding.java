/*
 * Binds the item_syllabus_lesson_top layout: a ConstraintLayout root with a ShapeableImageView and
 * two TextViews, all required. inflate builds the view tree and hands it to bind, which looks up
 * the three children in a fixed order. The holder is built only if all three are found, so its
 * fields are never null. bind can also be called on a view inflated elsewhere.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

public final class ItemSyllabusLessonTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvLessonIndex;

  @NonNull
  public final TextView tvLessonTitle;

  private ItemSyllabusLessonTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull TextView tvLessonIndex,
      @NonNull TextView tvLessonTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvLessonIndex = tvLessonIndex;
    this.tvLessonTitle = tvLessonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyllabusLessonTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyllabusLessonTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_syllabus_lesson_top, parent, false);
    // The inflate call never attaches the view, so this addView is the only place it joins parent;
    // it needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyllabusLessonTopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, and id always
    // holds the last ID tried. For example, if iv_cover is found but tv_lesson_index is not, the
    // error names tv_lesson_index and tv_lesson_title is never looked up.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_lesson_index;
      TextView tvLessonIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonIndex == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      return new ItemSyllabusLessonTopBinding((ConstraintLayout) rootView, ivCover, tvLessonIndex,
          tvLessonTitle);
    }
    // getResourceName turns the integer ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
