/*
 * Holds typed references to the views of the word_store_tab layout: a LinearLayout root with one
 * ImageView and one TextView. Both inflate overloads end in bind. bind looks up each child by id
 * and builds the binding only once both are found, so the public fields are never null after
 * construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * 一系列的ViewBinding,它们持有特定布局文件中每个View的直接引用
 * 使用它们可以避免findViewById() 并且是类型安全的
 */
public final class DalviRixTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHow;

  @NonNull
  public final TextView tvTabInfo;

  private DalviRixTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHow,
      @NonNull TextView tvTabInfo) {
    this.rootView = rootView;
    this.ivHow = ivHow;
    this.tvTabInfo = tvTabInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalviRixTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalviRixTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. parent is
    // still passed so the root takes layout params from it. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.word_store_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalviRixTabBinding bind(@NonNull View rootView) {
    // id 记录当前查找的View，找不到时用于报错
    int id;
    // id is set before each search, so a break leaves it holding the first id not found; iv_how is
    // checked before tv_tab_info.
    missingId: {
      id = R.id.iv_how;
      ImageView ivHow = ViewBindings.findChildViewById(rootView, id);
      if (ivHow == null) {
        break missingId;
      }

      id = R.id.tv_tab_info;
      TextView tvTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DalviRixTabBinding((LinearLayout) rootView, ivHow, tvTabInfo);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
