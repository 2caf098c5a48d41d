/*
 * Wraps the activity_learn layout so callers reach its required child views through typed final
 * fields instead of repeated lookups. inflate builds the hierarchy from R.layout.activity_learn
 * and hands it to bind. bind can also be called directly on a hierarchy whose root is a
 * DrawerLayout. bind looks up each required id in a fixed order and fails fast with the resource
 * name of the first one it cannot find, so no instance is ever built with a null view. The drawer
 * menu subtree is wrapped in its own nested binding rather than held as a plain view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learnnew.widget.LearnTitleBar;
import com.zenritec.recite.widget.drawerlayout.DrawerLayout;

public final class ActivityLearnBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; kept private so the root is reached only through getRoot, whose
   * return type is DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding over the drawer_menu subtree, so that subtree's children are reached as fields
   * of this object rather than of the outer binding.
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
  public final LottieAnimationView reviewLottieAnim;

  @NonNull
  public final LearnTitleBar title;

  @NonNull
  public final LinearLayout transformTip;

  @NonNull
  public final ImageView transformTipIcon;

  @NonNull
  public final TextView transformTipText;

  @NonNull
  public final JigsawCollectionView vJigsawCollect;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLearnBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull LearnDrawerMenuBinding drawerMenu,
      @NonNull LinearLayout llMoreTip, @NonNull Space llThoughtTipsSpace,
      @NonNull TextView moreTipContent, @NonNull LottieAnimationView reviewLottieAnim,
      @NonNull LearnTitleBar title, @NonNull LinearLayout transformTip,
      @NonNull ImageView transformTipIcon, @NonNull TextView transformTipText,
      @NonNull JigsawCollectionView vJigsawCollect) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.llMoreTip = llMoreTip;
    this.llThoughtTipsSpace = llThoughtTipsSpace;
    this.moreTipContent = moreTipContent;
    this.reviewLottieAnim = reviewLottieAnim;
    this.title = title;
    this.transformTip = transformTip;
    this.transformTipIcon = transformTipIcon;
    this.transformTipText = transformTipText;
    this.vJigsawCollect = vJigsawCollect;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attach set to false, so parent can supply layout
   * params without the view being added. When attachToParent is true the root is added afterwards
   * with addView, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below. Because id is assigned before each lookup,
    // it still holds the id that was not found.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root itself is the drawer. This cast throws ClassCastException if bind is handed a
      // root of another type, before any later id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_menu;
      View drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside drawerMenu and can throw for a missing id of
      // its own, after the outer checks above have passed.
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

      id = R.id.review_lottie_anim;
      LottieAnimationView reviewLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (reviewLottieAnim == null) {
        break missingId;
      }

      id = R.id.title;
      LearnTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transform_tip;
      LinearLayout transformTip = ViewBindings.findChildViewById(rootView, id);
      if (transformTip == null) {
        break missingId;
      }

      id = R.id.transform_tip_icon;
      ImageView transformTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (transformTipIcon == null) {
        break missingId;
      }

      id = R.id.transform_tip_text;
      TextView transformTipText = ViewBindings.findChildViewById(rootView, id);
      if (transformTipText == null) {
        break missingId;
      }

      id = R.id.v_jigsaw_collect;
      JigsawCollectionView vJigsawCollect = ViewBindings.findChildViewById(rootView, id);
      if (vJigsawCollect == null) {
        break missingId;
      }

      return new ActivityLearnBinding((DrawerLayout) rootView, content, drawerLayout,
          binding_drawerMenu, llMoreTip, llThoughtTipsSpace, moreTipContent, reviewLottieAnim,
          title, transformTip, transformTipIcon, transformTipText, vJigsawCollect);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view. For example, if the ll_more_tip LinearLayout is absent, id
    // still holds R.id.ll_more_tip and the exception text ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
