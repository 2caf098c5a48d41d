/*
 * Binds three TextViews of a ConstraintLayout-rooted layout to typed non-null fields. The inflate
 * overloads inflate the layout, attach it only on request, and hand the root to bind; bind checks
 * tv_not_remember, tv_show_options and tv_show_options_tip in that order and returns a binding
 * only when all three are present, otherwise throwing on the first one missing.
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

public final class LayoutThoughtModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNotRemember;

  @NonNull
  public final TextView tvShowOptions;

  @NonNull
  public final TextView tvShowOptionsTip;

  private LayoutThoughtModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNotRemember, @NonNull TextView tvShowOptions,
      @NonNull TextView tvShowOptionsTip) {
    this.rootView = rootView;
    this.tvNotRemember = tvNotRemember;
    this.tvShowOptions = tvShowOptions;
    this.tvShowOptionsTip = tvShowOptionsTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThoughtModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThoughtModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent while leaving the attach step to the addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.layout_thought_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThoughtModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_not_remember;
      TextView tvNotRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRemember == null) {
        break missingId;
      }

      id = R.id.tv_show_options;
      TextView tvShowOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOptions == null) {
        break missingId;
      }

      // If tv_show_options_tip alone is missing, both earlier lookups succeed and id ends as
      // R.id.tv_show_options_tip, which is the name reported.
      id = R.id.tv_show_options_tip;
      TextView tvShowOptionsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOptionsTip == null) {
        break missingId;
      }

      return new LayoutThoughtModeBinding((ConstraintLayout) rootView, tvNotRemember, tvShowOptions,
          tvShowOptionsTip);
    }
    // Only the failure path pays for the name lookup; the successful path returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
