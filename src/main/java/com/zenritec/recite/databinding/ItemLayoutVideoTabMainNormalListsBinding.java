/*
 * Binds item_layout_video_tab_main_normal_lists, a ConstraintLayout root holding one RecyclerView
 * rv. inflate creates the tree without attaching it unless told to. bind finds rv, then stores the
 * root twice: as the private rootView behind getRoot and as the public root field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemLayoutVideoTabMainNormalListsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  private ItemLayoutVideoTabMainNormalListsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.root = root;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutVideoTabMainNormalListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutVideoTabMainNormalListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView. With false, the binding's root
    // stays detached until the caller adds it.
    View root = inflater.inflate(R.layout.item_layout_video_tab_main_normal_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutVideoTabMainNormalListsBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is read by cast, not by lookup, so it can never be the reported missing ID. A
      // root of the wrong class throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // If rv is absent, binding throws a NullPointerException naming R.id.rv.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }

      return new ItemLayoutVideoTabMainNormalListsBinding((ConstraintLayout) rootView, root, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
