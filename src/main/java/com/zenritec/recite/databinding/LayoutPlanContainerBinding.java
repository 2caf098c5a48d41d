/*
 * Binds the layout_plan_container layout: a ConstraintLayout root with three required children, a
 * CornerImageView, a CustomShadowLayout and a PlanCardView. inflate builds the tree and hands it
 * to bind, which resolves bg_plan, fast_wrapper and plan_card in that order and throws naming the
 * first one that is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.CornerImageView;
import com.zenritec.recite.ui.tabmain.view.PlanCardView;
import com.wm.shadow.CustomShadowLayout;

public final class LayoutPlanContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView bgPlan;

  @NonNull
  public final CustomShadowLayout fastWrapper;

  @NonNull
  public final PlanCardView planCard;

  private LayoutPlanContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView bgPlan, @NonNull CustomShadowLayout fastWrapper,
      @NonNull PlanCardView planCard) {
    this.rootView = rootView;
    this.bgPlan = bgPlan;
    this.fastWrapper = fastWrapper;
    this.planCard = planCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_plan_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanContainerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.bg_plan;
      CornerImageView bgPlan = rootView.findViewById(id);
      if (bgPlan == null) {
        break missingId;
      }

      id = R.id.fast_wrapper;
      CustomShadowLayout fastWrapper = rootView.findViewById(id);
      if (fastWrapper == null) {
        break missingId;
      }

      id = R.id.plan_card;
      // plan_card must be a PlanCardView; a view of another class with that id throws
      // ClassCastException on this assignment instead of the missing-id error.
      PlanCardView planCard = rootView.findViewById(id);
      if (planCard == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a wrong root class is reported
      // last.
      return new LayoutPlanContainerBinding((ConstraintLayout) rootView, bgPlan, fastWrapper,
          planCard);
    }
    // Trace: if bg_plan resolves but fast_wrapper does not, id holds R.id.fast_wrapper, plan_card
    // is never searched, and the message ends with a name of the form package:id/fast_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
