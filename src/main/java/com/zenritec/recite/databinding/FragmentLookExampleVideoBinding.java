/*
 * Holds typed references to the views of the fragment_look_example_video layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by ID and then calls the private constructor. The two included sub-layouts are wrapped in
 * their own DormeTiaLayoutBinding objects instead of being exposed as plain views. If a required
 * view is absent, bind throws a NullPointerException naming the first missing ID, so a returned
 * binding has every field set.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsWithGreenBgTextView2;
import com.zenritec.recite.ui.teaching.widget.LearnPlayerView;
import com.zenritec.recite.ui.teaching.widget.UserFulChooseView;

public final class FragmentLookExampleVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivContinue;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final ShapeableImageView ivVideoLearnBg;

  @NonNull
  public final LearnPlayerView learnPlayerView;

  @NonNull
  public final UserFulChooseView tcovThreeChooseOne;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Holds the binding built from the left include, not a View, so callers reach the views inside
   * the include through it; the right include below works the same way.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  @NonNull
  public final WordCaptionsWithGreenBgTextView2 wordView;

  /**
   * Private, so instances come only out of bind, after each reference has been null-checked.
   */
  private FragmentLookExampleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivContinue, @NonNull ConstraintLayout clContentContainer,
      @NonNull ShapeableImageView ivVideoLearnBg, @NonNull LearnPlayerView learnPlayerView,
      @NonNull UserFulChooseView tcovThreeChooseOne, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvWord, @NonNull DormeTiaLayoutBinding vLeftDormeTia,
      @NonNull DormeTiaLayoutBinding vRightDormeTia,
      @NonNull WordCaptionsWithGreenBgTextView2 wordView) {
    this.rootView = rootView;
    this.acivContinue = acivContinue;
    this.clContentContainer = clContentContainer;
    this.ivVideoLearnBg = ivVideoLearnBg;
    this.learnPlayerView = learnPlayerView;
    this.tcovThreeChooseOne = tcovThreeChooseOne;
    this.tvContent = tvContent;
    this.tvWord = tvWord;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookExampleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters for the root against, so
    // the root's own layout attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLookExampleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Passing false
    // keeps inflate returning the layout root instead of the parent, which is what bind needs. A
    // true attachToParent therefore requires a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_look_example_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookExampleVideoBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup fails and the block is left by
    // break, id still holds the ID that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if tv_content is
    // absent, the five views already found are discarded, id stays R.id.tv_content, and the
    // exception below names that resource.
    missingId: {
      id = R.id.aciv_continue;
      AppCompatImageView acivContinue = ViewBindings.findChildViewById(rootView, id);
      if (acivContinue == null) {
        break missingId;
      }

      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_video_learn_bg;
      ShapeableImageView ivVideoLearnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLearnBg == null) {
        break missingId;
      }

      id = R.id.learn_player_view;
      LearnPlayerView learnPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (learnPlayerView == null) {
        break missingId;
      }

      id = R.id.tcov_three_choose_one;
      UserFulChooseView tcovThreeChooseOne = ViewBindings.findChildViewById(rootView, id);
      if (tcovThreeChooseOne == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.v_left_dormeTia;
      View vLeftDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDormeTia == null) {
        break missingId;
      }
      // The included view gets its own binding. If a view inside it is missing,
      // DormeTiaLayoutBinding.bind throws rather than this method.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      id = R.id.word_view;
      WordCaptionsWithGreenBgTextView2 wordView = ViewBindings.findChildViewById(rootView, id);
      if (wordView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentLookExampleVideoBinding((ConstraintLayout) rootView, acivContinue,
          clContentContainer, ivVideoLearnBg, learnPlayerView, tcovThreeChooseOne, tvContent, tvWord,
          binding_vLeftDormeTia, binding_vRightDormeTia, wordView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
