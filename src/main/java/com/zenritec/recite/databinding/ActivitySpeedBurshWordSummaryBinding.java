/*
 * Holds typed references to the views of the activity_speed_bursh_word_summary layout, including a
 * Barrier and a TitleBar, so that callers can reach them directly. Both inflate overloads end in
 * bind, and bind is the sole place an instance is constructed. bind checks fourteen ids one after
 * another and throws naming the first absent one, so every public field of a returned binding
 * refers to a real view. The stored root is a ConstraintLayout and is returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;
import com.wm.shadow.CustomShadowLayout;

public final class ActivitySpeedBurshWordSummaryBinding implements ViewBinding {
  /**
   * Root view of the bound layout, private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper object, yet bind still requires it to be found by id like any other
   * view.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final CustomShadowLayout btnAgain;

  @NonNull
  public final CustomShadowLayout btnNew;

  @NonNull
  public final TextView btnOpenRight;

  @NonNull
  public final LinearLayout llBottomShare;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvBuyNowSmall;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvShareUnlock;

  @NonNull
  public final TextView tvTrialTips;

  @NonNull
  public final View vGuideLine;

  /**
   * Private constructor; bind is the only caller, and it passes views it has already checked are
   * present.
   */
  private ActivitySpeedBurshWordSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull CustomShadowLayout btnAgain,
      @NonNull CustomShadowLayout btnNew, @NonNull TextView btnOpenRight,
      @NonNull LinearLayout llBottomShare, @NonNull LinearLayout llBtnContainer,
      @NonNull RecyclerView recycler, @NonNull TitleBar titleBar, @NonNull TextView tvAgain,
      @NonNull TextView tvBuyNowSmall, @NonNull TextView tvNew, @NonNull TextView tvShareUnlock,
      @NonNull TextView tvTrialTips, @NonNull View vGuideLine) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.btnAgain = btnAgain;
    this.btnNew = btnNew;
    this.btnOpenRight = btnOpenRight;
    this.llBottomShare = llBottomShare;
    this.llBtnContainer = llBtnContainer;
    this.recycler = recycler;
    this.titleBar = titleBar;
    this.tvAgain = tvAgain;
    this.tvBuyNowSmall = tvBuyNowSmall;
    this.tvNew = tvNew;
    this.tvShareUnlock = tvShareUnlock;
    this.tvTrialTips = tvTrialTips;
    this.vGuideLine = vGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent container and no attaching.
   */
  @NonNull
  public static ActivitySpeedBurshWordSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedBurshWordSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns this layout's root instead of the parent. The
    // parent, when given, still shapes the layout params, and attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.activity_speed_bursh_word_summary, parent, false);
    // A true attachToParent needs a non-null parent because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in constructor order, finding each under rootView, and returns a
   * binding only when none is missing.
   */
  @NonNull
  public static ActivitySpeedBurshWordSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id always holds the id currently being looked up, so a break leaves the failing one in it.
      // For example, with bottom_barrier, btn_again and btn_new present but btn_open_right absent,
      // the block ends with id equal to R.id.btn_open_right.
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.btn_again;
      CustomShadowLayout btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_new;
      CustomShadowLayout btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btn_open_right;
      TextView btnOpenRight = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom_share;
      LinearLayout llBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (llBottomShare == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      // A plain RecyclerView here, looked up under the same recycler id name that the list layout
      // binds to a CanDisableRecyclerView.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_buy_now_small;
      TextView tvBuyNowSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNowSmall == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_share_unlock;
      TextView tvShareUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUnlock == null) {
        break missingId;
      }

      id = R.id.tv_trial_tips;
      TextView tvTrialTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialTips == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // Only reached when all fourteen views were found; casting rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySpeedBurshWordSummaryBinding((ConstraintLayout) rootView, bottomBarrier,
          btnAgain, btnNew, btnOpenRight, llBottomShare, llBtnContainer, recycler, titleBar,
          tvAgain, tvBuyNowSmall, tvNew, tvShareUnlock, tvTrialTips, vGuideLine);
    }
    // Converts the failing numeric id into its package:id/entry resource name so that the
    // exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown explicitly to report the layout that lacks the view, not because something was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
