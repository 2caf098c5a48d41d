/*
 * Binds the layout_collins_footer_view_min resource: a ConstraintLayout root with an ImageView, a
 * LinearLayout, a TextView and two children typed only as View. The inflate overloads create the
 * tree, and bind finds the five children by id in order before the private constructor stores
 * them. Because vDot and vLine are plain View, any widget type under those ids satisfies the
 * binding. A missing child makes bind throw a NullPointerException that names the id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutCollinsFooterViewMinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTrianlge;

  @NonNull
  public final LinearLayout llMoreContainer;

  @NonNull
  public final TextView tvLookMeaning;

  /**
   * Typed as plain View, so no cast or type requirement applies to whatever widget carries this
   * id.
   */
  @NonNull
  public final View vDot;

  @NonNull
  public final View vLine;

  /**
   * Private, so all five child references are set only after bind has checked each of them.
   */
  private LayoutCollinsFooterViewMinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTrianlge, @NonNull LinearLayout llMoreContainer,
      @NonNull TextView tvLookMeaning, @NonNull View vDot, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgTrianlge = imgTrianlge;
    this.llMoreContainer = llMoreContainer;
    this.tvLookMeaning = tvLookMeaning;
    this.vDot = vDot;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollinsFooterViewMinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollinsFooterViewMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind to use.
    View root = inflater.inflate(R.layout.layout_collins_footer_view_min, parent, false);
    // Passing true here with a null parent would fail at addView, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollinsFooterViewMinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failed one can be reported by name.
    int id;
    // Each lookup first stores its id, so a break leaves id on the failing one; with both v_dot
    // and v_line absent, the message names v_dot, since it is checked first.
    missingId: {
      id = R.id.img_trianlge;
      ImageView imgTrianlge = ViewBindings.findChildViewById(rootView, id);
      if (imgTrianlge == null) {
        break missingId;
      }

      id = R.id.ll_more_container;
      LinearLayout llMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMoreContainer == null) {
        break missingId;
      }

      id = R.id.tv_look_meaning;
      TextView tvLookMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMeaning == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new LayoutCollinsFooterViewMinBinding((ConstraintLayout) rootView, imgTrianlge,
          llMoreContainer, tvLookMeaning, vDot, vLine);
    }
    // Builds the message from the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
