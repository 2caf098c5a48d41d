/*
 * Binds the dialog_user_sex layout to typed fields: a RelativeLayout root plus five required
 * children, among them a picker WheelView and the dialog title and button views. The inflate
 * overloads inflate the layout without letting the inflater attach it, attach it by hand if asked,
 * and then hand the root to bind. bind finds the five children in a fixed order and returns a
 * binding only if all exist; otherwise it throws with the name of the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class DialogUserSexBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is distinct from the public rootView field, which is the
   * DialogContainerView child with id R.id.rootView.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ConstraintLayout containerUserDefinedTiming;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final WheelView wheelMin;

  private DialogUserSexBinding(@NonNull RelativeLayout rootView_,
      @NonNull ConstraintLayout containerUserDefinedTiming,
      @NonNull DialogButtonView dialogButton, @NonNull DialogTitleView dialogTitle,
      @NonNull DialogContainerView rootView, @NonNull WheelView wheelMin) {
    this.rootView_ = rootView_;
    this.containerUserDefinedTiming = containerUserDefinedTiming;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.rootView = rootView;
    this.wheelMin = wheelMin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogUserSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the inflater returns the new root while the parent only
    // supplies layout params. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_user_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSexBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.container_user_defined_timing;
      ConstraintLayout containerUserDefinedTiming = ViewBindings.findChildViewById(rootView, id);
      if (containerUserDefinedTiming == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      DialogButtonView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      DialogTitleView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Stored as containerView so the rootView parameter stays visible for the remaining lookup
      // and the final cast.
      DialogContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.wheel_min;
      WheelView wheelMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelMin == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout; otherwise
      // ClassCastException is thrown after all five lookups have passed.
      return new DialogUserSexBinding((RelativeLayout) rootView, containerUserDefinedTiming,
          dialogButton, dialogTitle, containerView, wheelMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
