/*
 * Binds a layout whose top view is itself the only bound view, a PlanPrimarySchoolCardItemView.
 * bind does no child lookups; it casts the root and stores it twice, once as the root and once as
 * planContaienr.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.PlanPrimarySchoolCardItemView;

public final class LayoutPlanPrimarySchoolCardViewBinding implements ViewBinding {
  @NonNull
  private final PlanPrimarySchoolCardItemView rootView;

  @NonNull
  public final PlanPrimarySchoolCardItemView planContaienr;

  /**
   * Private, so instances come only from bind; both arguments are always the same object.
   */
  private LayoutPlanPrimarySchoolCardViewBinding(@NonNull PlanPrimarySchoolCardItemView rootView,
      @NonNull PlanPrimarySchoolCardItemView planContaienr) {
    this.rootView = rootView;
    this.planContaienr = planContaienr;
  }

  @Override
  @NonNull
  public PlanPrimarySchoolCardItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanPrimarySchoolCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanPrimarySchoolCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back even with a parent, and attaching
    // happens below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_plan_primary_school_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanPrimarySchoolCardViewBinding bind(@NonNull View rootView) {
    // A null passes the cast without error, so without this check the binding would hold null; the
    // check fails early with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here, since no lookup stands between the
    // argument and the cast.
    PlanPrimarySchoolCardItemView planContaienr = (PlanPrimarySchoolCardItemView) rootView;

    return new LayoutPlanPrimarySchoolCardViewBinding((PlanPrimarySchoolCardItemView) rootView,
        planContaienr);
  }
}
