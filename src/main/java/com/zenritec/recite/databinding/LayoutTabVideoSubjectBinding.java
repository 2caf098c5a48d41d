/*
 * Binds seven views of a ConstraintLayout-rooted layout, among them a SmartTabLayout and a
 * FixedViewPager, to typed non-null fields. The inflate overloads inflate the layout, optionally
 * add it to the given parent, and pass the root to bind. bind resolves the children one by one in
 * a fixed order, overwriting id before each lookup, and returns a binding only when all seven
 * exist; the first absent one ends the search and its name goes into the thrown
 * NullPointerException.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportImageView;
import com.zenritec.recite.widget.viewpager.FixedViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class LayoutTabVideoSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportImageView bgHeader;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final SmartTabLayout tab;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final FixedViewPager viewpager;

  private LayoutTabVideoSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportImageView bgHeader, @NonNull ImageView imgHistory,
      @NonNull ConstraintLayout layoutTop, @NonNull SmartTabLayout tab, @NonNull TextView title,
      @NonNull ImageView titleBack, @NonNull FixedViewPager viewpager) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.imgHistory = imgHistory;
    this.layoutTop = layoutTop;
    this.tab = tab;
    this.title = title;
    this.titleBack = titleBack;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabVideoSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabVideoSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so its return value is always this layout's root; the
    // optional addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_video_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabVideoSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_header;
      SupportImageView bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      // layoutTop is typed as ConstraintLayout, so the view with this id must be that class or a
      // subclass, otherwise the assignment from the generic lookup throws ClassCastException.
      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tab;
      SmartTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // Order decides the report: if only title and viewpager are absent, the block is left at
      // title and the message names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FixedViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reached after all seven lookups passed, which is what lets every public field be
      // declared non-null.
      return new LayoutTabVideoSubjectBinding((ConstraintLayout) rootView, bgHeader, imgHistory,
          layoutTop, tab, title, titleBack, viewpager);
    }
    // Gives a full name such as "com.zenritec.recite:id/viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
