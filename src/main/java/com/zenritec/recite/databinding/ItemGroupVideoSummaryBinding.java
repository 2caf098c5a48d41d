/*
 * Gives typed access to the item_group_video_summary layout. inflate builds the tree and hands its
 * root to bind, which looks up tvGroupName, then vColor, and wraps them with the ConstraintLayout
 * root. A missing child stops binding with an exception naming its resource, so callers never
 * receive a partly filled holder.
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

public final class ItemGroupVideoSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final View vColor;

  private ItemGroupVideoSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGroupName, @NonNull View vColor) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
    this.vColor = vColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupVideoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupVideoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and attaching happens separately below.
    // That step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_video_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupVideoSummaryBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, so if both children are missing the error names tv_group_name,
    // the first one checked.
    missingId: {
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, R.id.tv_group_name);
      if (tvGroupName == null) {
        id = R.id.tv_group_name;
        break missingId;
      }

      View vColor = ViewBindings.findChildViewById(rootView, R.id.v_color);
      if (vColor == null) {
        id = R.id.v_color;
        break missingId;
      }

      return new ItemGroupVideoSummaryBinding((ConstraintLayout) rootView, tvGroupName, vColor);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
