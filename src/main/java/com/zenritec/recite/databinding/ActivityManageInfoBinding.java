/*
 * Inflates or wraps the activity_manage_info layout and keeps typed, non-null references to its
 * edit container and title bar, with a LinearLayout as root. Both inflate methods pass the new
 * tree to bind. bind resolves each required child by id and either returns a full instance or
 * throws, naming the first id it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityManageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout editInfoContainer;

  @NonNull
  public final TitleBar titleBar;

  private ActivityManageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout editInfoContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editInfoContainer = editInfoContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, not by the inflater, so a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_manage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run edit_info_container first, then title_bar. If both are missing, only
   * edit_info_container is named in the exception.
   */
  @NonNull
  public static ActivityManageInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_info_container;
      ConstraintLayout editInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (editInfoContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityManageInfoBinding((LinearLayout) rootView, editInfoContainer, titleBar);
    }
    // id holds the failed lookup, and getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
