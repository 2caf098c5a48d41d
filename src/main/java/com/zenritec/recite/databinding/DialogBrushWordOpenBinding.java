/*
 * Holds the views of dialog_brush_word_open under a ConstraintLayout: an image, three lines of
 * text and an open button. The single-argument inflate delegates to the three-argument one with no
 * parent. That overload inflates, attaches on request and hands the root to bind. bind finds the
 * five children by id and only then builds the binding, so a returned instance never has an empty
 * field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class DialogBrushWordOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOpenRight;

  @NonNull
  public final ImageView ivVipPrivilege;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLineBottom;

  private DialogBrushWordOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOpenRight, @NonNull ImageView ivVipPrivilege, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2, @NonNull TextView tvLineBottom) {
    this.rootView = rootView;
    this.btnOpenRight = btnOpenRight;
    this.ivVipPrivilege = ivVipPrivilege;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLineBottom = tvLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrushWordOpenBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null, leaving id at that view. For example, without
    // tv_line_2 the button, the image and the first line are found, tv_line_bottom is skipped, and
    // the message names tv_line_2's resource.
    missingId: {
      id = R.id.btn_open_right;
      TextView btnOpenRight = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRight == null) {
        break missingId;
      }

      id = R.id.iv_vip_privilege;
      ImageView ivVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_line_1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line_2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_line_bottom;
      TextView tvLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLineBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ConstraintLayout, even after all five
      // children were found.
      return new DialogBrushWordOpenBinding((ConstraintLayout) rootView, btnOpenRight, ivVipPrivilege,
          tvLine1, tvLine2, tvLineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogBrushWordOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the new root is left detached and gets no
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrushWordOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards means root, not parent, is always what
    // bind receives.
    View root = inflater.inflate(R.layout.dialog_brush_word_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
