/*
 * Holds the title bar and two BtnTextView views of activity_database_upload under a
 * ConstraintLayout root. Each inflate overload inflates the layout and then defers to bind. bind
 * resolves the three children in order and throws on the first missing one, so no holder is ever
 * built with a null field.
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
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityDatabaseUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BtnTextView tvLearn;

  @NonNull
  public final BtnTextView tvPatch;

  private ActivityDatabaseUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull BtnTextView tvLearn, @NonNull BtnTextView tvPatch) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvLearn = tvLearn;
    this.tvPatch = tvPatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatabaseUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because the addView call
   * below dereferences it.
   */
  @NonNull
  public static ActivityDatabaseUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_database_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatabaseUploadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the one shared error path below, instead
    // of repeating the throw after each check.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_learn;
      BtnTextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tv_patch;
      BtnTextView tvPatch = ViewBindings.findChildViewById(rootView, id);
      if (tvPatch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout gives ClassCastException here, not the missing-view
      // message.
      return new ActivityDatabaseUploadBinding((ConstraintLayout) rootView, titleBar, tvLearn,
          tvPatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
