/*
 * Binds R.layout.layout_common_search_bar, a FrameLayout root with five required children found by
 * id: fl_right_icon_container, iv_clear, search_bar_container, search_bar_edit and tv_cancel. The
 * root is exposed both through getRoot and through the llRootView field. inflate leads to bind,
 * which either returns a holder of final references or throws, naming the first absent id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutCommonSearchBarBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as llRootView, since bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRightIconContainer;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final FrameLayout llRootView;

  @NonNull
  public final RelativeLayout searchBarContainer;

  @NonNull
  public final EditText searchBarEdit;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so every argument comes from bind and is non-null by its checks.
   */
  private LayoutCommonSearchBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRightIconContainer, @NonNull ImageView ivClear,
      @NonNull FrameLayout llRootView, @NonNull RelativeLayout searchBarContainer,
      @NonNull EditText searchBarEdit, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.flRightIconContainer = flRightIconContainer;
    this.ivClear = ivClear;
    this.llRootView = llRootView;
    this.searchBarContainer = searchBarContainer;
    this.searchBarEdit = searchBarEdit;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root; attachToParent true makes addView attach it
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // The steps run in field order: fl_right_icon_container, iv_clear, the root cast,
    // search_bar_container, search_bar_edit, tv_cancel. The first null ends the block with id left
    // on that view's id.
    missingId: {
      id = R.id.fl_right_icon_container;
      FrameLayout flRightIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRightIconContainer == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // llRootView is the root itself, not an id lookup, so there is no null check and id is not
      // updated. Because this cast sits between lookups, a root that is not a FrameLayout fails
      // here with ClassCastException, but only if fl_right_icon_container and iv_clear were found;
      // otherwise the NullPointerException comes first.
      FrameLayout llRootView = (FrameLayout) rootView;

      id = R.id.search_bar_container;
      RelativeLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_edit;
      EditText searchBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEdit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new LayoutCommonSearchBarBinding((FrameLayout) rootView, flRightIconContainer, ivClear,
          llRootView, searchBarContainer, searchBarEdit, tvCancel);
    }
    // For example, if search_bar_edit is absent, id is R.id.search_bar_edit here, tv_cancel is
    // never looked up, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
