/*
 * Holds the root ConstraintLayout and two ImageViews of a banner item inflated from
 * R.layout.item_banner_word_store_book. inflate builds the tree and passes it to bind, which looks
 * up iv_banner and then iv_learn_status. If either is absent, bind throws a NullPointerException
 * naming the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemBannerDalviRixBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivLearnStatus;

  private ItemBannerDalviRixBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner, @NonNull ImageView ivLearnStatus) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivLearnStatus = ivLearnStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerDalviRixBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerDalviRixBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes layout parameters and attaching is left to
    // the explicit addView. That addView throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_word_store_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerDalviRixBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides the message: a layout lacking both views reports iv_banner, because the
    // block exits before iv_learn_status is tried.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_learn_status;
      ImageView ivLearnStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here after both lookups pass.
      return new ItemBannerDalviRixBookBinding((ConstraintLayout) rootView, ivBanner,
          ivLearnStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
