/*
 * Binds the dialog_meaning_sentence layout: a CoordinatorLayout root with a tab container, a
 * sentence container, a TabLayout, a text entry and a ViewPager2. inflate builds the tree and
 * passes the root to bind. bind checks each required child by ID and returns the holder only when
 * all five are present. Both rootView_ and rootView end up referencing the same root.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class DialogMeaningSentenceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root object for the public rootView field.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final LinearLayout llSentenceContainer;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCourseTrafficEntrance;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, with no checks. bind calls it only after all five lookups succeed.
   */
  private DialogMeaningSentenceBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull FrameLayout flTabContainer, @NonNull LinearLayout llSentenceContainer,
      @NonNull CoordinatorLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCourseTrafficEntrance, @NonNull ViewPager2 viewPager) {
    this.rootView_ = rootView_;
    this.flTabContainer = flTabContainer;
    this.llSentenceContainer = llSentenceContainer;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvCourseTrafficEntrance = tvCourseTrafficEntrance;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogMeaningSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeaningSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching. A true attachToParent adds the root
    // manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_meaning_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeaningSentenceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The first failing lookup exits with id set to its ID. If tab_layout is missing, the message
    // names tab_layout, and tv_course_traffic_entrance and view_pager are not searched.
    missingId: {
      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.ll_sentence_container;
      LinearLayout llSentenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSentenceContainer == null) {
        break missingId;
      }

      // The root is cast between lookups. If the first two children are found but the root is not
      // a CoordinatorLayout, ClassCastException is thrown before tab_layout is searched. A missing
      // earlier child still produces the NullPointerException first.
      CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_traffic_entrance;
      TextView tvCourseTrafficEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTrafficEntrance == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the same root again for rootView_, so both fields hold one object.
      return new DialogMeaningSentenceBinding((CoordinatorLayout) rootView, flTabContainer,
          llSentenceContainer, rootView1, tabLayout, tvCourseTrafficEntrance, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
