/*
 * Holds the views of layout_simple_ragment_inspiration, whose root is a NestedScrollView, and
 * checks on creation that its three named children exist. inflate builds the tree and passes its
 * root to bind. bind looks up each id in order, then either returns a binding whose fields are all
 * non-null or throws naming the first id it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutSimpleRagmentInspirationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat inspirationContainer;

  @NonNull
  public final ConstraintLayout simpleInspirationRootContainer;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Only bind calls this, and only after all three lookups have succeeded.
   */
  private LayoutSimpleRagmentInspirationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat inspirationContainer,
      @NonNull ConstraintLayout simpleInspirationRootContainer,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.inspirationContainer = inspirationContainer;
    this.simpleInspirationRootContainer = simpleInspirationRootContainer;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleRagmentInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleRagmentInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new NestedScrollView; any attaching is
    // done by hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_ragment_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleRagmentInspirationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, skipping the
    // return.
    missingId: {
      id = R.id.inspiration_container;
      LinearLayoutCompat inspirationContainer = ViewBindings.findChildViewById(rootView, id);
      if (inspirationContainer == null) {
        break missingId;
      }

      id = R.id.simple_inspiration_root_container;
      // Also found only among descendants of rootView, so giving the scroll view itself this id
      // would not satisfy the lookup.
      ConstraintLayout simpleInspirationRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (simpleInspirationRootContainer == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // NestedScrollView.
      return new LayoutSimpleRagmentInspirationBinding((NestedScrollView) rootView,
          inspirationContainer, simpleInspirationRootContainer, statusLayout);
    }
    // For example, when status_layout is absent, id equals R.id.status_layout, and the exception
    // text ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
