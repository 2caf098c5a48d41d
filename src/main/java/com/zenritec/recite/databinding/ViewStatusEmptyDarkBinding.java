/*
 * Binds the view_status_empty_dark layout, whose empty state holds an action container, an icon, a
 * retry text and a tip text, all exposed as typed final fields. Callers either inflate through one
 * of the two inflate methods or hand an existing view to bind. bind looks up all four required
 * children in a fixed order, fails on the first absent one, and otherwise passes them to the
 * private constructor.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ViewStatusEmptyDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout svActionContainer;

  @NonNull
  public final ImageView svEmptyIcon;

  /**
   * Retry text; bind checks for it after the icon and before the tip.
   */
  @NonNull
  public final TextView svEmptyRetry;

  @NonNull
  public final TextView svEmptyTip;

  private ViewStatusEmptyDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout svActionContainer, @NonNull ImageView svEmptyIcon,
      @NonNull TextView svEmptyRetry, @NonNull TextView svEmptyTip) {
    this.rootView = rootView;
    this.svActionContainer = svActionContainer;
    this.svEmptyIcon = svEmptyIcon;
    this.svEmptyRetry = svEmptyRetry;
    this.svEmptyTip = svEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusEmptyDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusEmptyDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; inflating with attach set to true would return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.view_status_empty_dark, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusEmptyDarkBinding bind(@NonNull View rootView) {
    // Holds whichever ID was looked up last, which is the missing one when the block is left
    // early.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names only
      // the first, e.g. sv_action_container ahead of sv_empty_retry.
      id = R.id.sv_action_container;
      FrameLayout svActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (svActionContainer == null) {
        break missingId;
      }

      id = R.id.sv_empty_icon;
      ImageView svEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (svEmptyIcon == null) {
        break missingId;
      }

      id = R.id.sv_empty_retry;
      TextView svEmptyRetry = ViewBindings.findChildViewById(rootView, id);
      if (svEmptyRetry == null) {
        break missingId;
      }

      id = R.id.sv_empty_tip;
      TextView svEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (svEmptyTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ViewStatusEmptyDarkBinding((RelativeLayout) rootView, svActionContainer,
          svEmptyIcon, svEmptyRetry, svEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the ID's resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
