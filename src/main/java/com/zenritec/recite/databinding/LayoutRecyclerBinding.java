/*
 * Binds layout_recycler, exposing a CollinsRecyclerView, a StatusLayout and a NestedScrollView
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind checks the three
 * children in order and throws naming the first absent id. Otherwise it returns a holder whose
 * fields are all non-null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.CollinsRecyclerView;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollinsRecyclerView exampleRecycler;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final NestedScrollView statusScrollView;

  /**
   * Private, so only bind creates instances, after all three lookups succeed.
   */
  private LayoutRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollinsRecyclerView exampleRecycler, @NonNull StatusLayout statusLayout,
      @NonNull NestedScrollView statusScrollView) {
    this.rootView = rootView;
    this.exampleRecycler = exampleRecycler;
    this.statusLayout = statusLayout;
    this.statusScrollView = statusScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The parent only supplies layout params, and attaching
    // happens in the step below.
    View root = inflater.inflate(R.layout.layout_recycler, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out to the exception code, so the return below runs only when all three
    // children were found.
    missingId: {
      id = R.id.example_recycler;
      CollinsRecyclerView exampleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (exampleRecycler == null) {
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutRecyclerBinding((ConstraintLayout) rootView, exampleRecycler, statusLayout,
          statusScrollView);
    }
    // id names the lookup that broke out. For example, if example_recycler is found but
    // status_layout is not, id is R.id.status_layout and the message ends in
    // package:id/status_layout. status_scroll_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
