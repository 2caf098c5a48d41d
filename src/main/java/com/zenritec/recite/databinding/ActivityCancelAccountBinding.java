/*
 * Binds the activity_cancel_account layout to typed fields. The fields are three RelativeLayout
 * containers, a FrameLayout holding the reason editor, the reason edit text, a TitleBar and two
 * text views, all under a ConstraintLayout root. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and hand it to bind. bind looks up all eight children
 * and builds the binding only when every one exists. Otherwise it throws, naming the first one
 * missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appNameContainer;

  @NonNull
  public final RelativeLayout confirmContainer;

  @NonNull
  public final AppCompatEditText editReason;

  @NonNull
  public final RelativeLayout phoneNumContainer;

  @NonNull
  public final FrameLayout reasonContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Private, so an instance only comes from bind, after every view has been found and none is
   * null.
   */
  private ActivityCancelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appNameContainer, @NonNull RelativeLayout confirmContainer,
      @NonNull AppCompatEditText editReason, @NonNull RelativeLayout phoneNumContainer,
      @NonNull FrameLayout reasonContainer, @NonNull TitleBar titleBar, @NonNull TextView tvCount,
      @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.appNameContainer = appNameContainer;
    this.confirmContainer = confirmContainer;
    this.editReason = editReason;
    this.phoneNumContainer = phoneNumContainer;
    this.reasonContainer = reasonContainer;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a parent and the
    // caller must attach it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflater returning the layout root itself, not
    // the parent, which bind needs. When attachToParent is true, the root is added here, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in this fixed order, and each first stores its id. A break therefore exits
    // with id set to the first absent view, and later views are never searched.
    missingId: {
      id = R.id.app_name_container;
      RelativeLayout appNameContainer = ViewBindings.findChildViewById(rootView, R.id.app_name_container);
      if (appNameContainer == null) {
        break missingId;
      }

      id = R.id.confirm_container;
      RelativeLayout confirmContainer = ViewBindings.findChildViewById(rootView, R.id.confirm_container);
      if (confirmContainer == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      AppCompatEditText editReason = ViewBindings.findChildViewById(rootView, R.id.edit_reason);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.phone_num_container;
      RelativeLayout phoneNumContainer = ViewBindings.findChildViewById(rootView, R.id.phone_num_container);
      if (phoneNumContainer == null) {
        break missingId;
      }

      id = R.id.reason_container;
      FrameLayout reasonContainer = ViewBindings.findChildViewById(rootView, R.id.reason_container);
      if (reasonContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // findChildViewById returns its result cast to the variable's type. If a view with this id
      // exists but is not a TitleBar, this line throws ClassCastException, not the missing-view
      // error.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, R.id.tv_phone_num);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. The child views are
      // passed in the same order the constructor declares them.
      return new ActivityCancelAccountBinding((ConstraintLayout) rootView, appNameContainer,
          confirmContainer, editReason, phoneNumContainer, reasonContainer, titleBar, tvCount,
          tvPhoneNum);
    }
    // Example: with app_name_container and confirm_container present but edit_reason absent, id
    // holds R.id.edit_reason and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
