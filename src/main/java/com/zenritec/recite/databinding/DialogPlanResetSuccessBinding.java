/*
 * Binds the dialog_plan_reset_success layout to typed fields for its DialogContainerView, a
 * success TextView and a BtnTextView. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up each child by id and fails on the first absent one, so a returned instance
 * always has all three fields set. getRoot gives the outer FrameLayout, which is a different view
 * from the child exposed as rootView.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogPlanResetSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView successTip;

  @NonNull
  public final BtnTextView tvMakePlan;

  private DialogPlanResetSuccessBinding(@NonNull FrameLayout rootView_,
      @NonNull DialogContainerView rootView, @NonNull TextView successTip,
      @NonNull BtnTextView tvMakePlan) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.successTip = successTip;
    this.tvMakePlan = tvMakePlan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogPlanResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the result. It is then added to parent only on
    // request, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_plan_reset_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanResetSuccessBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup. With rootView present but success_tip
    // missing, the block exits at that lookup, and the message becomes "Missing required view with
    // ID: " followed by the full resource name ending in id/success_tip.
    int id;
    missingId: {
      id = R.id.rootView;
      DialogContainerView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.success_tip;
      TextView successTip = ViewBindings.findChildViewById(rootView, id);
      if (successTip == null) {
        break missingId;
      }

      id = R.id.tv_make_plan;
      BtnTextView tvMakePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlan == null) {
        break missingId;
      }

      // The first argument is cast to FrameLayout, so the layout root must have that type or a
      // ClassCastException is thrown.
      return new DialogPlanResetSuccessBinding((FrameLayout) rootView, rootView2, successTip,
          tvMakePlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
