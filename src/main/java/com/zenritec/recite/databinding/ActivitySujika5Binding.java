/*
 * Inflates the activity_sujika_5 layout, or wraps a tree already built from it, and exposes its
 * views as typed final fields so callers avoid repeated id lookups. Both inflate overloads end in
 * bind, which looks up thirteen required descendants by resource id and only then calls the
 * private constructor, so every instance holds a non-null reference in each field. If any required
 * id is absent, bind throws a NullPointerException naming that id instead of returning a partial
 * binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenritec.recite.R;

public final class ActivitySujika5Binding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to CoordinatorLayout; reachable only through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clColl;

  @NonNull
  public final ConstraintLayout clSection1;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView definitionText;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final ImageView ivSection2;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final TextView pronunciationText;

  @NonNull
  public final FrameLayout section2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance and its null checks cannot be skipped;
   * it only stores the references it is given.
   */
  private ActivitySujika5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clColl, @NonNull ConstraintLayout clSection1,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView definitionText,
      @NonNull TextView exampleText, @NonNull ImageView ivSection2,
      @NonNull AppBarLayout mainAppBar, @NonNull TextView pronunciationText,
      @NonNull FrameLayout section2, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvWord, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clColl = clColl;
    this.clSection1 = clSection1;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.definitionText = definitionText;
    this.exampleText = exampleText;
    this.ivSection2 = ivSection2;
    this.mainAppBar = mainAppBar;
    this.pronunciationText = pronunciationText;
    this.section2 = section2;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvWord = tvWord;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivitySujika5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a NullPointerException
   * after inflation has already run.
   */
  @NonNull
  public static ActivitySujika5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent, while root still refers to the inflated view itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_sujika_5, parent, false);
    // Attaching by hand afterwards matches attachToRoot true without changing what root refers to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout; otherwise the cast in the return statement throws
   * ClassCastException, but only after all thirteen lookups have succeeded.
   */
  @NonNull
  public static ActivitySujika5Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as one failure exit: any failed lookup breaks to the code after it, and a
    // full pass returns from inside it.
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found; lookups run in this order, so with both cl_coll and toolbar missing, the
      // message names cl_coll.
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

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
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

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.pronunciationText;
      TextView pronunciationText = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationText == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      return new ActivitySujika5Binding((CoordinatorLayout) rootView, clColl, clSection1,
          collapsingToolbarLayout, definitionText, exampleText, ivSection2, mainAppBar,
          pronunciationText, section2, tabLayout, toolbar, tvWord, viewPager);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
