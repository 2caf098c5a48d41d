/*
 * Binds the primary-learn layout: a ConstraintLayout root holding a FrameLayout content area and a
 * TextView with ID tv_debug_summary. Callers either use one of the inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which resolves the two children in a fixed order
 * and builds the binding only when both are present.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutActivityPrimaryLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Looked up second in bind, so it is never searched for when content is missing.
   */
  @NonNull
  public final TextView tvDebugSummary;

  private LayoutActivityPrimaryLearnBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull TextView tvDebugSummary) {
    this.rootView = rootView;
    this.content = content;
    this.tvDebugSummary = tvDebugSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityPrimaryLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityPrimaryLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false; attaching happens below, so
    // root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_activity_primary_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityPrimaryLearnBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched for,
    // so the code after it reports exactly that one; if both views exist, the return inside the
    // block skips the throw.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_debug_summary;
      TextView tvDebugSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSummary == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutActivityPrimaryLearnBinding((ConstraintLayout) rootView, content,
          tvDebugSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
