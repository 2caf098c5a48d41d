/*
 * Binds the activity_authorization_management layout: four ConstraintLayout containers and a
 * TitleBar under a LinearLayout root, each held in a public final field. The inflate overloads
 * expand the layout and give its root to bind. bind checks each child ID in turn and throws a
 * NullPointerException for the first one absent; otherwise it hands all five views to the private
 * constructor, so a returned binding has no null fields.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityAuthorizationManagementBinding implements ViewBinding {
  /**
   * Root passed to bind, already cast; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final ConstraintLayout externalStorageContainer;

  @NonNull
  public final ConstraintLayout postNotificationContainer;

  @NonNull
  public final ConstraintLayout recordAudioContainer;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Four parameters share the type ConstraintLayout, so swapped arguments would still compile;
   * their order must match the call in bind.
   */
  private ActivityAuthorizationManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cameraContainer,
      @NonNull ConstraintLayout externalStorageContainer,
      @NonNull ConstraintLayout postNotificationContainer,
      @NonNull ConstraintLayout recordAudioContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.externalStorageContainer = externalStorageContainer;
    this.postNotificationContainer = postNotificationContainer;
    this.recordAudioContainer = recordAudioContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityAuthorizationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the root, while a non-null parent still shapes
    // its layout params; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_authorization_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationManagementBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID left in id.
    int id;
    missingId: {
      // IDs are checked in alphabetical order, so with camera_container and title_bar both absent,
      // the message names camera_container.
      id = R.id.camera_container;
      ConstraintLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.external_storage_container;
      ConstraintLayout externalStorageContainer = ViewBindings.findChildViewById(rootView, id);
      if (externalStorageContainer == null) {
        break missingId;
      }

      id = R.id.post_notification_container;
      ConstraintLayout postNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (postNotificationContainer == null) {
        break missingId;
      }

      id = R.id.record_audio_container;
      ConstraintLayout recordAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // all five children were found.
      return new ActivityAuthorizationManagementBinding((LinearLayout) rootView, cameraContainer,
          externalStorageContainer, postNotificationContainer, recordAudioContainer, titleBar);
    }
    // This is reached only through a break, with id still holding the failed lookup, for example
    // "com.zenritec.recite:id/camera_container".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with only some containers set; the label
    // missingId and the String missingId share a name but live in separate Java namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
