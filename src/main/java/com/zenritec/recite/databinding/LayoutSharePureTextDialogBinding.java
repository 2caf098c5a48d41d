/*
 * Binds the pure-text share dialog layout, whose ConstraintLayout root holds one required
 * ShareGroupView. Both inflate methods delegate to bind, which looks up that single child and
 * throws with its resource name if it is absent.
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

/**
 * View Binding for R.layout.layout_share_pure_text_dialog.
 */
public final class LayoutSharePureTextDialogBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShareGroupView shareView;

  private LayoutSharePureTextDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutSharePureTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePureTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below, and only when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_pure_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePureTextDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the only failure leaves id as R.id.share_view, so any thrown message
    // names that view.
    missingId: {
      id = R.id.share_view;
      ShareGroupView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutSharePureTextDialogBinding((ConstraintLayout) rootView, shareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
