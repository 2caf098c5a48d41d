/*
 * Binds the fragment_recycler_word_book_menu_1 layout: a RelativeLayout root with three required
 * children, an AppBarLayout, a RecyclerView and a FixedViewPager. inflate creates the tree, and
 * bind finds the three children by id in that order. It returns a binding only when none is
 * missing.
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

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.viewpager.FixedViewPager;

public final class FragmentRecyclerWordBookMenu1Binding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, matching the cast of the root in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvTabLayout;

  @NonNull
  public final FixedViewPager viewPager;

  private FragmentRecyclerWordBookMenu1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvTabLayout,
      @NonNull FixedViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvTabLayout = rvTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerWordBookMenu1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerWordBookMenu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent. The layout root is needed here for bind,
    // and addView does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_recycler_word_book_menu_1, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerWordBookMenu1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If only view_pager is missing, the first two checks pass, id holds R.id.view_pager when the
    // block is left, and the message names it.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_tab_layout;
      RecyclerView rvTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // R.id.view_pager is also looked up by the word-book binding. Each bind searches only its
      // own root's descendants, so the same id in both layouts does not clash.
      FixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level view is not a RelativeLayout.
      return new FragmentRecyclerWordBookMenu1Binding((RelativeLayout) rootView, appBarLayout,
          rvTabLayout, viewPager);
    }
    // The id becomes a package:id/entry name so the exception shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
