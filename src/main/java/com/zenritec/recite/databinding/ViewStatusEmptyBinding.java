/*
 * Wraps the view_status_empty layout so callers reach its icon, tip text and action container
 * through typed final fields instead of repeated ID lookups. Both inflate overloads end in bind,
 * which finds each required child, checks that it is present and only then builds the instance.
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

public final class ViewStatusEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout svActionContainer;

  @NonNull
  public final ImageView svEmptyIcon;

  @NonNull
  public final TextView svEmptyTip;

  private ViewStatusEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout svActionContainer, @NonNull ImageView svEmptyIcon,
      @NonNull TextView svEmptyTip) {
    this.rootView = rootView;
    this.svActionContainer = svActionContainer;
    this.svEmptyIcon = svEmptyIcon;
    this.svEmptyTip = svEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the flag stays false so the returned view is this
    // layout's own root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.view_status_empty, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block straight to the error path, with id
    // still holding the ID that was just searched.
    missingId: {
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

      id = R.id.sv_empty_tip;
      TextView svEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (svEmptyTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new ViewStatusEmptyBinding((RelativeLayout) rootView, svActionContainer, svEmptyIcon,
          svEmptyTip);
    }
    // Example: if sv_action_container and sv_empty_icon are found but sv_empty_tip is not, id is
    // R.id.sv_empty_tip here and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
