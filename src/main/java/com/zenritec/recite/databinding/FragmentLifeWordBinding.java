/*
 * Holds typed, final references to the views of the fragment_life_word layout, built either by
 * inflating that layout or by wrapping a root that is already inflated. Both inflate overloads end
 * in bind, which looks up twenty-five views by id under the root in a fixed order. It calls the
 * private constructor only once every lookup has succeeded. The first id that finds nothing stops
 * the lookups and is reported by its resource name in a NullPointerException, so a caller gets
 * either a binding with every field set or no binding at all. The root is exposed through getRoot
 * and must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.EmptyLayout;
import com.zenritec.recite.widget.SupportImageView;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.WordToolsLayout;
import com.zenritec.recite.widget.indexbar.IndexBarView;

public final class FragmentLifeWordBinding implements ViewBinding {
  /**
   * The root the binding was built from, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is final and assigned once by the constructor, from a view that
   * bind has already checked, so none is null on a returned binding.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SupportImageView bgHeader;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final EmptyLayout empty;

  @NonNull
  public final ImageView iconTitleRight;

  @NonNull
  public final ImageView imgAddResource;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final IndexBarView indexBar;

  @NonNull
  public final ImageView ivLimitedTimeFree;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llLifeWordVerifyTip;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final WordOperateLayout rlOperate;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvLearned;

  @NonNull
  public final TextView tvLifeWordVerifyTip;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvRemember;

  @NonNull
  public final TextView tvSeen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WordToolsLayout wordToolsLayout;

  /**
   * Private, so a binding can only come from bind, directly or through inflate; the constructor
   * just stores the views it is given and checks nothing itself.
   */
  private FragmentLifeWordBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull SupportImageView bgHeader, @NonNull ConstraintLayout clContentContainer,
      @NonNull CoordinatorLayout contentContainer, @NonNull EmptyLayout empty,
      @NonNull ImageView iconTitleRight, @NonNull ImageView imgAddResource,
      @NonNull ImageView imgBack, @NonNull ImageView imgEdit, @NonNull IndexBarView indexBar,
      @NonNull ImageView ivLimitedTimeFree, @NonNull ImageView ivNotify,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout llLifeWordVerifyTip,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlContainer,
      @NonNull WordOperateLayout rlOperate, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvLearned, @NonNull TextView tvLifeWordVerifyTip,
      @NonNull TextView tvNotify, @NonNull TextView tvRemember, @NonNull TextView tvSeen,
      @NonNull TextView tvTitle, @NonNull WordToolsLayout wordToolsLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgHeader = bgHeader;
    this.clContentContainer = clContentContainer;
    this.contentContainer = contentContainer;
    this.empty = empty;
    this.iconTitleRight = iconTitleRight;
    this.imgAddResource = imgAddResource;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.indexBar = indexBar;
    this.ivLimitedTimeFree = ivLimitedTimeFree;
    this.ivNotify = ivNotify;
    this.layoutTitle = layoutTitle;
    this.llLifeWordVerifyTip = llLifeWordVerifyTip;
    this.recycler = recycler;
    this.rlContainer = rlContainer;
    this.rlOperate = rlOperate;
    this.titleBar = titleBar;
    this.tvLearned = tvLearned;
    this.tvLifeWordVerifyTip = tvLifeWordVerifyTip;
    this.tvNotify = tvNotify;
    this.tvRemember = tvRemember;
    this.tvSeen = tvSeen;
    this.tvTitle = tvTitle;
    this.wordToolsLayout = wordToolsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact ConstraintLayout that was passed to bind; no view is created or looked up
    // here.
    return rootView;
  }

  @NonNull
  public static FragmentLifeWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so there is no parent to build the root's
    // layout params from; the caller places the root in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // separately below, so bind receives the inflated root itself rather than the parent that
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_life_word, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeWordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that was not found.
    // For example, if appbar and bg_header resolve but cl_content_container does not, the third
    // break leaves id equal to R.id.cl_content_container, and none of the later lookups run.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first of them
      // is reported.
      id = R.id.appbar;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when no view carries the id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bg_header;
      SupportImageView bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      CoordinatorLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.icon_title_right;
      ImageView iconTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (iconTitleRight == null) {
        break missingId;
      }

      id = R.id.img_add_resource;
      ImageView imgAddResource = ViewBindings.findChildViewById(rootView, id);
      if (imgAddResource == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBarView indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.iv_limited_time_free;
      ImageView ivLimitedTimeFree = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitedTimeFree == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_life_word_verify_tip;
      LinearLayout llLifeWordVerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (llLifeWordVerifyTip == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_operate;
      WordOperateLayout rlOperate = ViewBindings.findChildViewById(rootView, id);
      if (rlOperate == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_learned;
      TextView tvLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvLearned == null) {
        break missingId;
      }

      id = R.id.tv_life_word_verify_tip;
      TextView tvLifeWordVerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeWordVerifyTip == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_remember;
      TextView tvRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemember == null) {
        break missingId;
      }

      id = R.id.tv_seen;
      TextView tvSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvSeen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.word_tools_layout;
      WordToolsLayout wordToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordToolsLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentLifeWordBinding((ConstraintLayout) rootView, appbar, bgHeader,
          clContentContainer, contentContainer, empty, iconTitleRight, imgAddResource, imgBack,
          imgEdit, indexBar, ivLimitedTimeFree, ivNotify, layoutTitle, llLifeWordVerifyTip,
          recycler, rlContainer, rlOperate, titleBar, tvLearned, tvLifeWordVerifyTip, tvNotify,
          tvRemember, tvSeen, tvTitle, wordToolsLayout);
    }
    // Turns the numeric id left by the break into its full resource name (package, type and
    // entry), so the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
