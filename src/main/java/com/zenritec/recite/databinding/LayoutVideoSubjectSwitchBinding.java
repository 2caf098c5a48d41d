/*
 * Wraps the inflated video subject switch layout so callers get typed references to its close
 * image, video list, progress text, title text and root frame. Either inflate overload produces
 * the detached root and passes it to bind. bind looks up each child by id in a fixed order, then
 * either builds the binding or throws with the name of the first id it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.InterceptFrameLayout2;

public final class LayoutVideoSubjectSwitchBinding implements ViewBinding {
  @NonNull
  private final InterceptFrameLayout2 rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView videoList;

  /**
   * This is not a separate child: bind sets it to the root view itself, so it and getRoot() return
   * the same object.
   */
  @NonNull
  public final InterceptFrameLayout2 containerLayout;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final AppCompatTextView titleText;

  private LayoutVideoSubjectSwitchBinding(@NonNull InterceptFrameLayout2 rootView,
      @NonNull ImageView closeImage, @NonNull RecyclerView videoList,
      @NonNull InterceptFrameLayout2 containerLayout, @NonNull AppCompatTextView progressText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.videoList = videoList;
    this.containerLayout = containerLayout;
    this.progressText = progressText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public InterceptFrameLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoSubjectSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSubjectSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent,
    // which is what bind needs; parent only supplies the root's layout params. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_video_subject_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSubjectSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.recycler_videos;
      RecyclerView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not an InterceptFrameLayout2 fails
      // here with ClassCastException instead of the missing-view exception.
      InterceptFrameLayout2 containerLayout = (InterceptFrameLayout2) rootView;

      id = R.id.tv_progress;
      AppCompatTextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutVideoSubjectSwitchBinding((InterceptFrameLayout2) rootView, closeImage,
          videoList, containerLayout, progressText, titleText);
    }
    // For example, if img_close is found but recycler_videos is not, id still holds
    // R.id.recycler_videos, so the message names that id and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
