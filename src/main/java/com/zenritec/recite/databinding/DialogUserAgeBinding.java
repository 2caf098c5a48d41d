/*
 * Binds the five required child views of the dialog_user_age layout to typed fields. Both inflate
 * methods end in bind, which looks up each view by ID and throws on the first one that is absent.
 * The root must be a RelativeLayout, because bind casts it before passing it to the private
 * constructor.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class DialogUserAgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  /**
   * The descendant with ID R.id.rootView, not the root; the root is kept in rootLayout and
   * returned by getRoot.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView tagMin;

  @NonNull
  public final WheelView wheelMin;

  private DialogUserAgeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull DialogButtonView dialogButton, @NonNull DialogTitleView dialogTitle,
      @NonNull DialogContainerView rootView, @NonNull TextView tagMin,
      @NonNull WheelView wheelMin) {
    this.rootLayout = rootLayout;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.rootView = rootView;
    this.tagMin = tagMin;
    this.wheelMin = wheelMin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogUserAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; the attach step below then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block past the return, so only the lines after it run,
    // with id naming the view that was not found.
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

      id = R.id.rootView;
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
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

      // Example: a root whose wheel_min is missing passes the first four checks and then throws
      // naming wheel_min; with all five present this cast runs and needs a RelativeLayout root.
      return new DialogUserAgeBinding((RelativeLayout) rootView, dialogButton, dialogTitle, rootView_,
          tagMin, wheelMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
