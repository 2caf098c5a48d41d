/*
 * Turns the view tree of the layout_progress resource, whose root must be a FrameLayout, into one
 * object with eight typed child references. inflate expands the layout and passes its root to
 * bind. bind looks up each child by id in declaration order and either builds the object through
 * the private constructor or throws a NullPointerException naming the first id it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.MyProgressBar;
import com.zenritec.recite.widget.SupportLottieAnimationView;

/**
 * Only holds references to loadingContainer, progressContainer and their children; it changes no
 * state, such as visibility, on any of them.
 */
public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's SupportLottieAnimationView, so the view at R.id.icon_loading must be that
   * class or bind fails with a ClassCastException.
   */
  @NonNull
  public final SupportLottieAnimationView iconLoading;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final MyProgressBar progress;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so only bind can create an instance, and only after all eight lookups return non-null
   * views.
   */
  private LayoutProgressBinding(@NonNull FrameLayout rootView,
      @NonNull SupportLottieAnimationView iconLoading,
      @NonNull LinearLayout loadingContainer, @NonNull MyProgressBar progress,
      @NonNull LinearLayout progressContainer, @NonNull TextView tv, @NonNull TextView tvDesc,
      @NonNull TextView tvLoading, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.iconLoading = iconLoading;
    this.loadingContainer = loadingContainer;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.tv = tv;
    this.tvDesc = tvDesc;
    this.tvLoading = tvLoading;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the FrameLayout root is returned rather than parent, and bind can
    // cast it; a non-null parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // If icon_loading is found but loading_container is not, the break leaves id equal to
      // R.id.loading_container, and the message names that resource.
      id = R.id.icon_loading;
      SupportLottieAnimationView iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      MyProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when the root is another class, even if
      // all eight children exist.
      return new LayoutProgressBinding((FrameLayout) rootView, iconLoading, loadingContainer,
          progress, progressContainer, tv, tvDesc, tvLoading, tvProgress);
    }
    // Reached only through a break; getResourceName gives the full resource name of id so the
    // exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
