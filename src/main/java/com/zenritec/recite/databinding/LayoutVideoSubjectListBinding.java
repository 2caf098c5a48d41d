/*
 * Binds the layout_video_subject_list layout, which holds a RecyclerView, a FixedSpringView and a
 * StatusLayout under a ConstraintLayout root. The inflate overloads inflate the resource and pass
 * the root to bind. bind resolves the three children in order and constructs the binding only when
 * all three exist. Otherwise it throws with the name of the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.FixedSpringView;

public final class LayoutVideoSubjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FixedSpringView refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  private LayoutVideoSubjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull FixedSpringView refreshLayout,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. With no parent, the root's layout parameters are not resolved and the
    // caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, while the explicit addView below does any
    // attaching. attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.layout_video_subject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSubjectListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // For example, if recycler and refresh_layout are found but status_layout is not, id is left
    // at R.id.status_layout when the block exits.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      FixedSpringView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // Runs only after all three views were found. The root must be a ConstraintLayout or the
      // cast throws.
      return new LayoutVideoSubjectListBinding((ConstraintLayout) rootView, recycler, refreshLayout,
          statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
