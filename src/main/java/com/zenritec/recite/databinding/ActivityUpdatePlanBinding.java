/*
 * Binds the activity_update_plan layout, a RelativeLayout holding a SmartTabLayout, a
 * FixedViewPager, a FrameLayout, a TitleBar and a plain divider View, to final typed fields. Both
 * inflate overloads end in bind. bind looks up all five required children by id and hands them to
 * the private constructor, and getRoot returns the stored root. A binding either holds every child
 * or is never created, because bind throws at the first id it cannot find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.viewpager.FixedViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityUpdatePlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SmartTabLayout tabView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FixedViewPager viewpager;

  private ActivityUpdatePlanBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull FrameLayout fragmentContainer, @NonNull SmartTabLayout tabView,
      @NonNull TitleBar titleBar, @NonNull FixedViewPager viewpager) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.tabView = tabView;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent layout params until a caller
    // adds the root to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done by addView, so bind receives the
    // RelativeLayout root and not parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_update_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById is generic, so its result takes the type of the local it is assigned to.
      // A view with this id but of an unrelated class fails with ClassCastException here rather
      // than coming back as null.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tab_view;
      SmartTabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FixedViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Only after all five lookups
      // succeed does any other root type throw ClassCastException.
      return new ActivityUpdatePlanBinding((RelativeLayout) rootView, divider, fragmentContainer,
          tabView, titleBar, viewpager);
    }
    // id still holds the last value assigned before the break, e.g. R.id.tab_view if divider and
    // fragment_container were found but tab_view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
