/*
 * Builds or wraps the master_detail_item view tree and keeps typed references to its
 * ConstraintLayout root and three children: an indicator image and two text views. An inflate
 * overload creates the tree and passes it to bind, and bind can also be called on a tree that
 * already exists. bind looks up each child by id in a fixed order and throws as soon as one is
 * missing, so a returned instance always has all fields set.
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

public final class MasterDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMasterDetail;

  private MasterDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView indicator, @NonNull TextView tvDate, @NonNull TextView tvMasterDetail) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvDate = tvDate;
    this.tvMasterDetail = tvMasterDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not the parent, while a
    // non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.master_detail_item, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the first child not
      // found, e.g. indicator present but tv_date absent reports tv_date.
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_master_detail;
      TextView tvMasterDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterDetail == null) {
        break missingId;
      }

      return new MasterDetailItemBinding((ConstraintLayout) rootView, indicator, tvDate,
          tvMasterDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
