/*
 * Binds the share-group layout, a title, an extra text and a RecyclerView, to typed fields.
 * inflate creates the view tree and passes the root to bind, which finds each child by ID in a
 * fixed order and fails fast on the first one it cannot find. getRoot returns the same root view
 * that was bound.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutShareGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView groupRecycler;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvTitle;

  private LayoutShareGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupRecycler, @NonNull TextView tvExtra, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupRecycler = groupRecycler;
    this.tvExtra = tvExtra;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to the parent afterwards,
    // so a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_share_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order group_recycler, tv_extra, tv_title. Reaching the exception means id
    // holds the first ID in that order whose view is absent.
    missingId: {
      id = R.id.group_recycler;
      RecyclerView groupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycler == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose top view is not a ConstraintLayout
      // fails with ClassCastException here even when all three children were found.
      return new LayoutShareGroupBinding((ConstraintLayout) rootView, groupRecycler, tvExtra,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
