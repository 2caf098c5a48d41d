/*
 * Gives typed access to the learn_word_video_preloading_review layout, whose views include
 * DecoratedReviewChartView and NoRestoreProgressBar from the app itself as well as platform
 * widgets. Callers get a binding from an inflate overload or from bind on an existing root. bind
 * checks the ten children in declaration order and throws at the first missing one. Because every
 * field is final and checked, holders can use them without null checks.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.NoRestoreProgressBar;
import com.zenritec.recite.widget.reviewchart.DecoratedReviewChartView;

public final class LearnWordVideoPreloadingReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedReviewChartView chart;

  @NonNull
  public final ImageView img1;

  /**
   * Typed as the app's NoRestoreProgressBar, so the view under R.id.progress in this layout must
   * be that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NoRestoreProgressBar progress;

  /**
   * A nested ConstraintLayout found by id, so it is separate from the root view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout reviewChartLayout;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvUnit;

  private LearnWordVideoPreloadingReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedReviewChartView chart, @NonNull ImageView img1,
      @NonNull NoRestoreProgressBar progress, @NonNull ConstraintLayout reviewChartLayout,
      @NonNull TableLayout tableLayout, @NonNull TextView title, @NonNull TextView tvDes,
      @NonNull TextView tvDes2, @NonNull TextView tvLoad, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.chart = chart;
    this.img1 = img1;
    this.progress = progress;
    this.reviewChartLayout = reviewChartLayout;
    this.tableLayout = tableLayout;
    this.title = title;
    this.tvDes = tvDes;
    this.tvDes2 = tvDes2;
    this.tvLoad = tvLoad;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnWordVideoPreloadingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflated root, not the parent, is what bind receives.
   * A true attachToParent then requires a non-null parent.
   */
  @NonNull
  public static LearnWordVideoPreloadingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_word_video_preloading_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in the fixed order chart, img_1, progress, review_chart_layout,
   * table_layout, title, tv_des, tv_des2, tv_load, tv_unit. When more than one is missing, only
   * the first in this order is reported.
   */
  @NonNull
  public static LearnWordVideoPreloadingReviewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path knows which view was absent.
    int id;
    missingId: {
      id = R.id.chart;
      // The result is cast to DecoratedReviewChartView at this assignment. A different view class
      // under R.id.chart throws ClassCastException rather than taking the missing-id path.
      DecoratedReviewChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      // R.id.progress is also used by LearnWordVideoPreloadingBinding with a plain ProgressBar.
      // This causes no clash, because the search stays inside this rootView.
      id = R.id.progress;
      NoRestoreProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.review_chart_layout;
      ConstraintLayout reviewChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewChartLayout == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast here, so a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new LearnWordVideoPreloadingReviewBinding((ConstraintLayout) rootView, chart, img1,
          progress, reviewChartLayout, tableLayout, title, tvDes, tvDes2, tvLoad, tvUnit);
    }
    // Turns the numeric id left over from the failed lookup into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
