/*
 * Holds direct references to the views of the activity_export_pdf layout. inflate loads the layout
 * and passes its root to bind. bind looks up each required child by id and returns a holder only
 * if all of them exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;
import com.zhpan.indicator.IndicatorView;

public final class ActivityExportPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout llBottomShare;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvExportSmall;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvShareUnlock;

  @NonNull
  public final TextView tvSupportSnap;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private so that bind, after its null checks, is the only creator.
   */
  private ActivityExportPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull IndicatorView indicatorView,
      @NonNull LinearLayout llBottomShare, @NonNull TitleBar titleBar, @NonNull TextView tvExport,
      @NonNull TextView tvExportSmall, @NonNull TextView tvLine1, @NonNull TextView tvLine2,
      @NonNull TextView tvShareUnlock, @NonNull TextView tvSupportSnap,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.indicatorView = indicatorView;
    this.llBottomShare = llBottomShare;
    this.titleBar = titleBar;
    this.tvExport = tvExport;
    this.tvExportSmall = tvExportSmall;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvShareUnlock = tvShareUnlock;
    this.tvSupportSnap = tvSupportSnap;
    this.viewpager = viewpager;
  }

  /**
   * Returns the layout's outermost ConstraintLayout, the ancestor of every field below.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root is left detached and without parent layout
   * params.
   */
  @NonNull
  public static ActivityExportPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that bind
    // receives the layout's own root rather than the parent that inflate would return with
    // attachToRoot true.
    View root = inflater.inflate(R.layout.activity_export_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast when the holder is built. Each child
   * lookup covers only descendants of the root.
   */
  @NonNull
  public static ActivityExportPdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it pointing at the view that was
      // not found.
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ll_bottom_share;
      LinearLayout llBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (llBottomShare == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_export_small;
      TextView tvExportSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvExportSmall == null) {
        break missingId;
      }

      id = R.id.tv_line_1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line_2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_share_unlock;
      TextView tvShareUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUnlock == null) {
        break missingId;
      }

      id = R.id.tv_support_snap;
      TextView tvSupportSnap = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportSnap == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Like the other lookups, this cast is to the declared type, so an id match on a view of
      // another class throws ClassCastException instead of breaking.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reached once all eleven lookups have found their views.
      return new ActivityExportPdfBinding((ConstraintLayout) rootView, bottomBarrier, indicatorView,
          llBottomShare, titleBar, tvExport, tvExportSmall, tvLine1, tvLine2, tvShareUnlock,
          tvSupportSnap, viewpager);
    }
    // Converts the failing id into its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
