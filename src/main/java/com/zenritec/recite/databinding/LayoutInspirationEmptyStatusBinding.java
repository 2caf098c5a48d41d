/*
 * Inflates or wraps the empty-state layout and keeps its two text views as final fields, each
 * looked up once when the binding is built. Both inflate overloads end in bind, so every instance
 * holds non-null views. A caller that already has the inflated root can call bind directly.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutInspirationEmptyStatusBinding implements ViewBinding {
  /**
   * Returned as is by getRoot. bind casts the given view to ConstraintLayout, so a root of any
   * other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inspirationTip;

  @NonNull
  public final TextView tvInspirationInput;

  private LayoutInspirationEmptyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inspirationTip, @NonNull TextView tvInspirationInput) {
    this.rootView = rootView;
    this.inspirationTip = inspirationTip;
    this.tvInspirationInput = tvInspirationInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspirationEmptyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspirationEmptyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view to it. The add happens just below, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_inspiration_empty_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspirationEmptyStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the first lookup that returned null, and the lines after the
    // block turn that into a resource name for the exception.
    missingId: {
      id = R.id.inspiration_tip;
      TextView inspirationTip = ViewBindings.findChildViewById(rootView, id);
      if (inspirationTip == null) {
        break missingId;
      }

      id = R.id.tv_inspiration_input;
      TextView tvInspirationInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationInput == null) {
        break missingId;
      }

      return new LayoutInspirationEmptyStatusBinding((ConstraintLayout) rootView, inspirationTip,
          tvInspirationInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
