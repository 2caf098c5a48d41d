/*
 * Gives typed access to the thirteen views of layout_learn_mode_adjust. These come in free and
 * high pairs (containers, icons, question images, selected images and two text views each), plus
 * one shared description text. The inflate methods only build the tree and delegate to bind. bind
 * looks up every child by id under the root and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. Any missing child aborts the chain and ends in a
 * NullPointerException naming that id.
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

/**
 * A view binding class for the layout file layout_learn_mode_adjust.xml.
 */
public final class LayoutLearnModeAdjustBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the root to that type, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerFree;

  @NonNull
  public final ConstraintLayout containerHigh;

  @NonNull
  public final ImageView ivFreeIcon;

  @NonNull
  public final ImageView ivFreeQuestion;

  @NonNull
  public final ImageView ivHighIcon;

  @NonNull
  public final ImageView ivHighQuestion;

  @NonNull
  public final ImageView ivShowFreeSelected;

  @NonNull
  public final ImageView ivShowHighSelected;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvFreeModeDesc;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvHighModeDesc;

  private LayoutLearnModeAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerFree, @NonNull ConstraintLayout containerHigh,
      @NonNull ImageView ivFreeIcon, @NonNull ImageView ivFreeQuestion,
      @NonNull ImageView ivHighIcon, @NonNull ImageView ivHighQuestion,
      @NonNull ImageView ivShowFreeSelected, @NonNull ImageView ivShowHighSelected,
      @NonNull TextView tvDesc, @NonNull TextView tvFree, @NonNull TextView tvFreeModeDesc,
      @NonNull TextView tvHigh, @NonNull TextView tvHighModeDesc) {
    this.rootView = rootView;
    this.containerFree = containerFree;
    this.containerHigh = containerHigh;
    this.ivFreeIcon = ivFreeIcon;
    this.ivFreeQuestion = ivFreeQuestion;
    this.ivHighIcon = ivHighIcon;
    this.ivHighQuestion = ivHighQuestion;
    this.ivShowFreeSelected = ivShowFreeSelected;
    this.ivShowHighSelected = ivShowHighSelected;
    this.tvDesc = tvDesc;
    this.tvFree = tvFree;
    this.tvFreeModeDesc = tvFreeModeDesc;
    this.tvHigh = tvHigh;
    this.tvHighModeDesc = tvHighModeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnModeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from any parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnModeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked. parent may be null only while
    // attachToParent is false; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_learn_mode_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearnModeAdjustBinding bind(@NonNull View rootView) {
    int id;
    // Every field, unlike the root, comes from a lookup under the root. Each id is stored before
    // its lookup, so a break leaves the missing one in id for the message below.
    missingId: {
      id = R.id.container_free;
      ConstraintLayout containerFree = ViewBindings.findChildViewById(rootView, id);
      if (containerFree == null) {
        break missingId;
      }

      id = R.id.container_high;
      ConstraintLayout containerHigh = ViewBindings.findChildViewById(rootView, id);
      if (containerHigh == null) {
        break missingId;
      }

      id = R.id.iv_free_icon;
      ImageView ivFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeIcon == null) {
        break missingId;
      }

      id = R.id.iv_free_question;
      ImageView ivFreeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeQuestion == null) {
        break missingId;
      }

      id = R.id.iv_high_icon;
      ImageView ivHighIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHighIcon == null) {
        break missingId;
      }

      id = R.id.iv_high_question;
      ImageView ivHighQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivHighQuestion == null) {
        break missingId;
      }

      id = R.id.iv_show_free_selected;
      ImageView ivShowFreeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivShowFreeSelected == null) {
        break missingId;
      }

      id = R.id.iv_show_high_selected;
      ImageView ivShowHighSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHighSelected == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_free_mode_desc;
      TextView tvFreeModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeModeDesc == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_high_mode_desc;
      TextView tvHighModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHighModeDesc == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed. So a layout with a missing
      // child fails with the missing-view error, while a complete one whose root is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutLearnModeAdjustBinding((ConstraintLayout) rootView, containerFree,
          containerHigh, ivFreeIcon, ivFreeQuestion, ivHighIcon, ivHighQuestion, ivShowFreeSelected,
          ivShowHighSelected, tvDesc, tvFree, tvFreeModeDesc, tvHigh, tvHighModeDesc);
    }
    // Only the first missing id in lookup order is reported. For example, with both tv_free and
    // tv_high absent, the message names tv_free, since the chain breaks there before tv_high is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
