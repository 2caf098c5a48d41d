/*
 * Holds typed references to the views of the activity_word_store layout, so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree and end in bind, and
 * bind can also wrap a tree that was inflated elsewhere. bind looks up six ids in a fixed order
 * and throws on the first one that is absent. The finished object keeps the root and every child
 * in final fields, so these references stay fixed for the object's life.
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
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.viewpager.NoHorizontalScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityDalviRixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SmartTabLayout tab;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final NoHorizontalScrollViewPager viewpager;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument
   * was found.
   */
  private ActivityDalviRixBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull StatusLayout statusLayout, @NonNull SmartTabLayout tab, @NonNull TitleBar title,
      @NonNull View vGuideLine, @NonNull NoHorizontalScrollViewPager viewpager) {
    this.rootView = rootView;
    this.divider = divider;
    this.statusLayout = statusLayout;
    this.tab = tab;
    this.title = title;
    this.vGuideLine = vGuideLine;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDalviRixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDalviRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the parent only supplies
    // layout params here and the add happens in the next step. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_word_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDalviRixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // first missing view in this order: divider, status_layout, tab, title, v_guide_line,
    // viewpager.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      SmartTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoHorizontalScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDalviRixBinding((ConstraintLayout) rootView, divider, statusLayout, tab,
          title, vGuideLine, viewpager);
    }
    // Converts id into its resource name, e.g. "com.zenritec.recite:id/v_guide_line", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
