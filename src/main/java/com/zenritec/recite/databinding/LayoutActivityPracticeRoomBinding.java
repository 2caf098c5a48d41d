/*
 * Wraps the inflated practice-room layout, holding its ConstraintLayout root and a FrameLayout
 * found by ID content. Both inflate overloads end in bind. bind throws a NullPointerException
 * naming the resource if the content view is absent, and a ClassCastException if the root is not a
 * ConstraintLayout.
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

public final class LayoutActivityPracticeRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container under the root; bind never builds a binding without it, so it is non-null for the
   * binding's whole life.
   */
  @NonNull
  public final FrameLayout content;

  private LayoutActivityPracticeRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityPracticeRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityPracticeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, so bind receives the right view; parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_activity_practice_room, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so in that case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityPracticeRoomBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new LayoutActivityPracticeRoomBinding((ConstraintLayout) rootView, content);
    }
    // getResourceName turns the numeric ID into a "package:id/name" string, so a missing content
    // view is reported with a name ending in "id/content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
