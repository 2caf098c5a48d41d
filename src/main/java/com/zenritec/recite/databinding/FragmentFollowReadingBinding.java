/*
 * Binds the fragment_follow_reading layout: a ConstraintLayout root with a content container, a
 * player view, a speech result view, word text views and two identical sub-layouts. Plain children
 * are looked up directly. The two sub-layouts are each found by id and then handed to
 * DormeTiaLayoutBinding.bind, so the outer binding holds nested bindings for them. Lookups run in
 * a fixed order, and the first failure aborts the rest.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsWithGreenBgTextView2;
import com.zenritec.recite.ui.teaching.widget.FollowSpeechResultView;
import com.zenritec.recite.ui.teaching.widget.LearnPlayerView;

/**
 * Binding for fragment_follow_reading. The two fast key areas are exposed as nested
 * DormeTiaLayoutBinding objects, not plain views, so their children are reached through those
 * bindings.
 */
public final class FragmentFollowReadingBinding implements ViewBinding {
  /**
   * getRoot returns this root; clContentContainer is a separate ConstraintLayout found by id
   * inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final FollowSpeechResultView fsrvContent;

  @NonNull
  public final ShapeableImageView ivVideoLearnBg;

  @NonNull
  public final LearnPlayerView learnPlayerView;

  @NonNull
  public final AppCompatTextView tvContentInterpretation;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * This and vRightDormeTia are two instances of the same binding type, one per included
   * sub-layout, so identical child names are reached through different parents.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  @NonNull
  public final WordCaptionsWithGreenBgTextView2 wordView;

  private FragmentFollowReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull FollowSpeechResultView fsrvContent,
      @NonNull ShapeableImageView ivVideoLearnBg, @NonNull LearnPlayerView learnPlayerView,
      @NonNull AppCompatTextView tvContentInterpretation, @NonNull AppCompatTextView tvWord,
      @NonNull DormeTiaLayoutBinding vLeftDormeTia, @NonNull DormeTiaLayoutBinding vRightDormeTia,
      @NonNull WordCaptionsWithGreenBgTextView2 wordView) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.fsrvContent = fsrvContent;
    this.ivVideoLearnBg = ivVideoLearnBg;
    this.learnPlayerView = learnPlayerView;
    this.tvContentInterpretation = tvContentInterpretation;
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
  public static FragmentFollowReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater uses parent only for layout params because attachToRoot is false. The manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_follow_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowReadingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the exception below names the first view that
    // returned null. Any exception thrown inside a nested bind passes straight through without
    // reaching that message.
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.fsrv_content;
      FollowSpeechResultView fsrvContent = ViewBindings.findChildViewById(rootView, id);
      if (fsrvContent == null) {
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

      id = R.id.tv_content_interpretation;
      AppCompatTextView tvContentInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (tvContentInterpretation == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.v_left_dormeTia;
      // The sub-layout is looked up as a plain View because only its id is known here. Its
      // children are resolved by the nested bind on the next lines.
      View vLeftDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDormeTia == null) {
        break missingId;
      }
      // The left nested bind runs before the right sub-layout is searched. If this call throws,
      // nothing after it is looked up.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      // This is the same process as the left side, applied to the second view. The two nested
      // bindings share no references.
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      id = R.id.word_view;
      WordCaptionsWithGreenBgTextView2 wordView = ViewBindings.findChildViewById(rootView, id);
      if (wordView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup and both nested binds
      // succeed. The nested binding objects are stored, not the raw sub-layout views.
      return new FragmentFollowReadingBinding((ConstraintLayout) rootView, clContentContainer,
          fsrvContent, ivVideoLearnBg, learnPlayerView, tvContentInterpretation, tvWord,
          binding_vLeftDormeTia, binding_vRightDormeTia, wordView);
    }
    // This line is reached only by a break, so id is one of the eight ids tested above and never
    // the id of a child inside a nested sub-layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
