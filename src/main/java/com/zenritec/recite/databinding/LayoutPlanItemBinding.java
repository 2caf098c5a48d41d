/*
 * Binds the layout_plan_item layout, whose root view is itself the PlanContainerView, so no child
 * lookup is needed. inflate builds the view, attaches it if asked, then hands it to bind; bind can
 * also wrap a view inflated elsewhere.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.PlanContainerView;

public final class LayoutPlanItemBinding implements ViewBinding {
  @NonNull
  private final PlanContainerView rootView;

  @NonNull
  public final PlanContainerView planContainer;

  private LayoutPlanItemBinding(@NonNull PlanContainerView rootView,
      @NonNull PlanContainerView planContainer) {
    this.rootView = rootView;
    this.planContainer = planContainer;
  }

  @Override
  @NonNull
  public PlanContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return the parent instead of the
    // new root; parent only lends layout params here, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.layout_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PlanContainerView planContainer = (PlanContainerView) rootView;

    // The root and planContainer are one and the same object.
    return new LayoutPlanItemBinding(planContainer, planContainer);
  }
}
