/*
 * Inflates or wraps the activity_middle_school_question layout and keeps typed references to its
 * content frame and status layout under a ConstraintLayout root. Both inflate methods pass the
 * tree to bind. bind requires both children and throws, naming the first missing id, when either
 * is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public final class ActivityMiddleSchoolQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final StatusLayout statusLayout;

  private ActivityMiddleSchoolQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.content = content;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiddleSchoolQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiddleSchoolQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens by hand below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_middle_school_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * content is checked before status_layout. If both are missing, only content appears in the
   * exception message.
   */
  @NonNull
  public static ActivityMiddleSchoolQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups have succeeded.
      return new ActivityMiddleSchoolQuestionBinding((ConstraintLayout) rootView, content,
          statusLayout);
    }
    // Reached only by a break. The resource name of the failed id completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
