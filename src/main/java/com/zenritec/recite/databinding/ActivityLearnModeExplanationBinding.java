/*
 * Holds typed references to the views of the learn-mode explanation layout: a TabLayout, a
 * TitleBar, a plain guide view and a ViewPager2. Both inflate overloads build the layout and pass
 * its root to bind. bind resolves each child by id and throws if any is absent, and it can also be
 * called on a view tree inflated elsewhere. The fields are final and set once, so the object just
 * mirrors that one view tree.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityLearnModeExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View vGuideView;

  @NonNull
  public final ViewPager2 vp;

  private ActivityLearnModeExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull View vGuideView,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.vGuideView = vGuideView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnModeExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnModeExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the new layout itself rather than the parent, while a
    // non-null parent still supplies layout params. Attaching is done by hand below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_learn_mode_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnModeExplanationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves the failing id there. If both
    // tab_layout and vp were absent, only tab_layout would be named.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_guide_view;
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityLearnModeExplanationBinding((ConstraintLayout) rootView, tabLayout,
          titleBar, vGuideView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
