/*
 * Binds a layout_video_subject_item_horizontal view to typed fields. The fields are a content
 * ConstraintLayout, a SimpleDraweeView cover, and four TextViews. The inflate methods produce the
 * view and bind resolves it. bind checks the six children one at a time and keeps the current id
 * in a local variable. It either returns a fully populated instance or throws with the name of the
 * first id it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutVideoSubjectItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SimpleDraweeView subjectCover;

  @NonNull
  public final TextView subjectTitle;

  @NonNull
  public final TextView tvKeyPoint;

  @NonNull
  public final TextView tvLearnStatus;

  @NonNull
  public final TextView tvProcess;

  private LayoutVideoSubjectItemHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SimpleDraweeView subjectCover,
      @NonNull TextView subjectTitle, @NonNull TextView tvKeyPoint, @NonNull TextView tvLearnStatus,
      @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.subjectCover = subjectCover;
    this.subjectTitle = subjectTitle;
    this.tvKeyPoint = tvKeyPoint;
    this.tvLearnStatus = tvLearnStatus;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoSubjectItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The result is detached, and its root has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSubjectItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. parent only shapes the root's layout parameters, and
    // attaching happens through addView when attachToParent is true. In that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_video_subject_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSubjectItemHorizontalBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return statement to the error path below, carrying the id
    // that failed. For example, if tv_key_point is absent, the error names tv_key_point, and
    // tv_learn_status and tv_process go unchecked.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.subject_cover;
      SimpleDraweeView subjectCover = ViewBindings.findChildViewById(rootView, id);
      if (subjectCover == null) {
        break missingId;
      }

      id = R.id.subject_title;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_key_point;
      TextView tvKeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyPoint == null) {
        break missingId;
      }

      id = R.id.tv_learn_status;
      TextView tvLearnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnStatus == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      // Only reachable once all six lookups found their views. The cast means bind accepts only a
      // ConstraintLayout root.
      return new LayoutVideoSubjectItemHorizontalBinding((ConstraintLayout) rootView, contentLayout,
          subjectCover, subjectTitle, tvKeyPoint, tvLearnStatus, tvProcess);
    }
    // The local String reuses the label's name without clashing, because Java keeps labels in a
    // separate namespace. The message carries the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
