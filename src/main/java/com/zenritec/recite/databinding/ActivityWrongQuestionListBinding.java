/*
 * Holds typed references to the views of the activity_wrong_question_list layout, so callers reach
 * each view without searching for it themselves. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves twelve child views by ID and hands them to the private
 * constructor, and it can also be called directly on a root that already exists. If any of the
 * twelve IDs is missing, bind throws a NullPointerException rather than returning a partly filled
 * binding.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.course.common.status_handler.SimpleEmptyView;
import com.zenritec.recite.widget.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityWrongQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout areaHeader;

  @NonNull
  public final View bgCard;

  @NonNull
  public final TextView btnLearn;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ViewPager vpWrongQuestions;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling it.
   */
  private ActivityWrongQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout areaHeader,
      @NonNull View bgCard, @NonNull TextView btnLearn, @NonNull SimpleEmptyView emptyView,
      @NonNull ImageView imgCard, @NonNull ImageView imgTitle, @NonNull SmartTabLayout tabs,
      @NonNull TitleBar titleBar, @NonNull TextView tvDesc, @NonNull TextView tvNum,
      @NonNull ViewPager vpWrongQuestions) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.areaHeader = areaHeader;
    this.bgCard = bgCard;
    this.btnLearn = btnLearn;
    this.emptyView = emptyView;
    this.imgCard = imgCard;
    this.imgTitle = imgTitle;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
    this.vpWrongQuestions = vpWrongQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout attributes take effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create LayoutParams that suit that container, but
    // attaching is turned off and done by hand below, so the returned root is the layout's own top
    // view and never the parent.
    View root = inflater.inflate(R.layout.activity_wrong_question_list, parent, false);
    // Despite @Nullable, parent must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuestionListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Every null lookup breaks out of this block, which skips the constructor and falls through to
    // the error. The lookups run in this fixed order, so the first absent ID in the sequence is
    // the one reported.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the ID.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.area_header;
      ConstraintLayout areaHeader = ViewBindings.findChildViewById(rootView, id);
      if (areaHeader == null) {
        break missingId;
      }

      id = R.id.bg_card;
      View bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.btn_learn;
      TextView btnLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnLearn == null) {
        break missingId;
      }

      id = R.id.empty_view;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.vp_wrong_questions;
      ViewPager vpWrongQuestions = ViewBindings.findChildViewById(rootView, id);
      if (vpWrongQuestions == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here even when all children were found.
      return new ActivityWrongQuestionListBinding((ConstraintLayout) rootView, appBarLayout,
          areaHeader, bgCard, btnLearn, emptyView, imgCard, imgTitle, tabs, titleBar, tvDesc, tvNum,
          vpWrongQuestions);
    }
    // For example, if tv_desc is absent but the nine lookups before it succeed, id still equals
    // R.id.tv_desc, and getResourceName turns it into a package:id/tv_desc name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
