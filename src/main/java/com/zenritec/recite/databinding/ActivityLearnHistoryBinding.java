/*
 * Wraps the activity_learn_history layout under a RelativeLayout root, exposing its title bar,
 * status views, text views and RecyclerView as typed final fields. inflate creates the views from
 * R.layout.activity_learn_history and delegates to bind. bind checks each id in order and throws
 * with the name of the first missing one, so an instance exists only when every view is present.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityLearnHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View: bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View fitWindowView;

  @NonNull
  public final ConstraintLayout layoutLearnState;

  @NonNull
  public final TextView learnStateCount;

  @NonNull
  public final TextView learnStateDate;

  @NonNull
  public final TextView learnStateResult;

  /**
   * bind sets no adapter or layout manager on it; it only locates the view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityLearnHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull View fitWindowView, @NonNull ConstraintLayout layoutLearnState,
      @NonNull TextView learnStateCount, @NonNull TextView learnStateDate,
      @NonNull TextView learnStateResult, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout statusContainer, @NonNull StatusLayout statusLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fitWindowView = fitWindowView;
    this.layoutLearnState = layoutLearnState;
    this.learnStateCount = learnStateCount;
    this.learnStateDate = learnStateDate;
    this.learnStateResult = learnStateResult;
    this.recyclerView = recyclerView;
    this.statusContainer = statusContainer;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attach set to false so parent can supply layout params. It is
    // attached with addView only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_learn_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw. id is assigned before each lookup, so after a
    // break it names the view that was missing.
    missingId: {
      id = R.id.fit_window_view;
      View fitWindowView = ViewBindings.findChildViewById(rootView, id);
      if (fitWindowView == null) {
        break missingId;
      }

      id = R.id.layout_learn_state;
      ConstraintLayout layoutLearnState = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearnState == null) {
        break missingId;
      }

      id = R.id.learn_state_count;
      TextView learnStateCount = ViewBindings.findChildViewById(rootView, id);
      if (learnStateCount == null) {
        break missingId;
      }

      id = R.id.learn_state_date;
      TextView learnStateDate = ViewBindings.findChildViewById(rootView, id);
      if (learnStateDate == null) {
        break missingId;
      }

      id = R.id.learn_state_result;
      TextView learnStateResult = ViewBindings.findChildViewById(rootView, id);
      if (learnStateResult == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_container;
      RelativeLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a root of another
      // type throws ClassCastException at this point.
      return new ActivityLearnHistoryBinding((RelativeLayout) rootView, fitWindowView,
          layoutLearnState, learnStateCount, learnStateDate, learnStateResult, recyclerView,
          statusContainer, statusLayout, titleBar);
    }
    // For example, if status_layout is absent but the earlier ids are found, id holds
    // R.id.status_layout and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
