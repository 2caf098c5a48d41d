/*
 * Binds the activity_s_read_helper_url layout, whose ConstraintLayout root holds one required
 * FrameLayout, fl_content_layout. bind looks up only that id. The public rootView field is not
 * found by id: it is the root itself, the same object getRoot returns through the private
 * rootLayout.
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

public final class ActivitySReadHelperUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flContentLayout;

  /**
   * Same instance as rootLayout, because bind casts the one root object for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ActivitySReadHelperUrlBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout flContentLayout, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.flContentLayout = flContentLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySReadHelperUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySReadHelperUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout itself; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_s_read_helper_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySReadHelperUrlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_content_layout;
      FrameLayout flContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flContentLayout == null) {
        break missingId;
      }

      // No lookup is made here: the root is cast, so a root of another class throws
      // ClassCastException rather than the missing-view NullPointerException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ActivitySReadHelperUrlBinding((ConstraintLayout) rootView, flContentLayout,
          rootView_);
    }
    // Reached only when fl_content_layout is absent, since it is the one id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
