/*
 * Gives typed access to the dialog_video_course_finish layout: a ConstraintLayout root holding
 * three TextViews named as buttons, a nested ConstraintLayout and a main TextView. inflate creates
 * the root without attaching it, attaches it to the parent only on request, and then calls bind.
 * bind resolves the five required ids in a fixed order and returns a binding only when all are
 * found; the first missing id ends the search and is reported by resource name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class DialogVideoCourseFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnGoOn;

  /**
   * A ConstraintLayout found below the root, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvMain;

  private DialogVideoCourseFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAction, @NonNull TextView btnBack, @NonNull TextView btnGoOn,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.btnGoOn = btnGoOn;
    this.contentLayout = contentLayout;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCourseFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCourseFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which would otherwise return the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_video_course_finish, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCourseFinishBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_go_on;
      TextView btnGoOn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Looked up after the three buttons, so if a button and content_layout are both missing, the
      // button's id is the one reported.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException for a root of another class, even
      // after all five lookups succeed.
      return new DialogVideoCourseFinishBinding((ConstraintLayout) rootView, btnAction, btnBack,
          btnGoOn, contentLayout, tvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
