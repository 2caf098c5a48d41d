/*
 * Binds a speech-mode list row: two icons, a nested container and two text views under a
 * ConstraintLayout root. inflate produces the row and delegates to bind. bind finds the five
 * children in a fixed order and constructs the binding only when all are present; otherwise it
 * throws with the first missing id. Callers keep the returned object and read its public fields
 * instead of searching the row again.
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

public final class ListItemSpeechModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconDeleteMode;

  @NonNull
  public final ImageView iconDragMode;

  @NonNull
  public final ConstraintLayout modeNameContainer;

  @NonNull
  public final TextView txtModeDiff;

  @NonNull
  public final TextView txtModeName;

  private ListItemSpeechModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconDeleteMode, @NonNull ImageView iconDragMode,
      @NonNull ConstraintLayout modeNameContainer, @NonNull TextView txtModeDiff,
      @NonNull TextView txtModeName) {
    this.rootView = rootView;
    this.iconDeleteMode = iconDeleteMode;
    this.iconDragMode = iconDragMode;
    this.modeNameContainer = modeNameContainer;
    this.txtModeDiff = txtModeDiff;
    this.txtModeName = txtModeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSpeechModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpeechModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the row is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_speech_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSpeechModeBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order and the search stops at the first null. If both icons
    // are absent, the error names icon_delete_mode and the remaining ids are never examined.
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

      id = R.id.mode_name_container;
      // The lookup is generic and casts to the declared type, so a view with this id that is not a
      // ConstraintLayout fails with ClassCastException rather than being skipped.
      ConstraintLayout modeNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (modeNameContainer == null) {
        break missingId;
      }

      id = R.id.txt_mode_diff;
      TextView txtModeDiff = ViewBindings.findChildViewById(rootView, id);
      if (txtModeDiff == null) {
        break missingId;
      }

      id = R.id.txt_mode_name;
      TextView txtModeName = ViewBindings.findChildViewById(rootView, id);
      if (txtModeName == null) {
        break missingId;
      }

      return new ListItemSpeechModeBinding((ConstraintLayout) rootView, iconDeleteMode, iconDragMode,
          modeNameContainer, txtModeDiff, txtModeName);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
