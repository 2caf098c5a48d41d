/*
 * Binds the item_course_syllabus_lesson layout, whose root is a CustomShadowLayout holding a lock
 * icon, a finished image, a lesson title and three status text views. It can be created through
 * inflate, and ItemCourseLessonContentBinding also calls this bind on its already inflated
 * lesson_frame subtree.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;
import com.wm.shadow.CustomShadowLayout;

public final class ItemCourseSyllabusLessonBinding implements ViewBinding {
  @NonNull
  private final CustomShadowLayout rootView;

  @NonNull
  public final ImageView iconLock;

  /**
   * Typed as ShapeableImageView, so callers can change its shape or stroke without a cast. The
   * lookup below throws ClassCastException if the view under iv_finished is not a
   * ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView ivFinished;

  @NonNull
  public final TextView tvLearnFinished;

  @NonNull
  public final TextView tvLearning;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvToLearn;

  private ItemCourseSyllabusLessonBinding(@NonNull CustomShadowLayout rootView,
      @NonNull ImageView iconLock, @NonNull ShapeableImageView ivFinished,
      @NonNull TextView tvLearnFinished, @NonNull TextView tvLearning,
      @NonNull TextView tvLessonTitle, @NonNull TextView tvToLearn) {
    this.rootView = rootView;
    this.iconLock = iconLock;
    this.ivFinished = ivFinished;
    this.tvLearnFinished = tvLearnFinished;
    this.tvLearning = tvLearning;
    this.tvLessonTitle = tvLessonTitle;
    this.tvToLearn = tvToLearn;
  }

  @Override
  @NonNull
  public CustomShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSyllabusLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSyllabusLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_syllabus_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSyllabusLessonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in the fixed order icon_lock, iv_finished, tv_learn_finished,
    // tv_learning, tv_lesson_title, tv_to_learn. The first null breaks out with id left at that
    // view, so a missing tv_learning, with every earlier view present, gives a message naming
    // tv_learning.
    missingId: {
      id = R.id.icon_lock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ShapeableImageView ivFinished = ViewBindings.findChildViewById(rootView, id);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.tv_learn_finished;
      TextView tvLearnFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnFinished == null) {
        break missingId;
      }

      id = R.id.tv_learning;
      TextView tvLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvLearning == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_learn;
      TextView tvToLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvToLearn == null) {
        break missingId;
      }

      // All six children were found; the cast throws ClassCastException if the root is not a
      // CustomShadowLayout.
      return new ItemCourseSyllabusLessonBinding((CustomShadowLayout) rootView, iconLock, ivFinished,
          tvLearnFinished, tvLearning, tvLessonTitle, tvToLearn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
