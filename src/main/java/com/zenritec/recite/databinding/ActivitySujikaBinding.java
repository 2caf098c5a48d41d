/*
 * Inflates activity_sujika or wraps an existing tree from it, giving typed fields for nine of its
 * views and its CoordinatorLayout root. Both inflate overloads build a root and hand it to bind,
 * which finds each required view by id and constructs the binding only when none is missing. On
 * the first id not found, binding stops with a NullPointerException naming that id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenritec.recite.R;

public final class ActivitySujikaBinding implements ViewBinding {
  /**
   * The view handed to bind; exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView definitionText;

  @NonNull
  public final LinearLayout fullWordCard;

  @NonNull
  public final ImageView imageSection;

  @NonNull
  public final TextView pronunciationText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout wordHeaderSection;

  @NonNull
  public final TextView wordText;

  /**
   * Reachable only from bind, which has already rejected any null argument.
   */
  private ActivitySujikaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView definitionText,
      @NonNull LinearLayout fullWordCard, @NonNull ImageView imageSection,
      @NonNull TextView pronunciationText, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull LinearLayout wordHeaderSection,
      @NonNull TextView wordText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.definitionText = definitionText;
    this.fullWordCard = fullWordCard;
    this.imageSection = imageSection;
    this.pronunciationText = pronunciationText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.wordHeaderSection = wordHeaderSection;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller adds the root where it belongs.
   */
  @NonNull
  public static ActivitySujikaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivitySujikaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only for layout params; attaching is left to the next step so root stays
    // the inflated view.
    View root = inflater.inflate(R.layout.activity_sujika, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so a failed bind still leaves this view in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CoordinatorLayout root; another type passes every lookup and then fails the cast
   * with ClassCastException.
   */
  @NonNull
  public static ActivitySujikaBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this label to the single error path after the block.
    missingId: {
      // Setting id before each lookup means that after a break it names the view that was not
      // found; checks run in this order, so if both appBarLayout and wordText are missing,
      // appBarLayout is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.definitionText;
      TextView definitionText = ViewBindings.findChildViewById(rootView, id);
      if (definitionText == null) {
        break missingId;
      }

      id = R.id.fullWordCard;
      LinearLayout fullWordCard = ViewBindings.findChildViewById(rootView, id);
      if (fullWordCard == null) {
        break missingId;
      }

      id = R.id.imageSection;
      ImageView imageSection = ViewBindings.findChildViewById(rootView, id);
      if (imageSection == null) {
        break missingId;
      }

      id = R.id.pronunciationText;
      TextView pronunciationText = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wordHeaderSection;
      LinearLayout wordHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (wordHeaderSection == null) {
        break missingId;
      }

      id = R.id.wordText;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null.
      return new ActivitySujikaBinding((CoordinatorLayout) rootView, appBarLayout, definitionText,
          fullWordCard, imageSection, pronunciationText, tabLayout, viewPager, wordHeaderSection,
          wordText);
    }
    // Maps the numeric id of the failed lookup to its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
