/*
 * Binds the list_item_listen_mode layout to typed fields: two icon image views, a RecyclerView
 * named listSeconds, a nested ConstraintLayout and the mode-name text view. inflate builds the
 * tree and hands its root to bind. bind finds each view by id and wraps them with the root only
 * when all five exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ListItemListenModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconDeleteMode;

  @NonNull
  public final ImageView iconDragMode;

  @NonNull
  public final RecyclerView listSeconds;

  @NonNull
  public final ConstraintLayout modeNameContainer;

  @NonNull
  public final TextView txtModeName;

  private ListItemListenModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconDeleteMode, @NonNull ImageView iconDragMode,
      @NonNull RecyclerView listSeconds, @NonNull ConstraintLayout modeNameContainer,
      @NonNull TextView txtModeName) {
    this.rootView = rootView;
    this.iconDeleteMode = iconDeleteMode;
    this.iconDragMode = iconDragMode;
    this.listSeconds = listSeconds;
    this.modeNameContainer = modeNameContainer;
    this.txtModeName = txtModeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemListenModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemListenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_listen_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemListenModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon_delete_mode;
      ImageView iconDeleteMode = ViewBindings.findChildViewById(rootView, id);
      if (iconDeleteMode == null) {
        break missingId;
      }

      id = R.id.icon_drag_mode;
      ImageView iconDragMode = ViewBindings.findChildViewById(rootView, id);
      if (iconDragMode == null) {
        break missingId;
      }

      id = R.id.list_seconds;
      // The lookup's type comes from the variable, so a list_seconds view that is not a
      // RecyclerView throws ClassCastException here instead of taking the missing-view path.
      RecyclerView listSeconds = ViewBindings.findChildViewById(rootView, id);
      if (listSeconds == null) {
        break missingId;
      }

      id = R.id.mode_name_container;
      // modeNameContainer is a ConstraintLayout inside the root, held separately from rootView,
      // which getRoot returns.
      ConstraintLayout modeNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (modeNameContainer == null) {
        break missingId;
      }

      id = R.id.txt_mode_name;
      TextView txtModeName = ViewBindings.findChildViewById(rootView, id);
      if (txtModeName == null) {
        break missingId;
      }

      // Reached once all five lookups have succeeded; the root itself must be a ConstraintLayout
      // for this cast.
      return new ListItemListenModeBinding((ConstraintLayout) rootView, iconDeleteMode, iconDragMode,
          listSeconds, modeNameContainer, txtModeName);
    }
    // If both icons are present but list_seconds is missing, id holds R.id.list_seconds, and the
    // container and text view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
