/*
 * Exposes the fragment_question_container layout through typed final fields: its root
 * ConstraintLayout, a second ConstraintLayout, a HomeImageView, a LinearLayoutCompat, a
 * PrimaryProgressView, a ViewPager2 and a StatusLayout. inflate creates the views and passes the
 * root to bind. bind resolves six IDs in order, returning a fully filled binding or throwing a
 * NullPointerException that names the first missing ID. The only state is these references, set
 * once in the private constructor.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.view.HomeImageView;
import com.zenritec.recite.ui.teaching.view.PrimaryProgressView;
import com.zenritec.recite.widget.StatusLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views of fragment_question_container; the ViewPager2 here is the androidx one.
 */
public final class FragmentQuestionContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final HomeImageView ivBackHome;

  @NonNull
  public final LinearLayoutCompat llBackHome;

  @NonNull
  public final PrimaryProgressView ppvProgress;

  /**
   * The lookup by question_content returns whatever view holds that ID; declaring it ViewPager2
   * means a different type in the layout fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ViewPager2 questionContent;

  @NonNull
  public final StatusLayout statusLayout;

  private FragmentQuestionContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull HomeImageView ivBackHome,
      @NonNull LinearLayoutCompat llBackHome, @NonNull PrimaryProgressView ppvProgress,
      @NonNull ViewPager2 questionContent, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.ivBackHome = ivBackHome;
    this.llBackHome = llBackHome;
    this.ppvProgress = ppvProgress;
    this.questionContent = questionContent;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done separately so the returned view
    // is root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_question_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionContainerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when the block is left.
    int id;
    // If ll_back_home is absent, clContentContainer and ivBackHome were found but are discarded,
    // id stays at R.id.ll_back_home, and the message names that entry.
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back_home;
      HomeImageView ivBackHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBackHome == null) {
        break missingId;
      }

      id = R.id.ll_back_home;
      LinearLayoutCompat llBackHome = ViewBindings.findChildViewById(rootView, id);
      if (llBackHome == null) {
        break missingId;
      }

      id = R.id.ppv_progress;
      PrimaryProgressView ppvProgress = ViewBindings.findChildViewById(rootView, id);
      if (ppvProgress == null) {
        break missingId;
      }

      id = R.id.question_content;
      ViewPager2 questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a ConstraintLayout.
      return new FragmentQuestionContainerBinding((ConstraintLayout) rootView, clContentContainer,
          ivBackHome, llBackHome, ppvProgress, questionContent, statusLayout);
    }
    // Reached only through a break, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
