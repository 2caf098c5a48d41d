/*
 * Binds the views of the dialog_select_gym_finish layout, whose root is a RelativeLayout, to typed
 * fields. An inflate overload inflates the layout and passes the root to bind. bind looks up eight
 * children by id in a fixed order, stops at the first one absent, and throws a
 * NullPointerException naming it. Only when all are present does it build the instance. The public
 * rootView field is the child with id rootView, not the root that getRoot returns.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

/**
 * Its fields are final and are filled only by bind, so every reference is non-null once an
 * instance exists.
 */
public final class DialogSelectGymFinishBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to RelativeLayout, so binding any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  /**
   * Fresco's image view for the status image, found like the other children by its id.
   */
  @NonNull
  public final SimpleDraweeView ivAttendStatus;

  @NonNull
  public final ImageView ivNoRemind;

  @NonNull
  public final LinearLayout llNoRemind;

  /**
   * Inner DialogContainerView found under the id rootView, separate from rootView_.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNoRemind;

  private DialogSelectGymFinishBinding(@NonNull RelativeLayout rootView_,
      @NonNull DialogButtonView dialogButton, @NonNull DialogTitleView dialogTitle,
      @NonNull SimpleDraweeView ivAttendStatus, @NonNull ImageView ivNoRemind,
      @NonNull LinearLayout llNoRemind, @NonNull DialogContainerView rootView,
      @NonNull TextView tvMessage, @NonNull TextView tvNoRemind) {
    this.rootView_ = rootView_;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.ivAttendStatus = ivAttendStatus;
    this.ivNoRemind = ivNoRemind;
    this.llNoRemind = llNoRemind;
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvNoRemind = tvNoRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogSelectGymFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGymFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind; the parent
    // still supplies layout params, and attaching happens just below when asked.
    View root = inflater.inflate(R.layout.dialog_select_gym_finish, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGymFinishBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the exception below, while id still holds
    // the id that was not found.
    missingId: {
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

      id = R.id.iv_attend_status;
      SimpleDraweeView ivAttendStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAttendStatus == null) {
        break missingId;
      }

      id = R.id.iv_no_remind;
      ImageView ivNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRemind == null) {
        break missingId;
      }

      id = R.id.ll_no_remind;
      LinearLayout llNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (llNoRemind == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Local named rootView2 to avoid clashing with the parameter rootView.
      DialogContainerView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_remind;
      TextView tvNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRemind == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new DialogSelectGymFinishBinding((RelativeLayout) rootView, dialogButton, dialogTitle,
          ivAttendStatus, ivNoRemind, llNoRemind, rootView2, tvMessage, tvNoRemind);
    }
    // The message carries the full resource name, such as one ending in id/tv_message when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
