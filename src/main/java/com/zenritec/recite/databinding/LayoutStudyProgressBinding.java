/*
 * Wraps the layout_study_progress tree, a FrameLayout root with a single child, viewProgress,
 * typed only as View. inflate creates the tree and passes it to bind. bind requires that child to
 * exist and otherwise throws, naming view_progress.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutStudyProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Because this field is typed as plain View, only View methods such as size, visibility or
   * background changes are available on it without a cast.
   */
  @NonNull
  public final View viewProgress;

  private LayoutStudyProgressBinding(@NonNull FrameLayout rootView, @NonNull View viewProgress) {
    this.rootView = rootView;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater but is not attached there. Whether the
    // root joins the parent depends solely on attachToParent.
    View root = inflater.inflate(R.layout.layout_study_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyProgressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, R.id.view_progress);
      if (viewProgress == null) {
        break missingId;
      }

      // The FrameLayout cast means bind accepts only a tree whose root is a FrameLayout. The child
      // has already been confirmed non-null.
      return new LayoutStudyProgressBinding((FrameLayout) rootView, viewProgress);
    }
    // With a single lookup, id can only be view_progress here, giving Missing required view with
    // ID: com.zenritec.recite:id/view_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
