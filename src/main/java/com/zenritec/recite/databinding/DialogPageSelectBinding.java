/*
 * Binds the dialog_page_select layout: a RelativeLayout root around a DialogContainerView with id
 * rootView, a title, a button, a ConstraintLayout container, a text label and a WheelView from the
 * pickerview library. The binding only finds and holds these views and sets no content or
 * listeners on them; the public fields give access for that. inflate passes the view to bind,
 * which finds the six children in a fixed order and throws on the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class DialogPageSelectBinding implements ViewBinding {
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
  public final TextView tagMin;

  /**
   * The WheelView from the pickerview library. The binding only holds the reference and sets
   * nothing on it.
   */
  @NonNull
  public final WheelView wheelMin;

  private DialogPageSelectBinding(@NonNull RelativeLayout rootView_,
      @NonNull ConstraintLayout containerUserDefinedTiming,
      @NonNull DialogButtonView dialogButton, @NonNull DialogTitleView dialogTitle,
      @NonNull DialogContainerView rootView, @NonNull TextView tagMin,
      @NonNull WheelView wheelMin) {
    this.rootView_ = rootView_;
    this.containerUserDefinedTiming = containerUserDefinedTiming;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.rootView = rootView;
    this.tagMin = tagMin;
    this.wheelMin = wheelMin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogPageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that addView below controls attaching. parent must be
    // non-null if that branch runs.
    View root = inflater.inflate(R.layout.dialog_page_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPageSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If several children are missing, only the first in this order is reported. For example, with
    // tag_min and wheel_min both absent, the message names tag_min.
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

      // The local is rootView1 because the parameter already holds the name rootView.
      id = R.id.rootView;
      DialogContainerView rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tag_min;
      TextView tagMin = ViewBindings.findChildViewById(rootView, id);
      if (tagMin == null) {
        break missingId;
      }

      id = R.id.wheel_min;
      WheelView wheelMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelMin == null) {
        break missingId;
      }

      return new DialogPageSelectBinding((RelativeLayout) rootView, containerUserDefinedTiming,
          dialogButton, dialogTitle, rootView1, tagMin, wheelMin);
    }
    // Maps the int id from the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
