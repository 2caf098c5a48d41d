/*
 * Holds typed references to the fragment_learn layout: a SmartRefreshLayout, a TwoLevelHeader, a
 * FragmentContainerView, a PullDownHeader, a RecyclerView, a LinearLayout, a Space and five plain
 * View fields numbered 1 to 5. inflate builds the tree from the layout resource and hands its root
 * to bind; bind can also wrap a tree inflated elsewhere. bind looks up all twelve children in a
 * fixed order and constructs the binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.wordcard.widget.PullDownHeader;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space guideSpace;

  @NonNull
  public final PullDownHeader pullDownHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FragmentContainerView secondFloorContent;

  @NonNull
  public final TwoLevelHeader secondFloorHeader;

  @NonNull
  public final LinearLayout tabBottomMenuGuide;

  /**
   * Typed only as View, so bind accepts any widget under view_guide_1 and no cast can fail for it;
   * the same holds for viewGuide2 through viewGuide5.
   */
  @NonNull
  public final View viewGuide1;

  @NonNull
  public final View viewGuide2;

  @NonNull
  public final View viewGuide3;

  @NonNull
  public final View viewGuide4;

  @NonNull
  public final View viewGuide5;

  private FragmentLearnBinding(@NonNull ConstraintLayout rootView, @NonNull Space guideSpace,
      @NonNull PullDownHeader pullDownHeader, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FragmentContainerView secondFloorContent, @NonNull TwoLevelHeader secondFloorHeader,
      @NonNull LinearLayout tabBottomMenuGuide, @NonNull View viewGuide1,
      @NonNull View viewGuide2, @NonNull View viewGuide3, @NonNull View viewGuide4,
      @NonNull View viewGuide5) {
    this.rootView = rootView;
    this.guideSpace = guideSpace;
    this.pullDownHeader = pullDownHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.secondFloorContent = secondFloorContent;
    this.secondFloorHeader = secondFloorHeader;
    this.tabBottomMenuGuide = tabBottomMenuGuide;
    this.viewGuide1 = viewGuide1;
    this.viewGuide2 = viewGuide2;
    this.viewGuide3 = viewGuide3;
    this.viewGuide4 = viewGuide4;
    this.viewGuide5 = viewGuide5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, which leaves the
    // caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so the inflater only uses parent
    // for layout params. addView then attaches the root and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.guide_space;
      Space guideSpace = ViewBindings.findChildViewById(rootView, id);
      if (guideSpace == null) {
        break missingId;
      }

      id = R.id.pull_down_header;
      // PullDownHeader and TwoLevelHeader are read as their declared classes, so a view with the
      // right ID but a different class causes ClassCastException at the assignment instead of the
      // missing-view message.
      PullDownHeader pullDownHeader = ViewBindings.findChildViewById(rootView, id);
      if (pullDownHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.second_floor_content;
      // Only the container view is resolved; this binding does nothing with whatever fragment it
      // hosts.
      FragmentContainerView secondFloorContent = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorContent == null) {
        break missingId;
      }

      id = R.id.second_floor_header;
      TwoLevelHeader secondFloorHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorHeader == null) {
        break missingId;
      }

      id = R.id.tab_bottom_menu_guide;
      LinearLayout tabBottomMenuGuide = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomMenuGuide == null) {
        break missingId;
      }

      id = R.id.view_guide_1;
      View viewGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide1 == null) {
        break missingId;
      }

      id = R.id.view_guide_2;
      View viewGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide2 == null) {
        break missingId;
      }

      id = R.id.view_guide_3;
      View viewGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide3 == null) {
        break missingId;
      }

      id = R.id.view_guide_4;
      View viewGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide4 == null) {
        break missingId;
      }

      id = R.id.view_guide_5;
      View viewGuide5 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide5 == null) {
        break missingId;
      }

      // Reaching this return means all twelve lookups succeeded. The ConstraintLayout cast of the
      // root is still unchecked and throws ClassCastException for any other root type.
      return new FragmentLearnBinding((ConstraintLayout) rootView, guideSpace, pullDownHeader,
          recyclerView, refreshLayout, secondFloorContent, secondFloorHeader, tabBottomMenuGuide,
          viewGuide1, viewGuide2, viewGuide3, viewGuide4, viewGuide5);
    }
    // Trace: with guide_space through view_guide_3 found and view_guide_4 absent, id was last set
    // to R.id.view_guide_4. getResourceName then yields a name like package:id/view_guide_4 for
    // the message, and it throws Resources.NotFoundException itself if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
