/*
 * Binds R.layout.layout_tab_extend_item_hot_res, which has a LinearLayout root, to its ImageView,
 * RecyclerView and TextView children. inflate creates the tree and passes its root to bind, which
 * finds the three children by id and throws a NullPointerException naming the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutTabExtendItemHotResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHotResTitle;

  /**
   * Binding only looks the RecyclerView up; nothing here sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvMaterials;

  @NonNull
  public final TextView tvAllResources;

  private LayoutTabExtendItemHotResBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHotResTitle, @NonNull RecyclerView rvMaterials,
      @NonNull TextView tvAllResources) {
    this.rootView = rootView;
    this.ivHotResTitle = ivHotResTitle;
    this.rvMaterials = rvMaterials;
    this.tvAllResources = tvAllResources;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent, leaving the root detached.
   */
  @NonNull
  public static LayoutTabExtendItemHotResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabExtendItemHotResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not the parent, comes back; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab_extend_item_hot_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutTabExtendItemHotResBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so if rv_materials is absent the error names rv_materials,
      // even when tv_all_resources is absent too.
      id = R.id.iv_hot_res_title;
      ImageView ivHotResTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHotResTitle == null) {
        break missingId;
      }

      id = R.id.rv_materials;
      RecyclerView rvMaterials = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterials == null) {
        break missingId;
      }

      id = R.id.tv_all_resources;
      TextView tvAllResources = ViewBindings.findChildViewById(rootView, id);
      if (tvAllResources == null) {
        break missingId;
      }

      return new LayoutTabExtendItemHotResBinding((LinearLayout) rootView, ivHotResTitle,
          rvMaterials, tvAllResources);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
