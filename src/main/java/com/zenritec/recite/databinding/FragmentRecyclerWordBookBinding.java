/*
 * Binds the fragment_recycler_word_book layout to typed references for nine required children held
 * under a ConstraintLayout root. inflate creates the tree and hands its root to bind. bind looks
 * the children up one at a time in a fixed order and builds the binding only if all are found.
 * Otherwise it throws with the name of the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.viewpager.FixedViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentRecyclerWordBookBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the inflated root, so the layout's top-level
   * view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final SmartTabLayout rvMenu;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final FixedViewPager viewPager;

  @NonNull
  public final BridgeWebView webView;

  /**
   * Private, so every instance comes from bind with all ten views already checked for null.
   */
  private FragmentRecyclerWordBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BannerViewPager bannerView,
      @NonNull SmartTabLayout rvMenu, @NonNull StatusLayout statusLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvSearch, @NonNull View vGuideLine,
      @NonNull FixedViewPager viewPager, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerView = bannerView;
    this.rvMenu = rvMenu;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.tvSearch = tvSearch;
    this.vGuideLine = vGuideLine;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not applied until it is placed in a
   * container.
   */
  @NonNull
  public static FragmentRecyclerWordBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerWordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than the layout root.
    // Passing false keeps bind working on the right view whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_recycler_word_book, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerWordBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // appbar is checked first, so a layout missing both appbar and web_view reports only appbar.
    // Each field's declared type must match the view in the layout: findChildViewById returns its
    // result unchecked, so a mismatch shows up as ClassCastException at the assignment.
    missingId: {
      id = R.id.appbar;
      // Only descendants of rootView are searched, so ids reused in other layouts do not
      // interfere.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      SmartTabLayout rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.web_view;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentRecyclerWordBookBinding((ConstraintLayout) rootView, appbar, bannerView,
          rvMenu, statusLayout, titleBar, tvSearch, vGuideLine, viewPager, webView);
    }
    // getResourceName maps the id back to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
