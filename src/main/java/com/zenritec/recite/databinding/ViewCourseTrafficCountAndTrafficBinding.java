/*
 * Binds the view_course_traffic_count_and_traffic layout, a LinearLayout root holding two text
 * views, into an object with fixed fields. inflate builds the tree and passes it to bind. bind
 * looks up tv_count and then tv_entrance_course_traffic under the root and fails on the first one
 * that is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ViewCourseTrafficCountAndTrafficBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEntranceCourseTraffic;

  private ViewCourseTrafficCountAndTrafficBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvEntranceCourseTraffic) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvEntranceCourseTraffic = tvEntranceCourseTraffic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseTrafficCountAndTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseTrafficCountAndTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the view is added
    // by hand below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_course_traffic_count_and_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseTrafficCountAndTrafficBinding bind(@NonNull View rootView) {
    int id;
    // If tv_count is missing, the block exits with id still equal to R.id.tv_count, so the error
    // names that view and the second lookup never runs.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_entrance_course_traffic;
      TextView tvEntranceCourseTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceCourseTraffic == null) {
        break missingId;
      }

      return new ViewCourseTrafficCountAndTrafficBinding((LinearLayout) rootView, tvCount,
          tvEntranceCourseTraffic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
