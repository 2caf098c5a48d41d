/*
 * Binds the layout_tv_operation layout, a LinearLayout root holding a title and a description text
 * view. inflate builds the tree and delegates to bind, which looks up the description first and
 * the title second. bind returns a binding only when both exist, and otherwise throws with the
 * missing id's name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutTvOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOperationDesc;

  @NonNull
  public final TextView tvOperationTitle;

  private LayoutTvOperationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOperationDesc, @NonNull TextView tvOperationTitle) {
    this.rootView = rootView;
    this.tvOperationDesc = tvOperationDesc;
    this.tvOperationTitle = tvOperationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTvOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams without attaching; addView below attaches only when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_tv_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvOperationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for the error: if both views are absent, id is left at tv_operation_desc and
    // only that id is reported.
    missingId: {
      id = R.id.tv_operation_desc;
      TextView tvOperationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationDesc == null) {
        break missingId;
      }

      id = R.id.tv_operation_title;
      TextView tvOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new LayoutTvOperationBinding((LinearLayout) rootView, tvOperationDesc,
          tvOperationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
