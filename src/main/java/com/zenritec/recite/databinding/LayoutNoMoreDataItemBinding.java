/*
 * Wraps R.layout.layout_no_more_data_item, a ConstraintLayout with no views bound by id, so the
 * binding holds only its root. inflate reads the layout and may add it to a parent; bind checks
 * for null and casts, leaving getRoot to return the ConstraintLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutNoMoreDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutNoMoreDataItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMoreDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMoreDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_no_more_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMoreDataItemBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException with the message rootView; a root of another view
    // class fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNoMoreDataItemBinding((ConstraintLayout) rootView);
  }
}
