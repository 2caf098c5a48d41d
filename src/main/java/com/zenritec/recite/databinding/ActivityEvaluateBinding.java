/*
 * Holds direct references to the views of the activity_evaluate layout so callers can use them
 * without their own id lookups. Either inflate overload loads the layout and passes its root to
 * bind. bind looks up each required child by id in a fixed order and builds the holder only when
 * every lookup succeeds. The first id that finds nothing is reported by its resource name in a
 * NullPointerException. Every field is final and points into the one tree returned by getRoot.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.img.CollectImageView;
import com.wm.shadow.CustomShadowLayout;

public final class ActivityEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final CollectImageView collect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEvaluate;

  @NonNull
  public final SimpleDraweeView ivEvaluateSpeaking;

  @NonNull
  public final ImageView ivWordList;

  @NonNull
  public final LinearLayout llReadContainer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final CustomShadowLayout readContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvWordEvaluateGuide;

  @NonNull
  public final TextView tvWordList;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final View vGuideLine2;

  @NonNull
  public final View vTopView;

  @NonNull
  public final ImageView wordDetail;

  @NonNull
  public final LinearLayout wordEvaluateGuide;

  @NonNull
  public final LinearLayout wordList;

  @NonNull
  public final LinearLayout wordNext;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null before it reaches here.
   */
  private ActivityEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout clContentContainer,
      @NonNull ConstraintLayout clRootView, @NonNull ConstraintLayout clTitleBar,
      @NonNull CollectImageView collect, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivEvaluate, @NonNull SimpleDraweeView ivEvaluateSpeaking,
      @NonNull ImageView ivWordList, @NonNull LinearLayout llReadContainer,
      @NonNull LinearLayout llTitle, @NonNull CustomShadowLayout readContainer,
      @NonNull RecyclerView recycler, @NonNull ImageView settings,
      @NonNull StatusLayout statusLayout, @NonNull TextView tvEvaluate,
      @NonNull TextView tvProgress, @NonNull TextView tvProgress2,
      @NonNull TextView tvWordEvaluateGuide, @NonNull TextView tvWordList,
      @NonNull View vGuideLine, @NonNull View vGuideLine2, @NonNull View vTopView,
      @NonNull ImageView wordDetail, @NonNull LinearLayout wordEvaluateGuide,
      @NonNull LinearLayout wordList, @NonNull LinearLayout wordNext) {
    // Only stores references; all lookups and null checks happen in bind.
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.clContentContainer = clContentContainer;
    this.clRootView = clRootView;
    this.clTitleBar = clTitleBar;
    this.collect = collect;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivEvaluate = ivEvaluate;
    this.ivEvaluateSpeaking = ivEvaluateSpeaking;
    this.ivWordList = ivWordList;
    this.llReadContainer = llReadContainer;
    this.llTitle = llTitle;
    this.readContainer = readContainer;
    this.recycler = recycler;
    this.settings = settings;
    this.statusLayout = statusLayout;
    this.tvEvaluate = tvEvaluate;
    this.tvProgress = tvProgress;
    this.tvProgress2 = tvProgress2;
    this.tvWordEvaluateGuide = tvWordEvaluateGuide;
    this.tvWordList = tvWordList;
    this.vGuideLine = vGuideLine;
    this.vGuideLine2 = vGuideLine2;
    this.vTopView = vTopView;
    this.wordDetail = wordDetail;
    this.wordEvaluateGuide = wordEvaluateGuide;
    this.wordList = wordList;
    this.wordNext = wordNext;
  }

  /**
   * Returns the outermost view of the layout, which is clRootView itself; every other field is a
   * descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params from a parent and stays detached.
   */
  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets parent supply layout params without adding the view.
    // With true, inflate would return the parent, and bind needs the layout's own root. The add is
    // done below only on request.
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the ids below. The root itself must be a
   * ConstraintLayout, or the casts further down throw ClassCastException.
   */
  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the one that
      // failed. For example, if cl_title_bar is absent, the block exits with id equal to
      // R.id.cl_title_bar and the two views already found are discarded.
      id = R.id.bottom_container;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      // Not looked up: the root fills this field, so it can never be missing and is the same
      // object as getRoot().
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.collect;
      // The generic lookup casts to the declared type on assignment. A view that has this id but a
      // different class fails with ClassCastException rather than taking the break.
      CollectImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_evaluate;
      ImageView ivEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluate == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_speaking;
      SimpleDraweeView ivEvaluateSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateSpeaking == null) {
        break missingId;
      }

      id = R.id.iv_word_list;
      ImageView ivWordList = ViewBindings.findChildViewById(rootView, id);
      if (ivWordList == null) {
        break missingId;
      }

      id = R.id.ll_read_container;
      LinearLayout llReadContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReadContainer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.read_container;
      CustomShadowLayout readContainer = ViewBindings.findChildViewById(rootView, id);
      if (readContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_2;
      TextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_word_evaluate_guide;
      TextView tvWordEvaluateGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvWordEvaluateGuide == null) {
        break missingId;
      }

      id = R.id.tv_word_list;
      TextView tvWordList = ViewBindings.findChildViewById(rootView, id);
      if (tvWordList == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      id = R.id.v_guide_line2;
      View vGuideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine2 == null) {
        break missingId;
      }

      id = R.id.v_top_view;
      View vTopView = ViewBindings.findChildViewById(rootView, id);
      if (vTopView == null) {
        break missingId;
      }

      id = R.id.word_detail;
      ImageView wordDetail = ViewBindings.findChildViewById(rootView, id);
      if (wordDetail == null) {
        break missingId;
      }

      id = R.id.word_evaluate_guide;
      LinearLayout wordEvaluateGuide = ViewBindings.findChildViewById(rootView, id);
      if (wordEvaluateGuide == null) {
        break missingId;
      }

      id = R.id.word_list;
      LinearLayout wordList = ViewBindings.findChildViewById(rootView, id);
      if (wordList == null) {
        break missingId;
      }

      id = R.id.word_next;
      LinearLayout wordNext = ViewBindings.findChildViewById(rootView, id);
      if (wordNext == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again for the
      // private rootView field.
      return new ActivityEvaluateBinding((ConstraintLayout) rootView, bottomContainer,
          clContentContainer, clRootView, clTitleBar, collect, ivBack, ivClose, ivEvaluate,
          ivEvaluateSpeaking, ivWordList, llReadContainer, llTitle, readContainer, recycler,
          settings, statusLayout, tvEvaluate, tvProgress, tvProgress2, tvWordEvaluateGuide,
          tvWordList, vGuideLine, vGuideLine2, vTopView, wordDetail, wordEvaluateGuide, wordList,
          wordNext);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/word_next, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
