/*
 * Collects the twelve child views of the dialog_remind_settings layout into one object, with one
 * final, non-null field per id. Callers either use an inflate overload, which inflates the layout
 * and then calls bind, or call bind directly on a view tree they already inflated. bind looks up
 * the ids in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. Only when every lookup succeeds does it cast the root to RelativeLayout and call
 * the private constructor, so an instance never holds a null view.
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

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class DialogRemindSettingsBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; not the same as the public rootView field,
   * which is a LinearLayout child with id rootView.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final WheelView amPm;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView colon;

  @NonNull
  public final DialogContainerView containerView;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final LinearLayout remind;

  /**
   * Child LinearLayout found by R.id.rootView under the root, not the layout root itself; use
   * getRoot for that.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRemind;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private DialogRemindSettingsBinding(@NonNull RelativeLayout rootView_, @NonNull WheelView amPm,
      @NonNull View bg, @NonNull TextView colon, @NonNull DialogContainerView containerView,
      @NonNull DialogButtonView dialogButton, @NonNull DialogTitleView dialogTitle,
      @NonNull WheelView hour, @NonNull ImageView ivRemind, @NonNull WheelView minute,
      @NonNull LinearLayout remind, @NonNull LinearLayout rootView, @NonNull TextView tvRemind) {
    this.rootView_ = rootView_;
    this.amPm = amPm;
    this.bg = bg;
    this.colon = colon;
    this.containerView = containerView;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.hour = hour;
    this.ivRemind = ivRemind;
    this.minute = minute;
    this.remind = remind;
    this.rootView = rootView;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind; this is the view to attach to a window or parent.
    return rootView_;
  }

  @NonNull
  public static DialogRemindSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with attach set to true
    // returns the parent instead of the inflated root, and bind needs the layout root; parent is
    // still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.dialog_remind_settings, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the block returns
    // only when all twelve views are found.
    missingId: {
      id = R.id.am_pm;
      WheelView amPm = ViewBindings.findChildViewById(rootView, id);
      if (amPm == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.colon;
      TextView colon = ViewBindings.findChildViewById(rootView, id);
      if (colon == null) {
        break missingId;
      }

      id = R.id.container_view;
      DialogContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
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

      // Lookups stop at the first gap: if both hour and minute are absent, the loop never reaches
      // minute and the exception names hour's resource.
      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.remind;
      LinearLayout remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      // The local is named rootView2 because the parameter already uses the name rootView.
      id = R.id.rootView;
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-id exception.
      return new DialogRemindSettingsBinding((RelativeLayout) rootView, amPm, bg, colon,
          containerView, dialogButton, dialogTitle, hour, ivRemind, minute, remind, rootView2,
          tvRemind);
    }
    // getResourceName gives the full package:type/entry name, which makes the message point to the
    // exact id that is absent from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
