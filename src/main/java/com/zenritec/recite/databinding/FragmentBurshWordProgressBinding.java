/*
 * Binds the fragment_bursh_word_progress layout to typed final references so callers reach its
 * views without repeated lookups. inflate builds the view tree and hands the root to bind. bind
 * looks up each required child by ID in a fixed order and either returns a binding holding all of
 * them or throws, naming the first ID it could not find. The binding keeps only the views it was
 * given, and getRoot returns the same ConstraintLayout that rootBrushProg refers to.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.MyProgressBar;
import com.wm.shadow.CustomShadowLayout;

public final class FragmentBurshWordProgressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to ConstraintLayout, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnOpenRight;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final CustomShadowLayout containerBelowCard;

  @NonNull
  public final CustomShadowLayout containerCard;

  @NonNull
  public final ConstraintLayout containerProgress;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final LinearLayout llBottomShare;

  @NonNull
  public final LinearLayout llBrushOp;

  /**
   * Declared as the app's MyProgressBar, so the layout element with this ID must be that class or
   * a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final MyProgressBar progress;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout rootBrushProg;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBrushWordTime;

  @NonNull
  public final TextView tvBuyNowSmall;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvShareUnlock;

  @NonNull
  public final TextView tvUsedTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor stores references and checks nothing itself.
   */
  private FragmentBurshWordProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull TextView btnOpenRight, @NonNull TextView btnOther,
      @NonNull TextView btnReset, @NonNull CustomShadowLayout containerBelowCard,
      @NonNull CustomShadowLayout containerCard, @NonNull ConstraintLayout containerProgress,
      @NonNull SimpleDraweeView ivCover, @NonNull LinearLayout llBottomShare,
      @NonNull LinearLayout llBrushOp, @NonNull MyProgressBar progress,
      @NonNull ConstraintLayout rootBrushProg, @NonNull TextView tvBookName,
      @NonNull TextView tvBrushWordTime, @NonNull TextView tvBuyNowSmall,
      @NonNull TextView tvProgress, @NonNull TextView tvProgressPercent,
      @NonNull TextView tvShareUnlock, @NonNull TextView tvUsedTime) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnOpenRight = btnOpenRight;
    this.btnOther = btnOther;
    this.btnReset = btnReset;
    this.containerBelowCard = containerBelowCard;
    this.containerCard = containerCard;
    this.containerProgress = containerProgress;
    this.ivCover = ivCover;
    this.llBottomShare = llBottomShare;
    this.llBrushOp = llBrushOp;
    this.progress = progress;
    this.rootBrushProg = rootBrushProg;
    this.tvBookName = tvBookName;
    this.tvBrushWordTime = tvBrushWordTime;
    this.tvBuyNowSmall = tvBuyNowSmall;
    this.tvProgress = tvProgress;
    this.tvProgressPercent = tvProgressPercent;
    this.tvShareUnlock = tvShareUnlock;
    this.tvUsedTime = tvUsedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's LayoutParams from, so
   * layout_* attributes on the root element are not applied until a caller adds it to a ViewGroup.
   */
  @NonNull
  public static FragmentBurshWordProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build the root's LayoutParams from
   * the parent while leaving insertion to this method; when attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentBurshWordProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bursh_word_progress, parent, false);
    // The view is added before bind runs, so if bind then throws, the root stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child listed here is required. Each step stores its resource ID in id before searching,
   * so a null result breaks out with id naming exactly the failed lookup. Only the first missing
   * ID in this order is reported: with btn_other and tv_used_time both absent, the message names
   * btn_other alone.
   */
  @NonNull
  public static FragmentBurshWordProgressBinding bind(@NonNull View rootView) {
    int id;
    // The label and the later String local share the name missingId without conflict, because Java
    // keeps statement labels in a separate namespace; breaking out skips the return and falls
    // through to the throw.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches the root's descendants; a view found with this ID but of an
      // incompatible class fails the cast with ClassCastException before the null check is
      // reached.
      TextView btnContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_open_right;
      TextView btnOpenRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRight == null) {
        break missingId;
      }

      id = R.id.btn_other;
      TextView btnOther = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.container_below_card;
      CustomShadowLayout containerBelowCard =
          (CustomShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerBelowCard == null) {
        break missingId;
      }

      id = R.id.container_card;
      CustomShadowLayout containerCard =
          (CustomShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.container_progress;
      ConstraintLayout containerProgress =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_bottom_share;
      LinearLayout llBottomShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomShare == null) {
        break missingId;
      }

      id = R.id.ll_brush_op;
      LinearLayout llBrushOp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBrushOp == null) {
        break missingId;
      }

      id = R.id.progress;
      MyProgressBar progress = (MyProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      ConstraintLayout rootBrushProg = (ConstraintLayout) rootView;

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_brush_word_time;
      TextView tvBrushWordTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrushWordTime == null) {
        break missingId;
      }

      id = R.id.tv_buy_now_small;
      TextView tvBuyNowSmall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNowSmall == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_percent;
      TextView tvProgressPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.tv_share_unlock;
      TextView tvShareUnlock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareUnlock == null) {
        break missingId;
      }

      id = R.id.tv_used_time;
      TextView tvUsedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView is cast again here and passed
      // both as the private root and as rootBrushProg.
      return new FragmentBurshWordProgressBinding((ConstraintLayout) rootView, btnContinue,
          btnOpenRight, btnOther, btnReset, containerBelowCard, containerCard, containerProgress,
          ivCover, llBottomShare, llBrushOp, progress, rootBrushProg, tvBookName, tvBrushWordTime,
          tvBuyNowSmall, tvProgress, tvProgressPercent, tvShareUnlock, tvUsedTime);
    }
    // Reached only through a break. getResourceName gives package:type/entry, e.g.
    // com.zenritec.recite:id/btn_continue.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that wants to
    // handle a binding failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
