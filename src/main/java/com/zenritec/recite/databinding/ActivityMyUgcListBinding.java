/*
 * Ties the activity_my_ugc_list layout to typed fields for a top bar, a SmartTabLayout, an image
 * and a FixedViewPager. inflate reads the layout and hands the root to bind. bind looks up each of
 * the four views by id and builds one instance holding them and the root. If any view is absent,
 * no instance is built and an exception names the missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.viewpager.FixedViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityMyUgcListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout llTopLayout;

  @NonNull
  public final SmartTabLayout smartTabLayout;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final FixedViewPager viewpager;

  /**
   * Only bind calls this, so every field is set to a view that was found.
   */
  private ActivityMyUgcListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout llTopLayout, @NonNull SmartTabLayout smartTabLayout,
      @NonNull ImageView topLeftImage, @NonNull FixedViewPager viewpager) {
    this.rootView = rootView;
    this.llTopLayout = llTopLayout;
    this.smartTabLayout = smartTabLayout;
    this.topLeftImage = topLeftImage;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUgcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUgcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only shapes layout params.
    // attachToParent then adds the root itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_ugc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyUgcListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run ll_top_layout, smart_tab_layout, top_left_image, viewpager. id is set before
    // each one, so after a break it names the first view not found, and later views are not
    // checked.
    missingId: {
      id = R.id.ll_top_layout;
      RelativeLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.smart_tab_layout;
      SmartTabLayout smartTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartTabLayout == null) {
        break missingId;
      }

      id = R.id.top_left_image;
      ImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FixedViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new ActivityMyUgcListBinding((ConstraintLayout) rootView, llTopLayout, smartTabLayout,
          topLeftImage, viewpager);
    }
    // Converts the failed id to its resource name so the exception message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
