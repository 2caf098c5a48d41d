/*
 * Binds the view_status_error_ai_asst layout, an error view with an error icon, a back icon, a
 * description text and a retry text. inflate builds the view tree and hands its root to bind. bind
 * resolves the four children by ID in order and either constructs the binding or throws, naming
 * the first ID it could not find.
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

public final class ViewStatusErrorAiAsstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * iconError and svBack are both ImageViews and are told apart only by their IDs.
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
   * The constructor is private, so instances come only from bind after every child has been
   * checked non-null.
   */
  private ViewStatusErrorAiAsstBinding(@NonNull RelativeLayout rootView,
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
  public static ViewStatusErrorAiAsstBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusErrorAiAsstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view; a parent, if given,
    // still provides layout params.
    View root = inflater.inflate(R.layout.view_status_error_ai_asst, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusErrorAiAsstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is icon_error, sv_back, sv_desc, sv_error_retry; with only sv_desc missing, the
      // thrown message names sv_desc.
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

      id = R.id.sv_error_retry;
      TextView svErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (svErrorRetry == null) {
        break missingId;
      }

      // ClassCastException here if the bound root is not a RelativeLayout.
      return new ViewStatusErrorAiAsstBinding((RelativeLayout) rootView, iconError, svBack,
          svDesc, svErrorRetry);
    }
    // getResourceName turns the int ID left in id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
