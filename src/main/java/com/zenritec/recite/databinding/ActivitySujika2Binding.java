/*
 * Keeps direct, typed references to the views of the activity_sujika_2 layout so callers skip
 * repeated id lookups. The inflate methods build the view tree from that layout and hand its root
 * to bind, which can also be called alone on a tree inflated elsewhere. bind finds each required
 * child by id and passes them all to the private constructor, so a binding exists only when every
 * view was found. The first missing view stops the lookups and raises an error naming its id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenritec.recite.R;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot without knowing
 * this class; every public field is final and set once by the constructor.
 */
public final class ActivitySujika2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout backGroundContainer;

  @NonNull
  public final ConstraintLayout clColl;

  @NonNull
  public final ConstraintLayout clSection1;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView definitionText;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final ImageView ivSection2;

  @NonNull
  public final TextView pronunciationText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View vPlaceHolder;

  @NonNull
  public final View viewGuideLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which calls this after all fourteen lookups have
   * returned a view.
   */
  private ActivitySujika2Binding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout backGroundContainer, @NonNull ConstraintLayout clColl,
      @NonNull ConstraintLayout clSection1, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView definitionText, @NonNull TextView exampleText, @NonNull ImageView ivSection2,
      @NonNull TextView pronunciationText, @NonNull TabLayout tabLayout, @NonNull TextView tvWord,
      @NonNull View vPlaceHolder, @NonNull View viewGuideLine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backGroundContainer = backGroundContainer;
    this.clColl = clColl;
    this.clSection1 = clSection1;
    this.collapsingToolbar = collapsingToolbar;
    this.definitionText = definitionText;
    this.exampleText = exampleText;
    this.ivSection2 = ivSection2;
    this.pronunciationText = pronunciationText;
    this.tabLayout = tabLayout;
    this.tvWord = tvWord;
    this.vPlaceHolder = vPlaceHolder;
    this.viewGuideLine = viewGuideLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySujika2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are dropped until it is placed in some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySujika2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachToRoot
    // stays false and the view is added by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_sujika_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySujika2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw with id still holding the failing view's id.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first is reported;
      // a layout lacking both tabLayout and viewPager reports tabLayout.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_ground_container;
      FrameLayout backGroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backGroundContainer == null) {
        break missingId;
      }

      id = R.id.cl_coll;
      ConstraintLayout clColl = ViewBindings.findChildViewById(rootView, id);
      if (clColl == null) {
        break missingId;
      }

      id = R.id.cl_section1;
      ConstraintLayout clSection1 = ViewBindings.findChildViewById(rootView, id);
      if (clSection1 == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.definitionText;
      TextView definitionText = ViewBindings.findChildViewById(rootView, id);
      if (definitionText == null) {
        break missingId;
      }

      id = R.id.exampleText;
      TextView exampleText = ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.iv_section2;
      ImageView ivSection2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSection2 == null) {
        break missingId;
      }

      id = R.id.pronunciationText;
      TextView pronunciationText = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.v_place_holder;
      View vPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceHolder == null) {
        break missingId;
      }

      id = R.id.view_guide_line;
      View viewGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view message.
      return new ActivitySujika2Binding((ConstraintLayout) rootView, appbar, backGroundContainer,
          clColl, clSection1, collapsingToolbar, definitionText, exampleText, ivSection2,
          pronunciationText, tabLayout, tvWord, vPlaceHolder, viewGuideLine, viewPager);
    }
    // Converts the numeric id into its readable package:type/entry name for the message; this is
    // reached only through a break, so id is always assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
