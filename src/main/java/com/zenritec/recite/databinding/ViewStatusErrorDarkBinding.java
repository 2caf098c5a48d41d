/*
 * Binds the view_status_error_dark layout, exposing an error icon, a back icon, a description and
 * a retry text through final fields. inflate creates the view tree from the layout, optionally
 * adds it to a parent, then calls bind. bind finds each child by ID in a fixed order and builds
 * the binding, or throws with the resource name of the first ID it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ViewStatusErrorDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final ImageView svBack;

  @NonNull
  public final TextView svDesc;

  /**
   * Retry text, located last in bind.
   */
  @NonNull
  public final TextView svErrorRetry;

  /**
   * Private; bind is the only path in, and it passes views it has already checked.
   */
  private ViewStatusErrorDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconError, @NonNull ImageView svBack, @NonNull TextView svDesc,
      @NonNull TextView svErrorRetry) {
    this.rootView = rootView;
    this.iconError = iconError;
    this.svBack = svBack;
    this.svDesc = svDesc;
    this.svErrorRetry = svErrorRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusErrorDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusErrorDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.view_status_error_dark, parent, false);
    // When the flag is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusErrorDarkBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and goes to the throw below, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.icon_error;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.sv_back;
      ImageView svBack = ViewBindings.findChildViewById(rootView, id);
      if (svBack == null) {
        break missingId;
      }

      id = R.id.sv_desc;
      TextView svDesc = ViewBindings.findChildViewById(rootView, id);
      if (svDesc == null) {
        break missingId;
      }

      // With every earlier view present but sv_error_retry absent, id is R.id.sv_error_retry on
      // exit.
      id = R.id.sv_error_retry;
      TextView svErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (svErrorRetry == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ViewStatusErrorDarkBinding((RelativeLayout) rootView, iconError, svBack, svDesc,
          svErrorRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Absence of a required view is signalled as a NullPointerException whose message ends with
    // the ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
