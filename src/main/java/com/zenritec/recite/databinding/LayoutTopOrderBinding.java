/*
 * Gives typed access to the views of the layout_top_order layout, rooted at a LinearLayout.
 * inflate builds the tree and passes it to bind. bind resolves twelve child ids in a fixed order:
 * emptyView, ll1 and ll2, the eight OrderView fields ov1 to ov8, then root. It throws, naming the
 * first id it fails to find, so a binding exists only when all twelve were found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.OrderView;
import com.zenritec.recite.widget.cliplayout.ClippingRelativeLayout;

public final class LayoutTopOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final OrderView ov1;

  @NonNull
  public final OrderView ov2;

  @NonNull
  public final OrderView ov3;

  @NonNull
  public final OrderView ov4;

  @NonNull
  public final OrderView ov5;

  @NonNull
  public final OrderView ov6;

  @NonNull
  public final OrderView ov7;

  @NonNull
  public final OrderView ov8;

  /**
   * Despite its name, this is a child ClippingRelativeLayout found by the id root, not the
   * binding's root; getRoot returns the LinearLayout in rootView instead.
   */
  @NonNull
  public final ClippingRelativeLayout root;

  /**
   * Private, so every instance comes from bind with all twelve views resolved.
   */
  private LayoutTopOrderBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull OrderView ov1,
      @NonNull OrderView ov2, @NonNull OrderView ov3, @NonNull OrderView ov4,
      @NonNull OrderView ov5, @NonNull OrderView ov6, @NonNull OrderView ov7,
      @NonNull OrderView ov8, @NonNull ClippingRelativeLayout root) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ov1 = ov1;
    this.ov2 = ov2;
    this.ov3 = ov3;
    this.ov4 = ov4;
    this.ov5 = ov5;
    this.ov6 = ov6;
    this.ov7 = ov7;
    this.ov8 = ov8;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container-specific LayoutParams until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the whole inflated tree, unrelated to the field of the same name; parent
    // is used only to derive LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.layout_top_order, parent, false);
    // With attachToParent true, a non-null parent is required, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks here and skips the rest; id keeps the value of that lookup, so with
    // ov_3 and ov_7 both absent the error names ov_3.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ov_1;
      OrderView ov1 = ViewBindings.findChildViewById(rootView, id);
      if (ov1 == null) {
        break missingId;
      }

      id = R.id.ov_2;
      OrderView ov2 = ViewBindings.findChildViewById(rootView, id);
      if (ov2 == null) {
        break missingId;
      }

      id = R.id.ov_3;
      OrderView ov3 = ViewBindings.findChildViewById(rootView, id);
      if (ov3 == null) {
        break missingId;
      }

      id = R.id.ov_4;
      OrderView ov4 = ViewBindings.findChildViewById(rootView, id);
      if (ov4 == null) {
        break missingId;
      }

      id = R.id.ov_5;
      OrderView ov5 = ViewBindings.findChildViewById(rootView, id);
      if (ov5 == null) {
        break missingId;
      }

      id = R.id.ov_6;
      OrderView ov6 = ViewBindings.findChildViewById(rootView, id);
      if (ov6 == null) {
        break missingId;
      }

      id = R.id.ov_7;
      OrderView ov7 = ViewBindings.findChildViewById(rootView, id);
      if (ov7 == null) {
        break missingId;
      }

      id = R.id.ov_8;
      OrderView ov8 = ViewBindings.findChildViewById(rootView, id);
      if (ov8 == null) {
        break missingId;
      }

      // The id root is looked up among the descendants of rootView, so it identifies a nested
      // view; the outer LinearLayout is never matched by this search.
      id = R.id.root;
      ClippingRelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutTopOrderBinding((LinearLayout) rootView, emptyView, ll1, ll2, ov1, ov2, ov3,
          ov4, ov5, ov6, ov7, ov8, root);
    }
    // getResourceName turns the int id into its resource name, so the message shows the layout
    // id's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
