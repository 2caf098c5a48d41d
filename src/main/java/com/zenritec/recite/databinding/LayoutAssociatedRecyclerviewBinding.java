/*
 * Binds the associated-content layout: a RelativeLayout root holding five required views, namely a
 * MeaningCardEquityAdLayout, a RecyclerView, two NestedScrollViews and a StatusLayout. Inflation
 * goes through one of the two overloads or starts from an existing root, and every path ends in
 * bind. bind looks the five children up one after another in a fixed order and constructs the
 * binding only when all are present, so every field of a binding instance is set.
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
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutAssociatedRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MeaningCardEquityAdLayout associatedAdLayout;

  @NonNull
  public final RecyclerView exampleRecycler;

  /**
   * Distinct from statusScrollView only by its ID, scroll_view; both are NestedScrollView, so
   * swapping the two IDs in the layout would not be caught by any type check.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final NestedScrollView statusScrollView;

  private LayoutAssociatedRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MeaningCardEquityAdLayout associatedAdLayout,
      @NonNull RecyclerView exampleRecycler, @NonNull NestedScrollView scrollView,
      @NonNull StatusLayout statusLayout, @NonNull NestedScrollView statusScrollView) {
    this.rootView = rootView;
    this.associatedAdLayout = associatedAdLayout;
    this.exampleRecycler = exampleRecycler;
    this.scrollView = scrollView;
    this.statusLayout = statusLayout;
    this.statusScrollView = statusScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssociatedRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssociatedRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout's root; attaching is done separately
    // below so bind still receives that root.
    View root = inflater.inflate(R.layout.layout_associated_recyclerview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssociatedRecyclerviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The search order is associated_ad_layout, example_recycler, scroll_view, status_layout,
    // status_scroll_view. Each lookup overwrites id before searching, so the break leaves it
    // naming the first missing view. For example, with only status_layout absent, the first three
    // lookups succeed and the message names status_layout.
    missingId: {
      id = R.id.associated_ad_layout;
      MeaningCardEquityAdLayout associatedAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (associatedAdLayout == null) {
        break missingId;
      }

      id = R.id.example_recycler;
      RecyclerView exampleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (exampleRecycler == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      // The result of findChildViewById is cast to the declared type on assignment, so a view with
      // this ID but of another class throws ClassCastException here rather than being reported as
      // missing.
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_scroll_view;
      NestedScrollView statusScrollView = ViewBindings.findChildViewById(rootView, id);
      if (statusScrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after all five
      // lookups have succeeded.
      return new LayoutAssociatedRecyclerviewBinding((RelativeLayout) rootView, associatedAdLayout,
          exampleRecycler, scrollView, statusLayout, statusScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
