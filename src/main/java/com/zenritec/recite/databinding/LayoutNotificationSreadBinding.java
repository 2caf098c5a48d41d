/*
 * Binds the layout_notification_sread tree to final fields. The tree is a RelativeLayout root with
 * an image, a title, an action container and four image buttons. Inflate builds the tree and hands
 * the root to bind. Bind resolves each child by id in a fixed sequence, reuses the root as the
 * layout field, and throws for the first absent child.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutNotificationSreadBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same object as layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout action;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton ivCancel;

  @NonNull
  public final ImageButton ivNext;

  @NonNull
  public final ImageButton ivPause;

  @NonNull
  public final ImageButton ivPrevious;

  /**
   * Always the root view, so it and getRoot refer to one object.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView title;

  private LayoutNotificationSreadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout action, @NonNull ImageView image, @NonNull ImageButton ivCancel,
      @NonNull ImageButton ivNext, @NonNull ImageButton ivPause, @NonNull ImageButton ivPrevious,
      @NonNull RelativeLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.image = image;
    this.ivCancel = ivCancel;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.ivPrevious = ivPrevious;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree; callers add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The addView below throws if attachToParent is
    // true while the parent is null.
    View root = inflater.inflate(R.layout.layout_notification_sread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSreadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if only iv_pause is missing, the checks for action through iv_next pass, iv_pause
    // breaks out, and the message ends in id/iv_pause.
    missingId: {
      id = R.id.action;
      LinearLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageButton ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageButton ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageButton ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageButton ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      // Cast, not looked up, because this field is the root itself; a non-RelativeLayout root
      // throws ClassCastException here before title is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutNotificationSreadBinding((RelativeLayout) rootView, action, image, ivCancel,
          ivNext, ivPause, ivPrevious, layout, title);
    }
    // Reached only through a break, so id is always one of the lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
