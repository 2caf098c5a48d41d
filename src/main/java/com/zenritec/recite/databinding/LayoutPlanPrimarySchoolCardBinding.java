/*
 * Binds the views of the layout_plan_primary_school_card layout to typed fields, so callers get
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated tree to bind. bind finds
 * ten child views by id in a fixed order and builds the binding only once all of them are found;
 * otherwise it throws. The binding holds no state besides these final view references, which the
 * private constructor sets once.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.CustomViewPager;

/**
 * Every field is final and only the constructor sets it, and only bind calls the constructor, so
 * each instance reflects exactly one inflated tree.
 */
public final class LayoutPlanPrimarySchoolCardBinding implements ViewBinding {
  /**
   * The top of the tree given to bind, returned by getRoot. bind casts it, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlanPrimarySchoolNext;

  @NonNull
  public final ImageView ivPlanPrimarySchoolPre;

  @NonNull
  public final ConstraintLayout rlPlanNameContainer;

  @NonNull
  public final TextView tvPrimaryPlanName;

  @NonNull
  public final TextView tvPrimaryPlanNameFake;

  @NonNull
  public final TextView tvPrimaryWordList;

  @NonNull
  public final TextView tvPrimaryWordListFake;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final View vSpace;

  @NonNull
  public final CustomViewPager vpContent;

  /**
   * Private, so instances come only from bind, after each of the ten children has been found
   * non-null.
   */
  private LayoutPlanPrimarySchoolCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlanPrimarySchoolNext, @NonNull ImageView ivPlanPrimarySchoolPre,
      @NonNull ConstraintLayout rlPlanNameContainer, @NonNull TextView tvPrimaryPlanName,
      @NonNull TextView tvPrimaryPlanNameFake, @NonNull TextView tvPrimaryWordList,
      @NonNull TextView tvPrimaryWordListFake, @NonNull TextView tvVip, @NonNull View vSpace,
      @NonNull CustomViewPager vpContent) {
    this.rootView = rootView;
    this.ivPlanPrimarySchoolNext = ivPlanPrimarySchoolNext;
    this.ivPlanPrimarySchoolPre = ivPlanPrimarySchoolPre;
    this.rlPlanNameContainer = rlPlanNameContainer;
    this.tvPrimaryPlanName = tvPrimaryPlanName;
    this.tvPrimaryPlanNameFake = tvPrimaryPlanNameFake;
    this.tvPrimaryWordList = tvPrimaryWordList;
    this.tvPrimaryWordListFake = tvPrimaryWordListFake;
    this.tvVip = tvVip;
    this.vSpace = vSpace;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanPrimarySchoolCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a parent and is not attached,
    // so the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanPrimarySchoolCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params for the root.
    // Attaching happens below, so bind receives the inflated root and not the parent that the
    // inflater would return when attaching.
    View root = inflater.inflate(R.layout.layout_plan_primary_school_card, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanPrimarySchoolCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    // The last statement in the block returns, so the code after the block runs only after a
    // break, with id holding the lookup that failed.
    missingId: {
      id = R.id.iv_plan_primary_school_next;
      // findChildViewById is generic, so each assignment is an unchecked cast to the declared
      // type. A view that has the right id but a different class fails with ClassCastException,
      // not with the missing-view error.
      ImageView ivPlanPrimarySchoolNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanPrimarySchoolNext == null) {
        break missingId;
      }

      id = R.id.iv_plan_primary_school_pre;
      ImageView ivPlanPrimarySchoolPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanPrimarySchoolPre == null) {
        break missingId;
      }

      id = R.id.rl_plan_name_container;
      ConstraintLayout rlPlanNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlanNameContainer == null) {
        break missingId;
      }

      id = R.id.tv_primary_plan_name;
      TextView tvPrimaryPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryPlanName == null) {
        break missingId;
      }

      id = R.id.tv_primary_plan_name_fake;
      TextView tvPrimaryPlanNameFake = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryPlanNameFake == null) {
        break missingId;
      }

      id = R.id.tv_primary_word_list;
      TextView tvPrimaryWordList = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryWordList == null) {
        break missingId;
      }

      id = R.id.tv_primary_word_list_fake;
      TextView tvPrimaryWordListFake = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryWordListFake == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.vp_content;
      CustomViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast needs the bound root to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new LayoutPlanPrimarySchoolCardBinding((ConstraintLayout) rootView,
          ivPlanPrimarySchoolNext, ivPlanPrimarySchoolPre, rlPlanNameContainer,
          tvPrimaryPlanName, tvPrimaryPlanNameFake, tvPrimaryWordList, tvPrimaryWordListFake,
          tvVip, vSpace, vpContent);
    }
    // Turns the failing id into its full resource name, so the message names the view: a missing
    // tv_vip gives a message ending in :id/tv_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
