/*
 * Holds typed references to the views of the fragment_matching layout: a ConstraintLayout root
 * with a RecyclerView, a Lottie animation, title views, layout helpers and two included
 * sub-layouts. The inflate methods create the view tree and hand its root to bind. bind finds each
 * required child by ID in a fixed order, wraps the two includes in DormeTiaLayoutBinding objects,
 * and only then constructs the binding. A missing child stops the sequence with a
 * NullPointerException that names the first absent ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public final class FragmentMatchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helpers that are themselves views in the hierarchy, so
   * they are looked up and null-checked like any other child even though they draw nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group groupMiddleSchoolTitle;

  @NonNull
  public final LottieAnimationView lottieFinish;

  @NonNull
  public final RecyclerView rvMatching;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final FrameLayout titlePrime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Holds the binding built from the left include, not its View; the right include is held the
   * same way in the next field.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentMatchingBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Group groupMiddleSchoolTitle, @NonNull LottieAnimationView lottieFinish,
      @NonNull RecyclerView rvMatching, @NonNull ImageView tip, @NonNull ImageView titleBack,
      @NonNull FrameLayout titlePrime, @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc,
      @NonNull DormeTiaLayoutBinding vLeftDormeTia, @NonNull DormeTiaLayoutBinding vRightDormeTia) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.groupMiddleSchoolTitle = groupMiddleSchoolTitle;
    this.lottieFinish = lottieFinish;
    this.rvMatching = rvMatching;
    this.tip = tip;
    this.titleBack = titleBack;
    this.titlePrime = titlePrime;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout parameters. Passing false keeps the returned view
    // the layout root rather than the parent. With attachToParent true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. The first null breaks out of the block with id
    // still naming that view; for example, a missing rv_matching leaves id at R.id.rv_matching and
    // skips the remaining eight lookups.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_middle_school_title;
      Group groupMiddleSchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupMiddleSchoolTitle == null) {
        break missingId;
      }

      id = R.id.lottie_finish;
      LottieAnimationView lottieFinish = ViewBindings.findChildViewById(rootView, id);
      if (lottieFinish == null) {
        break missingId;
      }

      id = R.id.rv_matching;
      RecyclerView rvMatching = ViewBindings.findChildViewById(rootView, id);
      if (rvMatching == null) {
        break missingId;
      }

      id = R.id.tip;
      ImageView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_prime;
      FrameLayout titlePrime = ViewBindings.findChildViewById(rootView, id);
      if (titlePrime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.v_left_dormeTia;
      View vLeftDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDormeTia == null) {
        break missingId;
      }
      // The left include is bound before the right one is looked up. A problem inside the left
      // fast-key layout therefore surfaces first, thrown by DormeTiaLayoutBinding.bind rather than
      // by this method.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      // Reached only when the left include bound without throwing. A missing right include is then
      // reported under v_right_dormeTia by the throw at the end of this method.
      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentMatchingBinding((ConstraintLayout) rootView, barrier,
          groupMiddleSchoolTitle, lottieFinish, rvMatching, tip, titleBack, titlePrime, tvTitle,
          tvTitleDesc, binding_vLeftDormeTia, binding_vRightDormeTia);
    }
    // The message pairs the fixed prefix with the resource name of the ID left in id, so it
    // identifies the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
