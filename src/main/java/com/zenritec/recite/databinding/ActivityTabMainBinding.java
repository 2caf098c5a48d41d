/*
 * Binds the main tab screen layout to typed fields: a user header, a content frame, tab views in a
 * bottom menu, an animation view and several plain views. inflate creates the tree from
 * R.layout.activity_tab_main and passes its root to bind. bind fills fourteen public fields:
 * thirteen by id lookup in a fixed order, and tabMainRoot as the root itself. Any missing child
 * stops binding with a NullPointerException that names it, so a binding is returned only when
 * every field is non-null.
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

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.widget.FitSystemWindowFrameLayout;
import com.zenritec.recite.widget.MainTabView;
import com.zenritec.recite.widget.SupportLottieAnimationView;

public final class ActivityTabMainBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same ConstraintLayout as the public tabMainRoot, because
   * bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserHeaderView avatarMine;

  @NonNull
  public final FitSystemWindowFrameLayout content;

  @NonNull
  public final TextView headRedPoint;

  @NonNull
  public final SupportLottieAnimationView lavAi;

  @NonNull
  public final ConstraintLayout tabBottomBg;

  @NonNull
  public final LinearLayout tabBottomMenu;

  @NonNull
  public final MainTabView tabCourse;

  @NonNull
  public final MainTabView tabLearn;

  /**
   * Not a looked-up child. bind sets it to the cast root, so it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout tabMainRoot;

  @NonNull
  public final LinearLayout tabMine;

  @NonNull
  public final MainTabView tabRead;

  @NonNull
  public final MainTabView tabVideoSubject;

  @NonNull
  public final TextView tvTabMine;

  /**
   * Typed only as View, so anything beyond plain View methods needs a cast by the caller.
   */
  @NonNull
  public final View vHolder;

  private ActivityTabMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserHeaderView avatarMine, @NonNull FitSystemWindowFrameLayout content,
      @NonNull TextView headRedPoint, @NonNull SupportLottieAnimationView lavAi,
      @NonNull ConstraintLayout tabBottomBg, @NonNull LinearLayout tabBottomMenu,
      @NonNull MainTabView tabCourse, @NonNull MainTabView tabLearn,
      @NonNull ConstraintLayout tabMainRoot, @NonNull LinearLayout tabMine,
      @NonNull MainTabView tabRead, @NonNull MainTabView tabVideoSubject,
      @NonNull TextView tvTabMine, @NonNull View vHolder) {
    this.rootView = rootView;
    this.avatarMine = avatarMine;
    this.content = content;
    this.headRedPoint = headRedPoint;
    this.lavAi = lavAi;
    this.tabBottomBg = tabBottomBg;
    this.tabBottomMenu = tabBottomMenu;
    this.tabCourse = tabCourse;
    this.tabLearn = tabLearn;
    this.tabMainRoot = tabMainRoot;
    this.tabMine = tabMine;
    this.tabRead = tabRead;
    this.tabVideoSubject = tabVideoSubject;
    this.tvTabMine = tvTabMine;
    this.vHolder = vHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while false keeps it detached. Attaching happens
    // only through addView below, which throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the null check, so a break leaves id naming the first missing
    // view. For example, if avatar_mine through tab_bottom_menu are found but tab_course is not,
    // id ends as R.id.tab_course, and the lookups for tab_learn through v_holder never run.
    missingId: {
      id = R.id.avatar_mine;
      UserHeaderView avatarMine = ViewBindings.findChildViewById(rootView, id);
      if (avatarMine == null) {
        break missingId;
      }

      id = R.id.content;
      FitSystemWindowFrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.head_red_point;
      TextView headRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (headRedPoint == null) {
        break missingId;
      }

      id = R.id.lav_ai;
      SupportLottieAnimationView lavAi = ViewBindings.findChildViewById(rootView, id);
      if (lavAi == null) {
        break missingId;
      }

      id = R.id.tab_bottom_bg;
      ConstraintLayout tabBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomBg == null) {
        break missingId;
      }

      id = R.id.tab_bottom_menu;
      LinearLayout tabBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomMenu == null) {
        break missingId;
      }

      id = R.id.tab_course;
      MainTabView tabCourse = ViewBindings.findChildViewById(rootView, id);
      if (tabCourse == null) {
        break missingId;
      }

      id = R.id.tab_learn;
      MainTabView tabLearn = ViewBindings.findChildViewById(rootView, id);
      if (tabLearn == null) {
        break missingId;
      }

      // This cast sits between the tab_learn and tab_mine lookups and needs no null check because
      // it is the root being bound. A root of another type throws ClassCastException here, before
      // tab_mine and the later lookups run.
      ConstraintLayout tabMainRoot = (ConstraintLayout) rootView;

      id = R.id.tab_mine;
      LinearLayout tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_read;
      MainTabView tabRead = ViewBindings.findChildViewById(rootView, id);
      if (tabRead == null) {
        break missingId;
      }

      id = R.id.tab_video_subject;
      MainTabView tabVideoSubject = ViewBindings.findChildViewById(rootView, id);
      if (tabVideoSubject == null) {
        break missingId;
      }

      id = R.id.tv_tab_mine;
      TextView tvTabMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMine == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = ViewBindings.findChildViewById(rootView, id);
      if (vHolder == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root is passed twice: cast
      // for the private rootView field and as tabMainRoot.
      return new ActivityTabMainBinding((ConstraintLayout) rootView, avatarMine, content,
          headRedPoint, lavAi, tabBottomBg, tabBottomMenu, tabCourse, tabLearn, tabMainRoot,
          tabMine, tabRead, tabVideoSubject, tvTabMine, vHolder);
    }
    // getResourceName turns the stored id into its full package:type/entry name, so the message
    // identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
