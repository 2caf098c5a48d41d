/*
 * Builds typed references to the views of the layout_create_plan_2 layout so callers need no
 * further ID lookups. Both inflate methods create the view tree from that layout and pass its root
 * to bind. bind finds six required child views by ID and stores them, with the root, in final
 * fields, so every field of an instance is non-null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.OrderLayout;
import com.zenritec.recite.widget.ReciteCountLayout;
import com.zenritec.recite.widget.TitleBar;

public final class LayoutCreatePlan2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BtnTextView confirm;

  @NonNull
  public final OrderLayout layoutOrder;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final ReciteCountLayout reciteCount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutCreatePlan2Binding(@NonNull RelativeLayout rootView, @NonNull BtnTextView confirm,
      @NonNull OrderLayout layoutOrder, @NonNull NestedScrollView nestScrollView,
      @NonNull ReciteCountLayout reciteCount, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.layoutOrder = layoutOrder;
    this.nestScrollView = nestScrollView;
    this.reciteCount = reciteCount;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePlan2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the new root has no parent and the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePlan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true returns the parent rather
    // than the new root that bind needs. Precondition: parent must not be null when attachToParent
    // is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_create_plan_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePlan2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that failed.
    // The checks run in a fixed order and stop at the first gap, so only one missing view is
    // reported per call.
    missingId: {
      id = R.id.confirm;
      BtnTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.layout_order;
      OrderLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.recite_count;
      ReciteCountLayout reciteCount = ViewBindings.findChildViewById(rootView, id);
      if (reciteCount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed in is a RelativeLayout.
      return new LayoutCreatePlan2Binding((RelativeLayout) rootView, confirm, layoutOrder,
          nestScrollView, reciteCount, titleBar, tvTitle);
    }
    // Example: if confirm is found but layout_order is not, id holds R.id.layout_order and the
    // message ends with id/layout_order. getResourceName throws Resources.NotFoundException
    // instead if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
