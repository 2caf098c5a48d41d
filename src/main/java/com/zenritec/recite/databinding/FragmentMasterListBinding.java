/*
 * Holds typed references to the six required child views of the fragment_master_list layout, whose
 * root is a RelativeLayout. Both inflate methods lead into bind, which resolves each child by ID
 * in order and builds the binding only when all six are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.EmptyLayout;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.WordToolsLayout;
import com.zenritec.recite.widget.indexbar.IndexBarView;

public final class FragmentMasterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout empty;

  @NonNull
  public final IndexBarView indexBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A separate RelativeLayout found below the root, not the root itself, which is held privately
   * and returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final WordOperateLayout rlOperate;

  @NonNull
  public final WordToolsLayout wordToolsLayout;

  private FragmentMasterListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout empty,
      @NonNull IndexBarView indexBar, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlContainer, @NonNull WordOperateLayout rlOperate,
      @NonNull WordToolsLayout wordToolsLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.indexBar = indexBar;
    this.recycler = recycler;
    this.rlContainer = rlContainer;
    this.rlOperate = rlOperate;
    this.wordToolsLayout = wordToolsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new layout root, which bind
    // expects, while the parent only supplies layout parameters. Calling with attachToParent true
    // and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_master_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit. Each break skips the constructor
    // and lands on the throw below, with id still set to the view that was not found.
    missingId: {
      id = R.id.empty;
      EmptyLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBarView indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_operate;
      WordOperateLayout rlOperate = ViewBindings.findChildViewById(rootView, id);
      if (rlOperate == null) {
        break missingId;
      }

      id = R.id.word_tools_layout;
      WordToolsLayout wordToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordToolsLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even when all
      // six children were found.
      return new FragmentMasterListBinding((RelativeLayout) rootView, empty, indexBar, recycler,
          rlContainer, rlOperate, wordToolsLayout);
    }
    // If the recycler were absent, the message would be the fixed prefix followed by a resource
    // name ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
