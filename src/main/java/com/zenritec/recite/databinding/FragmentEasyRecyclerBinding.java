/*
 * Binds the fragment_easy_recycler layout to typed fields for two RecyclerViews, a description
 * TextView, a plain guide View and the root ConstraintLayout, which it exposes twice. Inflation
 * and binding of an existing root both funnel into bind. bind resolves each child in turn and
 * throws, naming the first id it cannot find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class FragmentEasyRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the same object as root and getRoot(): bind fills both from its rootView argument, so
   * this is a public alias of the layout root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View vGuideLine;

  private FragmentEasyRecyclerBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMenu, @NonNull TextView tvDescription, @NonNull View vGuideLine) {
    this.root = root;
    this.recycler = recycler;
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.tvDescription = tvDescription;
    this.vGuideLine = vGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEasyRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEasyRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root rather than parent, and bind needs that root.
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_easy_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasyRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast runs before rv_menu is checked, so a root of another type throws
      // ClassCastException even when later children are also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // The first and third arguments are the same cast object, filling root and rootView.
      return new FragmentEasyRecyclerBinding((ConstraintLayout) rootView, recycler, rootView_,
          rvMenu, tvDescription, vGuideLine);
    }
    // The resource name of the id held when the block was left goes into the message, e.g. a
    // missing rv_menu yields "<package>:id/rv_menu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
