/*
 * Binds the act_my_points layout, whose root is a ConstraintLayout, to typed fields for its image,
 * list, status layout, title bar and a plain guide view. inflate builds the view tree, and bind
 * finds each required child by id and casts it to its declared type. A missing child makes bind
 * throw with that child's resource name, and a child of another type fails the cast.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.SupportImageView;
import com.zenritec.recite.widget.TitleBar;

public final class ActMyPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportImageView bgLearnPlanImg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final StatusLayout statelayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Kept as a plain View, so bind takes the lookup result without a cast and accepts any view type
   * under v_guide_view.
   */
  @NonNull
  public final View vGuideView;

  private ActMyPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportImageView bgLearnPlanImg, @NonNull RecyclerView recycler,
      @NonNull StatusLayout statelayout, @NonNull TitleBar titleBar, @NonNull View vGuideView) {
    this.rootView = rootView;
    this.bgLearnPlanImg = bgLearnPlanImg;
    this.recycler = recycler;
    this.statelayout = statelayout;
    this.titleBar = titleBar;
    this.vGuideView = vGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_learn_plan_img;
      SupportImageView bgLearnPlanImg = (SupportImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgLearnPlanImg == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.statelayout;
      StatusLayout statelayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (statelayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_guide_view;
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type fails here with a ClassCastException rather than the missing-view error.
      return new ActMyPointsBinding((ConstraintLayout) rootView, bgLearnPlanImg, recycler,
          statelayout, titleBar, vGuideView);
    }
    // getResourceName turns the id left by the failed step into a readable name for the message,
    // for example the qualified name of title_bar when the title bar lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
