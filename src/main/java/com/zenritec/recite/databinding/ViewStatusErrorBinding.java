/*
 * Binds the view_status_error layout and exposes its error icon, back icon, description and retry
 * text as typed final fields. A view tree produced by inflate, or one the caller already has, goes
 * through bind. bind checks the four children by ID before building the object, so a binding never
 * holds a null view.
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

public final class ViewStatusErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.icon_error; bind looks it up first.
   */
  @NonNull
  public final ImageView iconError;

  @NonNull
  public final ImageView svBack;

  @NonNull
  public final TextView svDesc;

  @NonNull
  public final TextView svErrorRetry;

  /**
   * Only called from bind, after each of the four lookups has returned a non-null view.
   */
  private ViewStatusErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconError,
      @NonNull ImageView svBack, @NonNull TextView svDesc, @NonNull TextView svErrorRetry) {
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
  public static ViewStatusErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, so the view returned is the layout root and can
    // be cast in bind.
    View root = inflater.inflate(R.layout.view_status_error, parent, false);
    // addView is called on parent here, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusErrorBinding bind(@NonNull View rootView) {
    // Records the ID currently being searched, so the error path knows which view was absent.
    int id;
    missingId: {
      id = R.id.icon_error;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      // Each step overwrites id before searching, e.g. if icon_error was found but sv_back is
      // absent, id equals R.id.sv_back when the block is left.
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

      id = R.id.sv_error_retry;
      TextView svErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (svErrorRetry == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws.
      return new ViewStatusErrorBinding((RelativeLayout) rootView, iconError, svBack, svDesc,
          svErrorRetry);
    }
    // Reached only when some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
