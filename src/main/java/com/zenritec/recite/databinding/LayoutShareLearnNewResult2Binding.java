/*
 * Wraps an inflated share layout whose ConstraintLayout root holds two required children: a
 * SupportLottieAnimationView and a FixedViewPager. Both inflate overloads end in bind. bind is the
 * one place the children are looked up and the instance is built, and the constructor is private,
 * so every instance has passed bind's checks.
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

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;
import com.zenritec.recite.widget.viewpager.FixedViewPager;

/**
 * View Binding for R.layout.layout_share_learn_new_result_2.
 */
public final class LayoutShareLearnNewResult2Binding implements ViewBinding {
  /**
   * The same object bind received, narrowed to ConstraintLayout, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportLottieAnimationView iconLoading;

  @NonNull
  public final FixedViewPager viewPager;

  private LayoutShareLearnNewResult2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SupportLottieAnimationView iconLoading, @NonNull FixedViewPager viewPager) {
    this.rootView = rootView;
    this.iconLoading = iconLoading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareLearnNewResult2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareLearnNewResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching then happens only when asked, and parent must be non-null on
    // that path.
    View root = inflater.inflate(R.layout.layout_share_learn_new_result_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareLearnNewResult2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null leaves the block with id still set. For
    // example, if icon_loading is found but view_pager is not, id is R.id.view_pager when the
    // message is built.
    missingId: {
      id = R.id.icon_loading;
      SupportLottieAnimationView iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new LayoutShareLearnNewResult2Binding((ConstraintLayout) rootView, iconLoading,
          viewPager);
    }
    // getResourceName turns the leftover id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
