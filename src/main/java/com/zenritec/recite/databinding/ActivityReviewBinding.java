/*
 * Binds the activity_review layout, whose root is a custom DrawerLayout, to typed fields. The
 * drawer_menu and net_disable_layout views are wrapped in their own nested bindings rather than
 * stored as views. inflate builds the tree and passes its root to bind. bind finds each required
 * child in order, hands those two views to the bind methods of their nested binding classes, and
 * throws a NullPointerException naming the first id it cannot find. The root is stored twice: as
 * the private drawerRoot that getRoot returns, and as the public drawerLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learnnew.learn.widget.MemoryNumberTagTextView;
import com.zenritec.recite.ui.learnnew.widget.LastWordView;
import com.zenritec.recite.ui.learnnew.widget.LearnTitleBar;
import com.zenritec.recite.widget.drawerlayout.DrawerLayout;

public final class ActivityReviewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout drawerRoot;

  @NonNull
  public final FrameLayout content;

  /**
   * Same object as drawerRoot. bind casts rootView once for this field and again for the
   * constructor's first argument.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding object built from the drawer_menu view, not the view itself; its children are
   * reached through that binding's own fields.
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
  public final ViewStatusErrorLearnBinding netDisableLayout;

  /**
   * Despite its name, this is the child with id root_view, a ConstraintLayout inside the drawer,
   * and not the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LearnTitleBar title;

  @NonNull
  public final MemoryNumberTagTextView tvMemoryNumberTag;

  @NonNull
  public final JigsawCollectionView vJigsawCollect;

  @NonNull
  public final LastWordView vLastWord;

  private ActivityReviewBinding(@NonNull DrawerLayout drawerRoot, @NonNull FrameLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull LearnDrawerMenuBinding drawerMenu,
      @NonNull LinearLayout llMoreTip, @NonNull Space llThoughtTipsSpace,
      @NonNull TextView moreTipContent, @NonNull ViewStatusErrorLearnBinding netDisableLayout,
      @NonNull ConstraintLayout rootView, @NonNull LearnTitleBar title,
      @NonNull MemoryNumberTagTextView tvMemoryNumberTag,
      @NonNull JigsawCollectionView vJigsawCollect, @NonNull LastWordView vLastWord) {
    this.drawerRoot = drawerRoot;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.llMoreTip = llMoreTip;
    this.llThoughtTipsSpace = llThoughtTipsSpace;
    this.moreTipContent = moreTipContent;
    this.netDisableLayout = netDisableLayout;
    this.rootView = rootView;
    this.title = title;
    this.tvMemoryNumberTag = tvMemoryNumberTag;
    this.vJigsawCollect = vJigsawCollect;
    this.vLastWord = vLastWord;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return drawerRoot;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is always the inflated DrawerLayout;
    // attaching, when requested, is done by addView below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves the id of the first missing view. For
    // example, if drawer_menu is missing, content has already been found, id holds
    // R.id.drawer_menu, and neither nested bind runs.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself. A root of another class throws
      // ClassCastException here, before the remaining ids are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_menu;
      View drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's bind, which does its own lookups; this
      // block only breaks on its own null checks, so any exception thrown there passes straight to
      // the caller.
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
      View netDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (netDisableLayout == null) {
        break missingId;
      }
      ViewStatusErrorLearnBinding binding_netDisableLayout = ViewStatusErrorLearnBinding.bind(netDisableLayout);

      id = R.id.root_view;
      // Named rootView_ because the parameter rootView is already in scope. It is found by id like
      // any other child.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.title;
      LearnTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_memory_number_tag;
      MemoryNumberTagTextView tvMemoryNumberTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryNumberTag == null) {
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

      return new ActivityReviewBinding((DrawerLayout) rootView, content, drawerLayout,
          binding_drawerMenu, llMoreTip, llThoughtTipsSpace, moreTipContent, binding_netDisableLayout,
          rootView_, title, tvMemoryNumberTag, vJigsawCollect, vLastWord);
    }
    // Reached only after a break. The numeric id is turned into its resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
