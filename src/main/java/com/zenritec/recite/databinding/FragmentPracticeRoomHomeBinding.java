/*
 * Binds the twelve required children of an inflated ConstraintLayout: a background image, a scroll
 * view and its relative-layout content, a RecyclerView, a ViewPager2, a StatusLayout, a
 * LinearLayout title bar, a text view, a Space and three plain Views. Both inflate overloads end
 * in bind. bind searches under the root for each id in a fixed order and calls the private
 * constructor only when all are present. Any absence raises a NullPointerException carrying the
 * missing id's resource name. The binding only locates views; adapters, pages and text must be set
 * by its user.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentPracticeRoomHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgPrimaryGym;

  @NonNull
  public final RelativeLayout rlScrollContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Space space;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final NestedScrollView svScrollContent;

  /**
   * A LinearLayout here, so code that handles the title bar through this binding cannot use it as
   * the TitleBar type used in the practice room container binding.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvWordBookName;

  @NonNull
  public final View unitBgLine;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final View vTitleBg;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Parameters follow the field order, and bind passes its lookups in that same order. Swapping
   * two same-typed Views, such as unitBgLine and vGuideLine, would still compile but bind the
   * wrong views.
   */
  private FragmentPracticeRoomHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgPrimaryGym, @NonNull RelativeLayout rlScrollContent,
      @NonNull RecyclerView rvContent, @NonNull Space space, @NonNull StatusLayout statusLayout,
      @NonNull NestedScrollView svScrollContent, @NonNull LinearLayout titleBar,
      @NonNull TextView tvWordBookName, @NonNull View unitBgLine, @NonNull View vGuideLine,
      @NonNull View vTitleBg, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.bgPrimaryGym = bgPrimaryGym;
    this.rlScrollContent = rlScrollContent;
    this.rvContent = rvContent;
    this.space = space;
    this.statusLayout = statusLayout;
    this.svScrollContent = svScrollContent;
    this.titleBar = titleBar;
    this.tvWordBookName = tvWordBookName;
    this.unitBgLine = unitBgLine;
    this.vGuideLine = vGuideLine;
    this.vTitleBg = vTitleBg;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeRoomHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; use the three-argument overload when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeRoomHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return value is the new root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_practice_room_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeRoomHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so the code after the block can name whichever
    // view was absent.
    int id;
    missingId: {
      id = R.id.bg_primary_gym;
      ImageView bgPrimaryGym = ViewBindings.findChildViewById(rootView, id);
      if (bgPrimaryGym == null) {
        break missingId;
      }

      id = R.id.rl_scroll_content;
      RelativeLayout rlScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (rlScrollContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Even a Space, which draws nothing, is required; removing it from the layout makes bind
      // throw.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The ids status_layout, title_bar and v_guide_line also appear in the practice room
      // container binding. Each binding searches only under its own root, so the shared names do
      // not pick up each other's views.
      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.sv_scroll_content;
      NestedScrollView svScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (svScrollContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_word_book_name;
      TextView tvWordBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvWordBookName == null) {
        break missingId;
      }

      id = R.id.unit_bg_line;
      View unitBgLine = ViewBindings.findChildViewById(rootView, id);
      if (unitBgLine == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      id = R.id.v_title_bg;
      View vTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBg == null) {
        break missingId;
      }

      // Last of the twelve checks; passing it means every field can be assigned a non-null view.
      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new FragmentPracticeRoomHomeBinding((ConstraintLayout) rootView, bgPrimaryGym,
          rlScrollContent, rvContent, space, statusLayout, svScrollContent, titleBar, tvWordBookName,
          unitBgLine, vGuideLine, vTitleBg, viewPage);
    }
    // Only a break reaches this point. It reports the first missing id in lookup order, from
    // bg_primary_gym through viewPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
