/*
 * Binds the layout_notification tree, a RelativeLayout root with an image, a title, an action
 * container and four image buttons, to final fields. Inflate creates the tree and hands it to
 * bind. Bind looks up the children in a fixed order, takes the root itself as the layout field,
 * and throws for the first required child it cannot find.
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

public final class LayoutNotificationBinding implements ViewBinding {
  /**
   * Holds the same object as the public layout field, since bind passes the root for both.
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
   * Refers to the root RelativeLayout itself, not to a child.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView title;

  private LayoutNotificationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout action,
      @NonNull ImageView image, @NonNull ImageButton ivCancel, @NonNull ImageButton ivNext,
      @NonNull ImageButton ivPause, @NonNull ImageButton ivPrevious,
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
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind receives the new root rather than the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are checked in the order action, image, iv_cancel, iv_next, iv_pause, iv_previous,
    // title. With image and title both absent, the error names image.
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

      // Taken from the root rather than searched for among its children, so no id check and no
      // missing-id error can come from this step. It throws ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutNotificationBinding((RelativeLayout) rootView, action, image, ivCancel,
          ivNext, ivPause, ivPrevious, layout, title);
    }
    // The name comes from whichever id was assigned last before the break, so it always matches
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
