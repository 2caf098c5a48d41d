/*
 * Binds the meaning card layout: a CoordinatorLayout root with an app bar, a tab strip and pager,
 * a tab-order menu icon, a network status view and two ViewStub placeholders. bind finds all eight
 * by ID in a fixed order and throws with the first missing one's resource name. The inflate
 * methods inflate the layout detached, attach it on request, and pass the root to bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.MeaningCardNetStatusView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class LayoutMeaningCard2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView imgTabOrderMenu;

  /**
   * Holds the ViewStub placeholder itself. A ViewStub replaces itself in the hierarchy when
   * inflated, so this field keeps pointing at the stub, not at the view that takes its place.
   */
  @NonNull
  public final ViewStub llNetErrorContainer;

  /**
   * Like the error container, this is a ViewStub that stays referenced here after it is inflated.
   */
  @NonNull
  public final ViewStub llNetLoadingContainer;

  @NonNull
  public final LinearLayout llTabLayoutContainer;

  @NonNull
  public final MeaningCardNetStatusView netStatus;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabPager;

  private LayoutMeaningCard2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView imgTabOrderMenu,
      @NonNull ViewStub llNetErrorContainer, @NonNull ViewStub llNetLoadingContainer,
      @NonNull LinearLayout llTabLayoutContainer, @NonNull MeaningCardNetStatusView netStatus,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 tabPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgTabOrderMenu = imgTabOrderMenu;
    this.llNetErrorContainer = llNetErrorContainer;
    this.llNetLoadingContainer = llNetLoadingContainer;
    this.llTabLayoutContainer = llTabLayoutContainer;
    this.netStatus = netStatus;
    this.tabLayout = tabLayout;
    this.tabPager = tabPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeaningCard2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Checks run appbar, img_tab_order_menu, ll_net_error_container, ll_net_loading_container,
    // ll_tab_layout_container, net_status, tab_layout, tab_pager. If both stubs and tab_pager are
    // missing, the error names ll_net_error_container.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.img_tab_order_menu;
      ImageView imgTabOrderMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgTabOrderMenu == null) {
        break missingId;
      }

      id = R.id.ll_net_error_container;
      // A stub is only found while it is still in the hierarchy, so bind must run before either
      // stub is inflated; after that, its ID no longer resolves to a ViewStub.
      ViewStub llNetErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNetErrorContainer == null) {
        break missingId;
      }

      id = R.id.ll_net_loading_container;
      ViewStub llNetLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNetLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout_container;
      LinearLayout llTabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.net_status;
      MeaningCardNetStatusView netStatus = ViewBindings.findChildViewById(rootView, id);
      if (netStatus == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_pager;
      ViewPager2 tabPager = ViewBindings.findChildViewById(rootView, id);
      if (tabPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a CoordinatorLayout.
      return new LayoutMeaningCard2Binding((CoordinatorLayout) rootView, appbar, imgTabOrderMenu,
          llNetErrorContainer, llNetLoadingContainer, llTabLayoutContainer, netStatus, tabLayout,
          tabPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMeaningCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeaningCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a parent supplies LayoutParams while returning the layout's own
    // root. attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_meaning_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
