/*
 * Holds typed references to the root ConstraintLayout and the ShareGroupView of the
 * layout_share_url_dialog layout. Both inflate overloads end in bind, which looks the child up by
 * id and either builds the holder or throws a NullPointerException naming the missing id. The
 * one-argument inflate passes a null parent and never attaches.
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
import com.zenritec.recite.share.widget.ShareGroupView;

public final class LayoutShareUrlDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShareGroupView shareView;

  private LayoutShareUrlDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShareGroupView shareView) {
    this.rootView = rootView;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareUrlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareUrlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is what bind needs. The parent, when given, only supplies layout
    // parameters, and attaching is done by hand below. With attachToParent true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_share_url_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareUrlDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.share_view;
      ShareGroupView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // The cast assumes the view handed to bind is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new LayoutShareUrlDialogBinding((ConstraintLayout) rootView, shareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
