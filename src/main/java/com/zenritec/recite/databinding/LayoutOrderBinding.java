/*
 * Gives callers typed, non-null references to the twelve views of the order layout: two
 * containers, eight OrderViewNew cells and two text views. Unlike the bindings that take an attach
 * flag, inflate needs a parent, inflates the layout straight into it and then binds the parent
 * itself. That makes the parent the root. bind checks each id in a fixed order and stops at the
 * first absent view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.OrderViewNew;

import java.util.Objects;

public final class LayoutOrderBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout class because it is whichever parent was handed to
   * inflate, or whichever view was handed to bind, and getRoot returns exactly that.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout ll1;

  @NonNull
  public final ConstraintLayout ll2;

  /**
   * The eight cells are separate fields, not an array. Their order matches the lookups of ov_1
   * through ov_8 in bind, so code that walks them must list all eight by name.
   */
  @NonNull
  public final OrderViewNew ov1;

  @NonNull
  public final OrderViewNew ov2;

  @NonNull
  public final OrderViewNew ov3;

  @NonNull
  public final OrderViewNew ov4;

  @NonNull
  public final OrderViewNew ov5;

  @NonNull
  public final OrderViewNew ov6;

  @NonNull
  public final OrderViewNew ov7;

  @NonNull
  public final OrderViewNew ov8;

  @NonNull
  public final TextView tvOrderDescribe;

  @NonNull
  public final TextView tvOrderTitle;

  private LayoutOrderBinding(@NonNull View rootView, @NonNull ConstraintLayout ll1,
      @NonNull ConstraintLayout ll2, @NonNull OrderViewNew ov1, @NonNull OrderViewNew ov2,
      @NonNull OrderViewNew ov3, @NonNull OrderViewNew ov4, @NonNull OrderViewNew ov5,
      @NonNull OrderViewNew ov6, @NonNull OrderViewNew ov7, @NonNull OrderViewNew ov8,
      @NonNull TextView tvOrderDescribe, @NonNull TextView tvOrderTitle) {
    this.rootView = rootView;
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
    this.tvOrderDescribe = tvOrderDescribe;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is both attached to it and bound against it. A
    // null fails here with the message "parent" instead of somewhere inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, because a non-null root
    // means attach. The view it returns is discarded, since the binding is built on parent.
    inflater.inflate(R.layout.layout_order, parent);
    // The lookups below run over all of parent's children, so they also cover any views the parent
    // held before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutOrderBinding bind(@NonNull View rootView) {
    // The id is reassigned before every lookup, so after a break it still names the view that was
    // not found.
    int id;
    // Any absent view breaks out of this block to the throw below, and only a complete set reaches
    // the constructor. For example, if ov_3 is missing, ll_1, ll_2, ov_1 and ov_2 are found, id is
    // left at R.id.ov_3, and the error names that id.
    missingId: {
      id = R.id.ll_1;
      ConstraintLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      ConstraintLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ov_1;
      OrderViewNew ov1 = ViewBindings.findChildViewById(rootView, id);
      if (ov1 == null) {
        break missingId;
      }

      id = R.id.ov_2;
      OrderViewNew ov2 = ViewBindings.findChildViewById(rootView, id);
      if (ov2 == null) {
        break missingId;
      }

      id = R.id.ov_3;
      OrderViewNew ov3 = ViewBindings.findChildViewById(rootView, id);
      if (ov3 == null) {
        break missingId;
      }

      id = R.id.ov_4;
      OrderViewNew ov4 = ViewBindings.findChildViewById(rootView, id);
      if (ov4 == null) {
        break missingId;
      }

      id = R.id.ov_5;
      OrderViewNew ov5 = ViewBindings.findChildViewById(rootView, id);
      if (ov5 == null) {
        break missingId;
      }

      id = R.id.ov_6;
      OrderViewNew ov6 = ViewBindings.findChildViewById(rootView, id);
      if (ov6 == null) {
        break missingId;
      }

      id = R.id.ov_7;
      OrderViewNew ov7 = ViewBindings.findChildViewById(rootView, id);
      if (ov7 == null) {
        break missingId;
      }

      id = R.id.ov_8;
      OrderViewNew ov8 = ViewBindings.findChildViewById(rootView, id);
      if (ov8 == null) {
        break missingId;
      }

      id = R.id.tv_order_describe;
      TextView tvOrderDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDescribe == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      return new LayoutOrderBinding(rootView, ll1, ll2, ov1, ov2, ov3, ov4, ov5, ov6, ov7, ov8,
          tvOrderDescribe, tvOrderTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // can be read without looking up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull promise: it never returns a binding with a null field, and
    // the failure appears at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
