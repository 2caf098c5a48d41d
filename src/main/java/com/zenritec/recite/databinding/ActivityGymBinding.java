/*
 * Wraps the gym screen layout, which has a ConstraintLayout root, and exposes nine required child
 * views as final fields. Callers either inflate activity_gym through one of the inflate overloads
 * or pass an existing root to bind. Both paths end in bind, which resolves the children in a fixed
 * order and throws before any holder exists if one is absent. The root is stored privately and
 * returned by getRoot with its concrete type, so callers need no cast.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenritec.recite.widget.TitleBar;

public final class ActivityGymBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportImageView bgHeader;

  @NonNull
  public final RecyclerView gymFunctionRecycler;

  @NonNull
  public final LinearLayout llGymToDetail;

  @NonNull
  public final RecyclerView recyclerTop;

  /**
   * A ConstraintLayout inside the root, kept apart from the root ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvResourceTitle;

  /**
   * Typed as plain View, so any widget class carrying the v_bg ID satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  private ActivityGymBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportImageView bgHeader, @NonNull RecyclerView gymFunctionRecycler,
      @NonNull LinearLayout llGymToDetail, @NonNull RecyclerView recyclerTop,
      @NonNull ConstraintLayout rlContent, @NonNull RelativeLayout rlDetail,
      @NonNull TitleBar titleBar, @NonNull TextView tvResourceTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.gymFunctionRecycler = gymFunctionRecycler;
    this.llGymToDetail = llGymToDetail;
    this.recyclerTop = recyclerTop;
    this.rlContent = rlContent;
    this.rlDetail = rlDetail;
    this.titleBar = titleBar;
    this.tvResourceTitle = tvResourceTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches, so the returned View is the layout root rather than the
    // parent. addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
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
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // Reached only when all nine lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new ActivityGymBinding((ConstraintLayout) rootView, bgHeader, gymFunctionRecycler,
          llGymToDetail, recyclerTop, rlContent, rlDetail, titleBar, tvResourceTitle, vBg);
    }
    // When several children are absent, only the first in lookup order is reported. If
    // recycler_top and v_bg were both missing, the search stops at recycler_top and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
