/*
 * Wraps the fragment_video_recognize_with_pic layout in one object holding a player, a continue
 * image, a background image, two text views, a ViewPager2 of pictures and two included layouts.
 * bind checks the plain views in declaration order. The two includes are found as plain Views and
 * immediately handed to DormeTiaLayoutBinding.bind, so the finished object nests two child
 * bindings. Any required id that is missing stops construction and raises an exception naming that
 * id.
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
import com.zenritec.recite.ui.teaching.widget.LearnPlayerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Typed references to the views of fragment_video_recognize_with_pic. The two fast-key fields are
 * nested DormeTiaLayoutBinding objects over included layouts, not plain views.
 */
public final class FragmentVideoRecognizeWithPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivContinue;

  /**
   * A ConstraintLayout child distinct from rootView, found by its own id beneath the root.
   */
  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final ShapeableImageView ivVideoLearnBg;

  @NonNull
  public final LearnPlayerView learnPlayerView;

  @NonNull
  public final AppCompatTextView tvContentInterpretation;

  @NonNull
  public final AppCompatTextView tvWord;

  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  @NonNull
  public final ViewPager2 vpPics;

  private FragmentVideoRecognizeWithPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivContinue, @NonNull ConstraintLayout clContentContainer,
      @NonNull ShapeableImageView ivVideoLearnBg, @NonNull LearnPlayerView learnPlayerView,
      @NonNull AppCompatTextView tvContentInterpretation, @NonNull AppCompatTextView tvWord,
      @NonNull DormeTiaLayoutBinding vLeftDormeTia, @NonNull DormeTiaLayoutBinding vRightDormeTia,
      @NonNull ViewPager2 vpPics) {
    this.rootView = rootView;
    this.acivContinue = acivContinue;
    this.clContentContainer = clContentContainer;
    this.ivVideoLearnBg = ivVideoLearnBg;
    this.learnPlayerView = learnPlayerView;
    this.tvContentInterpretation = tvContentInterpretation;
    this.tvWord = tvWord;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
    this.vpPics = vpPics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecognizeWithPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecognizeWithPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams here. Adding the root to the
    // parent happens separately, and only on request.
    View root = inflater.inflate(R.layout.fragment_video_recognize_with_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecognizeWithPicBinding bind(@NonNull View rootView) {
    int id;
    // Every check below reuses the same id variable, so whichever lookup breaks first decides the
    // resource name in the exception.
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
      // Found as a plain View because it is the root of an included layout. Its children are
      // resolved by DormeTiaLayoutBinding.bind, not here.
      View vLeftDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDormeTia == null) {
        break missingId;
      }
      // The left include is bound right after its null check, before the right include is looked
      // up. Anything thrown by DormeTiaLayoutBinding.bind is not caught here, so it leaves this
      // method without going through the missingId message.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      // A second, separate DormeTiaLayoutBinding instance for the right-hand include. Both sides
      // use the same binding class but share no views.
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      // Checked last, so the pager is looked up only after both includes have been found and
      // bound.
      id = R.id.vp_pics;
      ViewPager2 vpPics = ViewBindings.findChildViewById(rootView, id);
      if (vpPics == null) {
        break missingId;
      }

      // The two nested bindings, not the raw include Views, are stored in the fields. The root is
      // cast to ConstraintLayout, which fails with ClassCastException if the layout's root has
      // another type.
      return new FragmentVideoRecognizeWithPicBinding((ConstraintLayout) rootView, acivContinue,
          clContentContainer, ivVideoLearnBg, learnPlayerView, tvContentInterpretation, tvWord,
          binding_vLeftDormeTia, binding_vRightDormeTia, vpPics);
    }
    // Reached only by a break, never by an exception from a nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
