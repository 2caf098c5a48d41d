/*
 * Binds the small layout_create_plan_unit_item layout, whose ConstraintLayout root holds two
 * required TextViews. Either inflate method creates the tree and hands the root to bind, which
 * finds both text views by ID or throws a NullPointerException naming the first one absent.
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

public final class LayoutCreatePlanUnitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreatePlanUnitContent;

  @NonNull
  public final TextView tvCreatePlanUnitName;

  private LayoutCreatePlanUnitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCreatePlanUnitContent, @NonNull TextView tvCreatePlanUnitName) {
    this.rootView = rootView;
    this.tvCreatePlanUnitContent = tvCreatePlanUnitContent;
    this.tvCreatePlanUnitName = tvCreatePlanUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePlanUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePlanUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this item's root; it is added by hand
    // afterward. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_create_plan_unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePlanUnitItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Content is checked before name. If both are missing, only tv_create_plan_unit_content is
    // reported.
    missingId: {
      id = R.id.tv_create_plan_unit_content;
      TextView tvCreatePlanUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePlanUnitContent == null) {
        break missingId;
      }

      id = R.id.tv_create_plan_unit_name;
      TextView tvCreatePlanUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePlanUnitName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutCreatePlanUnitItemBinding((ConstraintLayout) rootView,
          tvCreatePlanUnitContent, tvCreatePlanUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
