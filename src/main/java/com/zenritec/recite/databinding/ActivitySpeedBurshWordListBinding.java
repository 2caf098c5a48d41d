/*
 * Holds typed references to the views of the activity_speed_bursh_word_list layout so that callers
 * need no repeated findViewById calls. Callers can use either inflate overload, which inflates the
 * layout and passes the new root to bind, or they can call bind on a root that already exists.
 * Either way, bind is the only place an instance is created. It looks up fourteen child ids in a
 * fixed order and throws at the first one it cannot find, so a returned binding never has an unset
 * field. getRoot returns the ConstraintLayout that all the other views sit under.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.CanDisableRecyclerView;
import com.zenritec.recite.ui.brushword.widget.BrushWordResultNumView;

public final class ActivitySpeedBurshWordListBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and handed out through getRoot; bind casts the incoming
   * view to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout animContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final CardView btnFinish;

  @NonNull
  public final CardView btnNext;

  @NonNull
  public final ImageView imgCe;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BrushWordResultNumView learnCountView;

  @NonNull
  public final CanDisableRecyclerView recycler;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrialTips;

  @NonNull
  public final View vGuideLine;

  /**
   * Private, so every instance comes from bind, which has already checked each of these arguments
   * for null before calling.
   */
  private ActivitySpeedBurshWordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout animContainer, @NonNull LinearLayout bottomContainer,
      @NonNull CardView btnFinish, @NonNull CardView btnNext, @NonNull ImageView imgCe,
      @NonNull ImageView imgSort, @NonNull ImageView ivBack,
      @NonNull BrushWordResultNumView learnCountView, @NonNull CanDisableRecyclerView recycler,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvFinish, @NonNull TextView tvTime,
      @NonNull TextView tvTrialTips, @NonNull View vGuideLine) {
    this.rootView = rootView;
    this.animContainer = animContainer;
    this.bottomContainer = bottomContainer;
    this.btnFinish = btnFinish;
    this.btnNext = btnNext;
    this.imgCe = imgCe;
    this.imgSort = imgSort;
    this.ivBack = ivBack;
    this.learnCountView = learnCountView;
    this.recycler = recycler;
    this.titleBar = titleBar;
    this.tvFinish = tvFinish;
    this.tvTime = tvTime;
    this.tvTrialTips = tvTrialTips;
    this.vGuideLine = vGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivitySpeedBurshWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedBurshWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching is wanted. With false, LayoutInflater
    // returns the layout's own root instead of the parent, while a non-null parent still supplies
    // matching layout params. The root is then added to the parent by hand below.
    View root = inflater.inflate(R.layout.activity_speed_bursh_word_list, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view among the descendants of rootView by id, in the same order as the
   * constructor's parameters, and builds the binding only if all are present.
   */
  @NonNull
  public static ActivitySpeedBurshWordListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if anim_container and bottom_container are found but btn_finish is not, the
      // block exits with id equal to R.id.btn_finish.
      id = R.id.anim_container;
      RelativeLayout animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      CardView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CardView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_ce;
      ImageView imgCe = ViewBindings.findChildViewById(rootView, id);
      if (imgCe == null) {
        break missingId;
      }

      id = R.id.img_sort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.learn_count_view;
      BrushWordResultNumView learnCountView = ViewBindings.findChildViewById(rootView, id);
      if (learnCountView == null) {
        break missingId;
      }

      id = R.id.recycler;
      CanDisableRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ActivitySpeedBurshWordListBinding((ConstraintLayout) rootView, animContainer,
          bottomContainer, btnFinish, btnNext, imgCe, imgSort, ivBack, learnCountView, recycler,
          titleBar, tvFinish, tvTime, tvTrialTips, vGuideLine);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised directly rather than from a dereference, so the caller sees which view id the layout
    // lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
