/*
 * Wraps the inflated fragment_learn_land view tree in one object that holds a typed reference to
 * each required child view. Both inflate overloads build the tree from the layout resource and
 * pass its root to bind. bind looks up each child by id in a fixed order and either returns a
 * binding holding all of them or throws, naming the first id it could not find. After construction
 * an instance only holds these view references and never changes them.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.wordcard.widget.PullDownHeader;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** @noinspection ALL*/
public final class FragmentLearnLandBinding implements ViewBinding {
  /**
   * The view that was passed to bind, exposed through getRoot; it is not looked up by id, so it is
   * never checked the way the child fields are.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space guideSpace;

  @NonNull
  public final SimpleDraweeView learnBgImgLand;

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

  /**
   * Private, so bind is the only way to create an instance, and it passes in views it has already
   * checked are not null.
   */
  private FragmentLearnLandBinding(@NonNull ConstraintLayout rootView, @NonNull Space guideSpace,
      @NonNull SimpleDraweeView learnBgImgLand, @NonNull PullDownHeader pullDownHeader,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FragmentContainerView secondFloorContent,
      @NonNull TwoLevelHeader secondFloorHeader, @NonNull LinearLayout tabBottomMenuGuide,
      @NonNull View viewGuide1, @NonNull View viewGuide2, @NonNull View viewGuide3,
      @NonNull View viewGuide4, @NonNull View viewGuide5) {
    this.rootView = rootView;
    this.guideSpace = guideSpace;
    this.learnBgImgLand = learnBgImgLand;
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
  public static FragmentLearnLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is false, so the inflater can build layout params
    // for the parent from the root's layout attributes; attaching, if wanted, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_learn_land, parent, false);
    // If attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a child is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLearnLandBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id it just
    // tried, so the code after the block reports only the first missing view. A successful run
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.guide_space;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast to the variable's type, so a view with the right id but the wrong class fails with a
      // ClassCastException rather than the missing-view message.
      Space guideSpace = ViewBindings.findChildViewById(rootView, id);
      if (guideSpace == null) {
        break missingId;
      }

      id = R.id.learn_bg_img_land;
      SimpleDraweeView learnBgImgLand = ViewBindings.findChildViewById(rootView, id);
      if (learnBgImgLand == null) {
        break missingId;
      }

      id = R.id.pull_down_header;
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

      // The root is cast to ConstraintLayout only after every child has been found, so a root of
      // another type throws a ClassCastException here, not earlier.
      return new FragmentLearnLandBinding((ConstraintLayout) rootView, guideSpace, learnBgImgLand,
          pullDownHeader, recyclerView, refreshLayout, secondFloorContent, secondFloorHeader,
          tabBottomMenuGuide, viewGuide1, viewGuide2, viewGuide3, viewGuide4, viewGuide5);
    }
    // Example: if guide_space is found but learn_bg_img_land is not, id still equals
    // R.id.learn_bg_img_land, and getResourceName turns it into its full
    // package:id/learn_bg_img_land name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
