/*
 * Wraps the layout_inspiration_order tree: a LinearLayout root whose one looked-up child is
 * orderRecycler, a RecyclerView. inflate creates the views and hands them to bind. bind finds the
 * recycler, casts the root and stores that one instance twice, as the private root that getRoot
 * returns and as the public rootView field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutInspirationOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView orderRecycler;

  /**
   * Holds the same LinearLayout instance as root; both are set from the single cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  private LayoutInspirationOrderBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView orderRecycler, @NonNull LinearLayout rootView) {
    this.root = root;
    this.orderRecycler = orderRecycler;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutInspirationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspirationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_inspiration_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspirationOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.order_recycler;
      // findChildViewById searches the children of rootView, so the recycler must sit below the
      // root; an id on the root itself does not match.
      RecyclerView orderRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.order_recycler);
      if (orderRecycler == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      // Both root arguments are the one cast instance, so root and rootView stay identical for the
      // life of the binding.
      return new LayoutInspirationOrderBinding(rootLayout, orderRecycler, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
