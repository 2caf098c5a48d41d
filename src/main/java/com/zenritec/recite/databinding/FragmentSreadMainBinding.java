/*
 * Wraps an inflated fragment_sread_main hierarchy in an object whose public final fields hold its
 * fourteen required child views. Both inflate overloads end in bind, and bind is the only caller
 * of the private constructor, so no instance exists unless every child was found. Nothing is
 * reassigned after construction.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.SupportImageView;
import com.zenritec.recite.widget.FixedSpringView;

public final class FragmentSreadMainBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding interface requires; it is the
   * view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportImageView bgHeader;

  @NonNull
  public final ConstraintLayout filtrateLayout;

  @NonNull
  public final ImageView imgReadHelper;

  @NonNull
  public final ImageView imgReadHistory;

  @NonNull
  public final ImageView imgReadStudyInfo;

  @NonNull
  public final ImageView ivFiltrate;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FixedSpringView refresh;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvFiltrate;

  /**
   * Private so that bind, which checks every view for null first, is the only way to build an
   * instance.
   */
  private FragmentSreadMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportImageView bgHeader, @NonNull ConstraintLayout filtrateLayout,
      @NonNull ImageView imgReadHelper, @NonNull ImageView imgReadHistory,
      @NonNull ImageView imgReadStudyInfo, @NonNull ImageView ivFiltrate,
      @NonNull ConstraintLayout layoutTitle, @NonNull ConstraintLayout layoutTop,
      @NonNull RecyclerView recycler, @NonNull FixedSpringView refresh,
      @NonNull StatusLayout statusLayout, @NonNull ImageView titleBack, @NonNull TextView tv,
      @NonNull TextView tvFiltrate) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.filtrateLayout = filtrateLayout;
    this.imgReadHelper = imgReadHelper;
    this.imgReadHistory = imgReadHistory;
    this.imgReadStudyInfo = imgReadStudyInfo;
    this.ivFiltrate = ivFiltrate;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.recycler = recycler;
    this.refresh = refresh;
    this.statusLayout = statusLayout;
    this.titleBack = titleBack;
    this.tv = tv;
    this.tvFiltrate = tvFiltrate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent LayoutInflater builds no
   * layout parameters for the root, so the caller supplies them when adding the root to a
   * container.
   */
  @NonNull
  public static FragmentSreadMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets LayoutInflater generate the root's layout parameters. Attaching is left
   * to the explicit addView, so passing attachToParent as true needs a non-null parent.
   */
  @NonNull
  public static FragmentSreadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sread_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, but only the cast at the end checks it, so a root of
   * another type throws ClassCastException after all fourteen lookups succeed.
   */
  @NonNull
  public static FragmentSreadMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // When break missingId skips the return and falls to the throw, id still names the view that
    // was not found. Lookups run in alphabetical order of ID, so if recycler and tv_filtrate are
    // both absent, only recycler is reported.
    missingId: {
      id = R.id.bg_header;
      // findChildViewById returns null when the ID is absent below rootView. Its result is cast to
      // the declared type on assignment, so a view of another class under this ID throws
      // ClassCastException instead of breaking out.
      SupportImageView bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.filtrate_layout;
      ConstraintLayout filtrateLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtrateLayout == null) {
        break missingId;
      }

      id = R.id.img_read_helper;
      ImageView imgReadHelper = ViewBindings.findChildViewById(rootView, id);
      if (imgReadHelper == null) {
        break missingId;
      }

      id = R.id.img_read_history;
      ImageView imgReadHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgReadHistory == null) {
        break missingId;
      }

      id = R.id.img_read_study_info;
      ImageView imgReadStudyInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgReadStudyInfo == null) {
        break missingId;
      }

      id = R.id.iv_filtrate;
      ImageView ivFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (ivFiltrate == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      FixedSpringView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_filtrate;
      TextView tvFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltrate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, which is what lets every field
      // be marked NonNull.
      return new FragmentSreadMainBinding((ConstraintLayout) rootView, bgHeader, filtrateLayout,
          imgReadHelper, imgReadHistory, imgReadStudyInfo, ivFiltrate, layoutTitle, layoutTop,
          recycler, refresh, statusLayout, titleBack, tv, tvFiltrate);
    }
    // getResourceName gives the full package:type/entry form, so a missing recycler is reported as
    // the app's package followed by :id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
