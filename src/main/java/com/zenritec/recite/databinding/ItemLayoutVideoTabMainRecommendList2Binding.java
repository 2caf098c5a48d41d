/*
 * Binds item_layout_video_tab_main_recommend_list2, whose whole layout is a single RecyclerView
 * with no ID-bound children. bind casts the root once per field, so getRoot and the public root
 * field return the same RecyclerView.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class ItemLayoutVideoTabMainRecommendList2Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView root;

  private ItemLayoutVideoTabMainRecommendList2Binding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutVideoTabMainRecommendList2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutVideoTabMainRecommendList2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; the parent is optional and only supplies layout params unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_video_tab_main_recommend_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutVideoTabMainRecommendList2Binding bind(@NonNull View rootView) {
    // Rejects null before casting, because a null cast would pass and store null in both fields. A
    // root of any class other than RecyclerView throws ClassCastException at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLayoutVideoTabMainRecommendList2Binding((RecyclerView) rootView,
        (RecyclerView) rootView);
  }
}
