/*
 * Gives typed access to the dialog_education_select layout. Its RelativeLayout root holds a
 * ConstraintLayout container, a dialog button, a dialog title, a wheel picker and a
 * DialogContainerView whose id is rootView. Because that child takes the public name rootView, the
 * real root is stored as rootView_ and returned by getRoot. Instances come from inflate or bind.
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

public final class DialogEducationSelectBinding implements ViewBinding {
  /**
   * The actual layout root returned by getRoot; the underscore avoids clashing with the public
   * child field below.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  /**
   * A child found by R.id.rootView, not the object getRoot returns.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final WheelView wheelMin;

  private DialogEducationSelectBinding(@NonNull RelativeLayout rootView_,
      @NonNull ConstraintLayout container, @NonNull DialogButtonView dialogButton,
      @NonNull DialogTitleView dialogTitle, @NonNull DialogContainerView rootView,
      @NonNull WheelView wheelMin) {
    this.rootView_ = rootView_;
    this.container = container;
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
  public static DialogEducationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEducationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_education_select, parent, false);
    // With true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEducationSelectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The first id that fails to resolve, in this order, is the one reported; later lookups are
    // skipped.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // In this method the names swap: the parameter rootView is the layout root, while the local
      // rootView_ holds the child that ends up in the public rootView field.
      id = R.id.rootView;
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.wheel_min;
      WheelView wheelMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelMin == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new DialogEducationSelectBinding((RelativeLayout) rootView, container, dialogButton,
          dialogTitle, rootView_, wheelMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
