/*
 * Binds the dialog_user_attend layout, whose root is a FrameLayout, to a button and a container
 * view. Both inflate methods end in bind, which needs both descendants by ID and throws a
 * NullPointerException naming the first one missing; the root itself is cast to FrameLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogUserAttendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final BtnTextView btnAttend;

  /**
   * The descendant with ID R.id.rootView, distinct from the FrameLayout root that getRoot returns.
   */
  @NonNull
  public final DialogContainerView rootView;

  private DialogUserAttendBinding(@NonNull FrameLayout rootLayout,
      @NonNull BtnTextView btnAttend, @NonNull DialogContainerView rootView) {
    this.rootLayout = rootLayout;
    this.btnAttend = btnAttend;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogUserAttendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAttendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_attend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAttendBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_attend;
      BtnTextView btnAttend = ViewBindings.findChildViewById(rootView, id);
      if (btnAttend == null) {
        break missingId;
      }

      id = R.id.rootView;
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // Reached only if both lookups succeed; if btn_attend is missing, rootView is never looked
      // up.
      return new DialogUserAttendBinding((FrameLayout) rootView, btnAttend, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
