/*
 * Binds the activity_sujika_6 layout to eleven typed view fields plus its CoordinatorLayout root.
 * Both inflate overloads produce a root view and pass it to bind, which resolves every id in a
 * fixed order and constructs the binding only once all are found. A missing view stops binding
 * with a NullPointerException that carries the resource name of the first id not found.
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

public final class ActivitySujika6Binding implements ViewBinding {
  /**
   * Holds the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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
  public final AppBarLayout mainAppBar;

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

  private ActivitySujika6Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clColl, @NonNull ConstraintLayout clSection1,
      @NonNull TextView definitionText, @NonNull TextView exampleText, @NonNull ImageView ivSection2,
      @NonNull AppBarLayout mainAppBar, @NonNull TextView pronunciationText,
      @NonNull FrameLayout section2, @NonNull TabLayout tabLayout, @NonNull TextView tvWord,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clColl = clColl;
    this.clSection1 = clSection1;
    this.definitionText = definitionText;
    this.exampleText = exampleText;
    this.ivSection2 = ivSection2;
    this.mainAppBar = mainAppBar;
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
   * Same as calling the three-argument overload with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivitySujika6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true it fails at addView.
   */
  @NonNull
  public static ActivitySujika6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; parent is passed only so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.activity_sujika_6, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws, the parent keeps a child
      // that has no binding.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a CoordinatorLayout root; a root of another type passes every lookup and then throws
   * ClassCastException at the return.
   */
  @NonNull
  public static ActivitySujika6Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this label on null, leading to the single error path after
    // the block.
    missingId: {
      // Updating id first keeps it equal to the lookup in progress, which the error path relies on
      // to name the culprit.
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

      // Reached only when all eleven lookups returned non-null.
      return new ActivitySujika6Binding((CoordinatorLayout) rootView, clColl, clSection1,
          definitionText, exampleText, ivSection2, mainAppBar, pronunciationText, section2,
          tabLayout, tvWord, viewPager);
    }
    // If, for example, tv_word is the first id missing, this builds a message ending in that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
