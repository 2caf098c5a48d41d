/*
 * Binds layout_smart_root_fragment, a ConstraintLayout root holding a SmartRootRecyclerView, a
 * StatusLayout and a NestedScrollView. The inflate overloads create the tree and delegate to bind.
 * bind resolves the three ids in a fixed order and fails fast on the first one absent. Fields are
 * final and set once by the private constructor.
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
import com.zenritec.recite.ui.learnnew.learn.fragment.view.SmartRootRecyclerView;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutSmartRootFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRootRecyclerView exampleRecycler;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final NestedScrollView statusScrollView;

  private LayoutSmartRootFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRootRecyclerView exampleRecycler, @NonNull StatusLayout statusLayout,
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
  public static LayoutSmartRootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's XML layout params are not applied; use the three-argument
    // form when a real container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartRootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated ConstraintLayout rather than the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.layout_smart_root_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartRootFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for which id is reported: if both example_recycler and status_layout
      // are missing, the error names example_recycler.
      id = R.id.example_recycler;
      SmartRootRecyclerView exampleRecycler = ViewBindings.findChildViewById(rootView, id);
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

      // Requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutSmartRootFragmentBinding((ConstraintLayout) rootView, exampleRecycler,
          statusLayout, statusScrollView);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into its readable
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
