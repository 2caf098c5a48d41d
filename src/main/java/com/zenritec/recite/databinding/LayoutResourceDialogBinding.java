/*
 * Binds layout_resource_dialog, exposing a MaxHeightRecyclerView, a DialogContainerView, a title
 * TextView and a divider View under a RelativeLayout root. Both inflate overloads end in bind.
 * bind resolves the four children in order and throws naming the first one missing. The layout
 * root is held in rootLayout, which getRoot returns, while the public rootView field is the child
 * whose id is rootView.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.MaxHeightRecyclerView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class LayoutResourceDialogBinding implements ViewBinding {
  /**
   * Holds the layout root. It is named rootLayout so that the public rootView field can refer to
   * the child with that id.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  /**
   * A child found by R.id.rootView, not the view returned by getRoot.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private LayoutResourceDialogBinding(@NonNull RelativeLayout rootLayout,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull DialogContainerView rootView,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutResourceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. Attaching, when asked for, is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_resource_dialog, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResourceDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the exception code after this block. Only a full pass returns.
    missingId: {
      id = R.id.recycler_view;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Stored in rootView_ because the parameter rootView is still needed for the later lookups
      // and for the cast of the root.
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The parameter, not rootView_, becomes the root here. It must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new LayoutResourceDialogBinding((RelativeLayout) rootView, recyclerView, rootView_,
          tvTitle, viewDivider);
    }
    // id is the first lookup that failed. For example, if recycler_view is present but the
    // rootView child is not, id is R.id.rootView and the message ends in package:id/rootView.
    // tv_title and view_divider are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
