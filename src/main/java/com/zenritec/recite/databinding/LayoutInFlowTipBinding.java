/*
 * Binds layout_in_flow_tip, a LinearLayout with a top arrow image, a bottom arrow image, a
 * TextView under the id img_tip_rect_bg and a close ImageView. inflate builds the tree and bind
 * looks up the four children in a fixed order, throwing on the first one absent. Both arrows are
 * kept as fields, and nothing here chooses which one is visible; callers do that through the
 * fields.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutInFlowTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTipArrowBottom;

  @NonNull
  public final ImageView imgTipArrowTop;

  /**
   * Typed as TextView although its id starts with img; if the layout's view under that id is
   * another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView imgTipRectBg;

  @NonNull
  public final ImageView ivTipInFlowClose;

  private LayoutInFlowTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTipArrowBottom, @NonNull ImageView imgTipArrowTop,
      @NonNull TextView imgTipRectBg, @NonNull ImageView ivTipInFlowClose) {
    this.rootView = rootView;
    this.imgTipArrowBottom = imgTipArrowBottom;
    this.imgTipArrowTop = imgTipArrowTop;
    this.imgTipRectBg = imgTipRectBg;
    this.ivTipInFlowClose = ivTipInFlowClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInFlowTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInFlowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout parameters without attaching; the addView below
    // attaches, and a null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_in_flow_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInFlowTipBinding bind(@NonNull View rootView) {
    int id;
    // Order is bottom arrow, top arrow, rect background, close button; id keeps the first missing
    // one, so with both arrows gone the message names the bottom arrow.
    missingId: {
      id = R.id.img_tip_arrow_bottom;
      ImageView imgTipArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgTipArrowBottom == null) {
        break missingId;
      }

      id = R.id.img_tip_arrow_top;
      ImageView imgTipArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTipArrowTop == null) {
        break missingId;
      }

      id = R.id.img_tip_rect_bg;
      TextView imgTipRectBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTipRectBg == null) {
        break missingId;
      }

      id = R.id.iv_tip_in_flow_close;
      ImageView ivTipInFlowClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipInFlowClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutInFlowTipBinding((LinearLayout) rootView, imgTipArrowBottom, imgTipArrowTop,
          imgTipRectBg, ivTipInFlowClose);
    }
    // Reached only through a break; the resource name of the stored id identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
