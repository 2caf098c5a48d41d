/*
 * Wraps the layout_real_question_content layout so callers get typed references to its recycler,
 * SpringView, StatusLayout, status scroll view and count view instead of repeated id lookups. Both
 * inflate overloads end in bind. bind resolves the five required children in a fixed order and
 * then either builds the holder or throws an exception naming the first id it could not find. The
 * one-argument inflate returns a detached root. The three-argument form adds the root to the
 * parent only after inflation and only when asked to.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.CourseTrafficCountView;
import com.zenritec.recite.widget.StatusLayout;
import com.liaoinstan.springview.widget.SpringView;

public final class LayoutRealQuestionContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final SpringView springView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final NestedScrollView statusScrollView;

  @NonNull
  public final CourseTrafficCountView tvCount;

  /**
   * Private, so instances come only from bind, which constructs one only after all five lookups
   * returned non-null views.
   */
  private LayoutRealQuestionContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contentRecycler, @NonNull SpringView springView,
      @NonNull StatusLayout statusLayout, @NonNull NestedScrollView statusScrollView,
      @NonNull CourseTrafficCountView tvCount) {
    this.rootView = rootView;
    this.contentRecycler = contentRecycler;
    this.springView = springView;
    this.statusLayout = statusLayout;
    this.statusScrollView = statusScrollView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealQuestionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so both cases go through the same bind path.
    View root = inflater.inflate(R.layout.layout_real_question_content, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealQuestionContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it. Only a pass in
    // which every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.content_recycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.spring_view;
      SpringView springView = ViewBindings.findChildViewById(rootView, id);
      if (springView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_scroll_view;
      NestedScrollView statusScrollView = ViewBindings.findChildViewById(rootView, id);
      if (statusScrollView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CourseTrafficCountView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a RelativeLayout, for
      // example when bind is handed a child view instead of the layout root.
      return new LayoutRealQuestionContentBinding((RelativeLayout) rootView, contentRecycler,
          springView, statusLayout, statusScrollView, tvCount);
    }
    // Reached only through a break, so id holds the first missing view. For example, if
    // content_recycler is found but spring_view is not, id is R.id.spring_view and the message
    // ends in a name of the form package:id/spring_view. status_layout and later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
