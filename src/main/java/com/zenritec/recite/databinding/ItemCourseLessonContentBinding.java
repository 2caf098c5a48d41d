/*
 * Binds the item_course_lesson_content layout: a ConstraintLayout with three plain views
 * (bottom_line, point, top_line) and a lesson_frame that is itself bound as an
 * ItemCourseSyllabusLessonBinding. bind checks the children in order and builds the nested binding
 * as soon as lesson_frame is found, so that inner bind validates all of lesson_frame's own views.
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

public final class ItemCourseLessonContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Nested binding over the lesson_frame subtree; its getRoot() is the same view that was found
   * under lesson_frame.
   */
  @NonNull
  public final ItemCourseSyllabusLessonBinding lessonFrame;

  @NonNull
  public final View point;

  @NonNull
  public final View topLine;

  private ItemCourseLessonContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ItemCourseSyllabusLessonBinding lessonFrame,
      @NonNull View point, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.lessonFrame = lessonFrame;
    this.point = point;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLessonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLessonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_lesson_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLessonContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.lesson_frame;
      View lessonFrame = ViewBindings.findChildViewById(rootView, id);
      if (lessonFrame == null) {
        break missingId;
      }
      // This nested bind runs before point and top_line are checked. If a view inside lesson_frame
      // is missing, the inner NullPointerException propagates and names that inner view. If
      // lesson_frame is not a CustomShadowLayout, the inner cast throws ClassCastException.
      ItemCourseSyllabusLessonBinding binding_lessonFrame = ItemCourseSyllabusLessonBinding.bind(lessonFrame);

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ItemCourseLessonContentBinding((ConstraintLayout) rootView, bottomLine,
          binding_lessonFrame, point, topLine);
    }
    // Reached only through a break, with id holding whichever of bottom_line, lesson_frame, point
    // or top_line was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
