/*
 * Binds one row of the helper list. inflate builds the tree from layout_item_helper_list, then
 * bind looks up five descendant views, two ImageViews and three TextViews, and pairs them with the
 * root, which also serves as itemRoot. Lookups run in a fixed order and stop at the first absent
 * ID, which the thrown exception reports.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutItemHelperListBinding implements ViewBinding {
  /**
   * Same object as itemRoot; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMore;

  /**
   * An alias of the root rather than a child, so a listener set here covers the whole row.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvStatus;

  private LayoutItemHelperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMore, @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivType,
      @NonNull TextView tvCreateTime, @NonNull TextView tvFileName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.itemRoot = itemRoot;
    this.ivType = ivType;
    this.tvCreateTime = tvCreateTime;
    this.tvFileName = tvFileName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHelperListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not applied, and a container that
    // later adds the view with addView and no params supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHelperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the row root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_item_helper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHelperListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // Taken by cast between lookups; a wrong root type raises ClassCastException, not the
      // missing-ID error.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutItemHelperListBinding((ConstraintLayout) rootView, imgMore, itemRoot, ivType,
          tvCreateTime, tvFileName, tvStatus);
    }
    // If tv_status were absent while all earlier views exist, id is still R.id.tv_status here, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
