/*
 * Keeps typed references to the views of the activity_sujika_3 layout, whose top element is a
 * CoordinatorLayout. The inflate methods build the tree and pass its root to bind, and bind looks
 * up each of the eleven required children by id before handing them to the private constructor.
 * When any lookup returns null, bind throws with that view's resource name, so a partly bound
 * object never exists.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenritec.recite.R;

public final class ActivitySujika3Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clColl;

  @NonNull
  public final ConstraintLayout clSection1;

  @NonNull
  public final TextView definitionText;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final ImageView ivSection2;

  @NonNull
  public final TextView pronunciationText;

  @NonNull
  public final FrameLayout section2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only once every lookup has produced a non-null view.
   */
  private ActivitySujika3Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clColl,
      @NonNull ConstraintLayout clSection1, @NonNull TextView definitionText,
      @NonNull TextView exampleText, @NonNull ImageView ivSection2,
      @NonNull TextView pronunciationText, @NonNull FrameLayout section2,
      @NonNull TabLayout tabLayout, @NonNull TextView tvWord, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clColl = clColl;
    this.clSection1 = clSection1;
    this.definitionText = definitionText;
    this.exampleText = exampleText;
    this.ivSection2 = ivSection2;
    this.pronunciationText = pronunciationText;
    this.section2 = section2;
    this.tabLayout = tabLayout;
    this.tvWord = tvWord;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySujika3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container, typically via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySujika3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the addView call below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sujika_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySujika3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves this block early, bypassing the return, so control reaches the throw with
    // id naming the view that was not found.
    missingId: {
      // The order of these checks decides which id is reported: if section2 and tabLayout are both
      // absent, section2 is named because it is checked first.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      // The lookup result is assigned to a FrameLayout, so an element with this id of another type
      // fails with a ClassCastException here rather than with the missing-view message.
      id = R.id.section2;
      FrameLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivitySujika3Binding((CoordinatorLayout) rootView, appBarLayout, clColl,
          clSection1, definitionText, exampleText, ivSection2, pronunciationText, section2,
          tabLayout, tvWord, viewPager);
    }
    // getResourceName gives the full package:type/entry form, which makes the message point at the
    // exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
