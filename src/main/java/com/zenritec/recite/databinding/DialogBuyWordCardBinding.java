/*
 * Holds typed references to the fifteen id-bearing views of the dialog_buy_word_card layout plus
 * its ConstraintLayout root, so callers read fields instead of looking views up. Either inflate
 * overload inflates the layout and hands the tree to bind. bind looks up each view by id in a
 * fixed order and passes them all to the private constructor. bind also serves a tree inflated
 * elsewhere. Every reference is final and set once, so a binding stays tied to the one tree it was
 * built from.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class DialogBuyWordCardBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, which satisfies
   * the ViewBinding contract with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Barrier takes its position from the views it references in the layout; it is
   * still bound by id, so its absence fails bind like any other view.
   */
  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ConstraintLayout clDialog;

  /**
   * groupNotVip and groupVip are ConstraintLayout Groups: a Group's visibility is applied to every
   * view it references, so those members' visibility follows the group rather than being set one
   * by one.
   */
  @NonNull
  public final Group groupNotVip;

  @NonNull
  public final Group groupVip;

  @NonNull
  public final LinearLayout llNotVipUnlockAll;

  @NonNull
  public final LinearLayout llUnlockOne;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContentVip;

  @NonNull
  public final TextView tvCostForOnce;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvVipUnlockAll;

  /**
   * Private, so instances come only from bind, which passes views that were all found in the same
   * tree.
   */
  private DialogBuyWordCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContent, @NonNull TextView btnAction, @NonNull TextView btnBack,
      @NonNull ConstraintLayout clDialog, @NonNull Group groupNotVip, @NonNull Group groupVip,
      @NonNull LinearLayout llNotVipUnlockAll, @NonNull LinearLayout llUnlockOne,
      @NonNull TextView tvContent, @NonNull TextView tvContent1, @NonNull TextView tvContentVip,
      @NonNull TextView tvCostForOnce, @NonNull TextView tvDiamond, @NonNull TextView tvMain,
      @NonNull TextView tvVipUnlockAll) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.clDialog = clDialog;
    this.groupNotVip = groupNotVip;
    this.groupVip = groupVip;
    this.llNotVipUnlockAll = llNotVipUnlockAll;
    this.llUnlockOne = llUnlockOne;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvContentVip = tvContentVip;
    this.tvCostForOnce = tvCostForOnce;
    this.tvDiamond = tvDiamond;
    this.tvMain = tvMain;
    this.tvVipUnlockAll = tvVipUnlockAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams from the root's layout_ attributes;
   * whoever adds the root to a container supplies them.
   */
  @NonNull
  public static DialogBuyWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater derive LayoutParams for that parent type. attachToRoot
    // is false so the returned view is the layout root itself, and attaching is done separately
    // below. When attachToParent is true, parent must be non-null because it is dereferenced
    // there.
    View root = inflater.inflate(R.layout.dialog_buy_word_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyWordCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // Lookups use ViewBindings.findChildViewById, which searches the descendants of rootView, not
    // rootView itself. They run in field order, and only the first absent view is reported.
    // Example: if tv_cost_for_once and tv_main are both absent, eleven lookups succeed, the
    // twelfth returns null, and the exception names tv_cost_for_once while tv_main is never
    // checked.
    missingId: {
      id = R.id.barrier_content;
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_dialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.group_not_vip;
      Group groupNotVip = ViewBindings.findChildViewById(rootView, id);
      if (groupNotVip == null) {
        break missingId;
      }

      id = R.id.group_vip;
      Group groupVip = ViewBindings.findChildViewById(rootView, id);
      if (groupVip == null) {
        break missingId;
      }

      id = R.id.ll_not_vip_unlock_all;
      LinearLayout llNotVipUnlockAll = ViewBindings.findChildViewById(rootView, id);
      if (llNotVipUnlockAll == null) {
        break missingId;
      }

      id = R.id.ll_unlock_one;
      LinearLayout llUnlockOne = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockOne == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_vip;
      TextView tvContentVip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentVip == null) {
        break missingId;
      }

      id = R.id.tv_cost_for_once;
      TextView tvCostForOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvCostForOnce == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_vip_unlock_all;
      TextView tvVipUnlockAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUnlockAll == null) {
        break missingId;
      }

      // The cast requires the tree's top view to be a ConstraintLayout; a tree that passes every
      // lookup but has another root type fails here with a ClassCastException instead of the
      // missing-view exception.
      return new DialogBuyWordCardBinding((ConstraintLayout) rootView, barrierContent, btnAction,
          btnBack, clDialog, groupNotVip, groupVip, llNotVipUnlockAll, llUnlockOne, tvContent,
          tvContent1, tvContentVip, tvCostForOnce, tvDiamond, tvMain, tvVipUnlockAll);
    }
    // getResourceName returns the full package:type/entry form, so in the example above the
    // message ends in id/tv_cost_for_once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
