/*
 * Holds the views of the item_menu_lv3 layout: a LinearLayout root, two divider Views (dividerL
 * and dividerR), a SimpleDraweeView named ivSourceLabel, and a SourceTabViewLV3. Construction runs
 * inflate() then bind(), or bind() alone on an existing tree. bind() checks the four children in
 * order and builds the object only after all are found, so no field is null.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.SourceTabViewLV3;

public final class ItemMenuLv3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dividerL and dividerR use distinct ids, R.id.dividerL and R.id.dividerR, and both must be
   * present.
   */
  @NonNull
  public final View dividerL;

  @NonNull
  public final View dividerR;

  @NonNull
  public final SimpleDraweeView ivSourceLabel;

  @NonNull
  public final SourceTabViewLV3 sourceTabView;

  private ItemMenuLv3Binding(@NonNull LinearLayout rootView, @NonNull View dividerL,
      @NonNull View dividerR, @NonNull SimpleDraweeView ivSourceLabel,
      @NonNull SourceTabViewLV3 sourceTabView) {
    this.rootView = rootView;
    this.dividerL = dividerL;
    this.dividerR = dividerR;
    this.ivSourceLabel = ivSourceLabel;
    this.sourceTabView = sourceTabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuLv3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLv3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToRoot false, so it returns the layout's own root
    // rather than the parent, which is what bind() expects.
    View root = inflater.inflate(R.layout.item_menu_lv3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuLv3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With four lookups, id ends as whichever check failed first. If dividerL is found but
      // dividerR is not, the message names dividerR.
      id = R.id.dividerL;
      View dividerL = ViewBindings.findChildViewById(rootView, id);
      if (dividerL == null) {
        break missingId;
      }

      id = R.id.dividerR;
      View dividerR = ViewBindings.findChildViewById(rootView, id);
      if (dividerR == null) {
        break missingId;
      }

      id = R.id.iv_source_label;
      SimpleDraweeView ivSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceLabel == null) {
        break missingId;
      }

      id = R.id.source_tab_view;
      // The view under R.id.source_tab_view is assigned as a SourceTabViewLV3. A different class
      // under that id throws ClassCastException at this assignment.
      SourceTabViewLV3 sourceTabView = ViewBindings.findChildViewById(rootView, id);
      if (sourceTabView == null) {
        break missingId;
      }

      // The lookups above do not check the root's type. A non-LinearLayout root therefore throws
      // ClassCastException here, only after all four children are found.
      return new ItemMenuLv3Binding((LinearLayout) rootView, dividerL, dividerR, ivSourceLabel,
          sourceTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
