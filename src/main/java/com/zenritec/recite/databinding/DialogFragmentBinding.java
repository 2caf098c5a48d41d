/*
 * Gives typed access to the dialog_fragment layout: a FrameLayout root holding a ConstraintLayout
 * with id clt_parent and a FrameLayout with id fragment_container. inflate builds the tree and
 * hands it to bind, which resolves both children or throws NullPointerException naming the first
 * missing one.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class DialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cltParent;

  @NonNull
  public final FrameLayout fragmentContainer;

  private DialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cltParent, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.cltParent = cltParent;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; with attachToParent true, a non-null parent is
    // required for the addView below.
    View root = inflater.inflate(R.layout.dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // If clt_parent is missing, fragment_container is never looked up.
    missingId: {
      id = R.id.clt_parent;
      ConstraintLayout cltParent = ViewBindings.findChildViewById(rootView, id);
      if (cltParent == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new DialogFragmentBinding((FrameLayout) rootView, cltParent, fragmentContainer);
    }
    // getResourceName renders the missing id as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
