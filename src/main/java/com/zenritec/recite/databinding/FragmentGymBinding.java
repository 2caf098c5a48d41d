/*
 * Gives the fragment_gym layout typed access to eleven of its child views. inflate produces the
 * view tree and passes its root to bind. bind finds each child by id in a fixed order and builds
 * the instance only when all eleven are present. Otherwise it throws with the resource name of the
 * first id that was missing. Callers then use the public final fields and getRoot, which stays the
 * same view for the life of the binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportImageView;

public final class FragmentGymBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportImageView bgHeader;

  @NonNull
  public final RecyclerView gymFunctionRecycler;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llGymToDetail;

  @NonNull
  public final RecyclerView recyclerTop;

  /**
   * Typed as ConstraintLayout, so bind fails with ClassCastException if the layout gives
   * rl_content another view class.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvGymTitle;

  @NonNull
  public final TextView tvResourceTitle;

  @NonNull
  public final View vBg;

  /**
   * Reached only from bind, which checks every argument for null before calling it.
   */
  private FragmentGymBinding(@NonNull ConstraintLayout rootView, @NonNull SupportImageView bgHeader,
      @NonNull RecyclerView gymFunctionRecycler, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llGymToDetail, @NonNull RecyclerView recyclerTop,
      @NonNull ConstraintLayout rlContent, @NonNull RelativeLayout rlDetail,
      @NonNull FrameLayout titleBar, @NonNull TextView tvGymTitle,
      @NonNull TextView tvResourceTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.gymFunctionRecycler = gymFunctionRecycler;
    this.ivTitle = ivTitle;
    this.llGymToDetail = llGymToDetail;
    this.recyclerTop = recyclerTop;
    this.rlContent = rlContent;
    this.rlDetail = rlDetail;
    this.titleBar = titleBar;
    this.tvGymTitle = tvGymTitle;
    this.tvResourceTitle = tvResourceTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGymBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent; the returned root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; attaching, when asked,
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_gym, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGymBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides only which id is reported when several are missing: bg_header is
    // checked first and v_bg last.
    missingId: {
      id = R.id.bg_header;
      SupportImageView bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.gym_function_recycler;
      RecyclerView gymFunctionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gymFunctionRecycler == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_gym_to_detail;
      LinearLayout llGymToDetail = ViewBindings.findChildViewById(rootView, id);
      if (llGymToDetail == null) {
        break missingId;
      }

      id = R.id.recycler_top;
      RecyclerView recyclerTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTop == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_gym_title;
      TextView tvGymTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGymTitle == null) {
        break missingId;
      }

      id = R.id.tv_resource_title;
      TextView tvResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so this bind accepts only the root
      // of a layout whose top element is that class.
      return new FragmentGymBinding((ConstraintLayout) rootView, bgHeader, gymFunctionRecycler,
          ivTitle, llGymToDetail, recyclerTop, rlContent, rlDetail, titleBar, tvGymTitle,
          tvResourceTitle, vBg);
    }
    // id holds the last id tried, which is the one whose lookup returned null; getResourceName
    // turns it into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
