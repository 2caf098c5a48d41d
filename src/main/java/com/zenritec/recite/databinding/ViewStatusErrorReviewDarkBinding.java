/*
 * Gives typed access to the view_status_error_review_dark layout, whose root is a RelativeLayout
 * holding an error icon and three TextViews. inflate builds the tree and passes its root to bind.
 * bind looks up icon_error, sv_desc, tv_close_video and tv_error_retry in that order. It either
 * builds the binding, whose fields are all final, or throws NullPointerException for the first id
 * it cannot find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class ViewStatusErrorReviewDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final TextView svDesc;

  @NonNull
  public final TextView closeVideo;

  @NonNull
  public final TextView errorRetry;

  private ViewStatusErrorReviewDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconError, @NonNull TextView svDesc, @NonNull TextView closeVideo,
      @NonNull TextView errorRetry) {
    this.rootView = rootView;
    this.iconError = iconError;
    this.svDesc = svDesc;
    this.closeVideo = closeVideo;
    this.errorRetry = errorRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusErrorReviewDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusErrorReviewDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the root itself and the parent only supplies
    // layout params. A requested attach follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_status_error_review_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusErrorReviewDarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.icon_error;
      ImageView iconError = rootView.findViewById(id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.sv_desc;
      TextView svDesc = rootView.findViewById(id);
      if (svDesc == null) {
        break missingId;
      }

      id = R.id.tv_close_video;
      TextView closeVideo = rootView.findViewById(id);
      if (closeVideo == null) {
        break missingId;
      }

      id = R.id.tv_error_retry;
      TextView errorRetry = rootView.findViewById(id);
      if (errorRetry == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a RelativeLayout then fails
      // here with ClassCastException.
      return new ViewStatusErrorReviewDarkBinding((RelativeLayout) rootView, iconError, svDesc,
          closeVideo, errorRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
