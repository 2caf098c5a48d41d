/*
 * Binds the fragment_ugc_example layout, rooted in a ConstraintLayout, to five required children:
 * a LinearLayout, a RecyclerView, a FixedSpringView, a StatusLayout2 and a TextView. inflate
 * creates the tree from the layout and hands it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks each child up in turn and passes all of them to the private constructor,
 * or throws a NullPointerException naming the first id not found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout2;

public final class FragmentUgcExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llExampleTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FixedSpringView springView;

  @NonNull
  public final StatusLayout2 statusLayout;

  @NonNull
  public final TextView tvExampleCount;

  private FragmentUgcExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llExampleTop, @NonNull RecyclerView recyclerView,
      @NonNull FixedSpringView springView, @NonNull StatusLayout2 statusLayout,
      @NonNull TextView tvExampleCount) {
    this.rootView = rootView;
    this.llExampleTop = llExampleTop;
    this.recyclerView = recyclerView;
    this.springView = springView;
    this.statusLayout = statusLayout;
    this.tvExampleCount = tvExampleCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUgcExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUgcExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters to the inflater. addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ugc_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUgcExampleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_example_top;
      LinearLayout llExampleTop = ViewBindings.findChildViewById(rootView, id);
      if (llExampleTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spring_view;
      FixedSpringView springView = ViewBindings.findChildViewById(rootView, id);
      if (springView == null) {
        break missingId;
      }

      // This uses the same R.id.status_layout as the teaching-preload binding, but here the result
      // is assigned to StatusLayout2. The view's class comes from each layout, and a mismatch
      // throws ClassCastException at this assignment rather than the missing-view error.
      id = R.id.status_layout;
      StatusLayout2 statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_example_count;
      TextView tvExampleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleCount == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentUgcExampleBinding((ConstraintLayout) rootView, llExampleTop, recyclerView,
          springView, statusLayout, tvExampleCount);
    }
    // For example, if only tv_example_count is absent, all four earlier lookups succeed, and the
    // message ends in id/tv_example_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
