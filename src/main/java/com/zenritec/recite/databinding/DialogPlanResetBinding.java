/*
 * Gives typed access to the dialog_plan_reset layout's DialogContainerView, tip container and two
 * BtnTextView buttons, so callers need no id lookups of their own. Both inflate overloads end in
 * bind, and a root inflated elsewhere can go straight to bind. bind resolves every required child
 * once and passes them to the private constructor, so the fields never change afterwards. getRoot
 * returns the outer FrameLayout, not the child held in the public rootView field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogPlanResetBinding implements ViewBinding {
  /**
   * The root returned by getRoot carries a trailing underscore because the layout also has a child
   * whose id is rootView, and that child takes the plain name below.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final LinearLayout tipCon;

  @NonNull
  public final BtnTextView tvCancel;

  @NonNull
  public final BtnTextView tvSure;

  private DialogPlanResetBinding(@NonNull FrameLayout rootView_,
      @NonNull DialogContainerView rootView, @NonNull LinearLayout tipCon,
      @NonNull BtnTextView tvCancel, @NonNull BtnTextView tvSure) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tipCon = tipCon;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogPlanResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned View the layout's own root rather than
    // parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_plan_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanResetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. If any search returns null, control leaves
    // the labelled block with id still naming that view, and the exception reports it.
    missingId: {
      id = R.id.rootView;
      DialogContainerView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tip_con;
      LinearLayout tipCon = ViewBindings.findChildViewById(rootView, id);
      if (tipCon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BtnTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      BtnTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new DialogPlanResetBinding((FrameLayout) rootView, rootView2, tipCon, tvCancel,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
