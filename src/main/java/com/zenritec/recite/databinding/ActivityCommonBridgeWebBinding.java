/*
 * Binds R.layout.activity_common_bridge_web, holding its root ConstraintLayout plus the
 * clContentContainer and content views; inflate builds the tree and passes it to bind, which
 * requires both child views and names the first missing one in a NullPointerException.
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

public final class ActivityCommonBridgeWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final FrameLayout content;

  /**
   * Reached only from bind, after both child views were found.
   */
  private ActivityCommonBridgeWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBridgeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBridgeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_bridge_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBridgeWebBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, leaves the block
    // with its id so the exception can name it.
    int id;
    missingId: {
      // Checked before content, so if both views are missing the message names
      // cl_content_container.
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.content;
      // A view with id content that is not a FrameLayout throws ClassCastException on this
      // assignment rather than taking the missing-view path.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException.
      return new ActivityCommonBridgeWebBinding((ConstraintLayout) rootView, clContentContainer,
          content);
    }
    // id still holds whichever lookup failed, e.g. R.id.content when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
