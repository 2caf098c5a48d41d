/*
 * Binds the activity_spiral_learn layout, whose root is a DrawerLayout, to typed fields. It also
 * nests a LearnDrawerMenuBinding for the drawer_menu child. Both inflate overloads route the new
 * root into bind, which is the only constructor caller. bind checks the required ids in order and
 * throws at the first one missing. The root is exposed twice, as getRoot and as drawerLayout, and
 * both refer to the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learnnew.widget.LastWordView;
import com.zenritec.recite.ui.learnnew.widget.LearnTitleBar;
import com.zenritec.recite.widget.drawerlayout.DrawerLayout;

public final class ActivitySpiralLearnBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; both come from the one cast of the root in bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds a nested binding over the drawer_menu view, not the view itself, so its children are
   * reached through this object.
   */
  @NonNull
  public final LearnDrawerMenuBinding drawerMenu;

  @NonNull
  public final LinearLayout llMoreTip;

  @NonNull
  public final Space llThoughtTipsSpace;

  @NonNull
  public final TextView moreTipContent;

  @NonNull
  public final FrameLayout netDisableLayout;

  @NonNull
  public final LearnTitleBar title;

  @NonNull
  public final JigsawCollectionView vJigsawCollect;

  @NonNull
  public final LastWordView vLastWord;

  /**
   * Private; bind supplies every argument after verifying each lookup succeeded.
   */
  private ActivitySpiralLearnBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull LearnDrawerMenuBinding drawerMenu,
      @NonNull LinearLayout llMoreTip, @NonNull Space llThoughtTipsSpace,
      @NonNull TextView moreTipContent, @NonNull FrameLayout netDisableLayout,
      @NonNull LearnTitleBar title, @NonNull JigsawCollectionView vJigsawCollect,
      @NonNull LastWordView vLastWord) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.llMoreTip = llMoreTip;
    this.llThoughtTipsSpace = llThoughtTipsSpace;
    this.moreTipContent = moreTipContent;
    this.netDisableLayout = netDisableLayout;
    this.title = title;
    this.vJigsawCollect = vJigsawCollect;
    this.vLastWord = vLastWord;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static ActivitySpiralLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpiralLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the DrawerLayout root rather than
    // the parent. The root is added by hand afterwards when attaching is requested.
    View root = inflater.inflate(R.layout.activity_spiral_learn, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView in constructor order, binding drawer_menu through
   * its own binding class along the way.
   */
  @NonNull
  public static ActivitySpiralLearnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves the failing id behind. For example,
      // if content is found but drawer_menu is not, the block exits with id equal to
      // R.id.drawer_menu.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root itself serves as drawerLayout. This cast runs before the remaining lookups, so a
      // root of another type throws ClassCastException even if later views are missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_menu;
      View drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }
      // Runs only once drawer_menu is known to exist, and wraps that child in its own binding
      // object.
      LearnDrawerMenuBinding binding_drawerMenu = LearnDrawerMenuBinding.bind(drawerMenu);

      id = R.id.ll_more_tip;
      LinearLayout llMoreTip = ViewBindings.findChildViewById(rootView, id);
      if (llMoreTip == null) {
        break missingId;
      }

      id = R.id.ll_thought_tips_space;
      Space llThoughtTipsSpace = ViewBindings.findChildViewById(rootView, id);
      if (llThoughtTipsSpace == null) {
        break missingId;
      }

      id = R.id.more_tip_content;
      TextView moreTipContent = ViewBindings.findChildViewById(rootView, id);
      if (moreTipContent == null) {
        break missingId;
      }

      id = R.id.net_disable_layout;
      FrameLayout netDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (netDisableLayout == null) {
        break missingId;
      }

      id = R.id.title;
      LearnTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_jigsaw_collect;
      JigsawCollectionView vJigsawCollect = ViewBindings.findChildViewById(rootView, id);
      if (vJigsawCollect == null) {
        break missingId;
      }

      id = R.id.v_last_word;
      LastWordView vLastWord = ViewBindings.findChildViewById(rootView, id);
      if (vLastWord == null) {
        break missingId;
      }

      return new ActivitySpiralLearnBinding((DrawerLayout) rootView, content, drawerLayout,
          binding_drawerMenu, llMoreTip, llThoughtTipsSpace, moreTipContent, netDisableLayout, title,
          vJigsawCollect, vLastWord);
    }
    // getResourceName yields the full package:id/entry name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown directly to name the absent view, not from a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
