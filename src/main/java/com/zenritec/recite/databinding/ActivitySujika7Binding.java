/*
 * Builds typed access to the views of activity_sujika_7, either by inflating it or by binding an
 * existing tree. inflate creates the root and optionally adds it to a parent, then bind resolves
 * eleven children by id and takes the root itself as the coordinatorLayout field before calling
 * the private constructor. Any child id not found ends binding with a NullPointerException naming
 * that id; the root must be a CoordinatorLayout or the cast fails.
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

public final class ActivitySujika7Binding implements ViewBinding {
  /**
   * Points to the same object as coordinatorLayout; both come from the root passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clColl;

  @NonNull
  public final ConstraintLayout clSection1;

  /**
   * Not looked up by id: findChildViewById searches only the root's descendants, so the root's own
   * view is supplied from rootView directly.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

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
   * Private; bind guarantees each argument is non-null before calling it.
   */
  private ActivitySujika7Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clColl,
      @NonNull ConstraintLayout clSection1, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView definitionText, @NonNull TextView exampleText, @NonNull ImageView ivSection2,
      @NonNull TextView pronunciationText, @NonNull FrameLayout section2,
      @NonNull TabLayout tabLayout, @NonNull TextView tvWord, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clColl = clColl;
    this.clSection1 = clSection1;
    this.coordinatorLayout = coordinatorLayout;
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

  /**
   * Equivalent to inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivitySujika7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass a non-null parent whenever attachToParent is true, or addView throws after inflation.
   */
  @NonNull
  public static ActivitySujika7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated view, not the parent, which bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_sujika_7, parent, false);
    if (attachToParent) {
      // Adding after inflation gives the attached result without losing the reference to the
      // inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CoordinatorLayout partway through, after three lookups, so a root of
   * another type throws ClassCastException there rather than at the end.
   */
  @NonNull
  public static ActivitySujika7Binding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labeled block is the only failure exit; successful binding returns from
    // inside it.
    missingId: {
      // id always holds the id of the lookup in progress, so after a break it names the missing
      // view; with both appBarLayout and viewPager absent, the message names appBarLayout because
      // it is checked first.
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

      // The root view itself is the coordinatorLayout binding.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      // The root is passed twice, as rootView and as coordinatorLayout, so both fields refer to
      // it.
      return new ActivitySujika7Binding((CoordinatorLayout) rootView, appBarLayout, clColl,
          clSection1, coordinatorLayout, definitionText, exampleText, ivSection2, pronunciationText,
          section2, tabLayout, tvWord, viewPager);
    }
    // getResourceName turns the last assigned id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
