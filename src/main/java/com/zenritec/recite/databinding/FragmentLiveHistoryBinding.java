/*
 * Binds the nine views of the fragment_live_history layout to final fields, either by inflating
 * that layout or by wrapping a root that is already inflated. Both inflate overloads pass the new
 * root to bind. bind looks each view up by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a binding is only ever returned whole. The root must be
 * a ConstraintLayout, and getRoot returns it unchanged.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;

public final class FragmentLiveHistoryBinding implements ViewBinding {
  /**
   * Private root, read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView classLiveHistoryList;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SimpleDraweeView ivClassCover;

  @NonNull
  public final FixedSpringView springView;

  @NonNull
  public final TextView tvClassDesc;

  @NonNull
  public final TextView tvClassHistoryTitle;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final TextView tvNoData;

  /**
   * Reached only from bind, once all nine lookups have returned views; it stores them and adds no
   * checks.
   */
  private FragmentLiveHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView classLiveHistoryList,
      @NonNull CoordinatorLayout coordinator, @NonNull SimpleDraweeView ivClassCover,
      @NonNull FixedSpringView springView, @NonNull TextView tvClassDesc,
      @NonNull TextView tvClassHistoryTitle, @NonNull TextView tvClassTitle,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.classLiveHistoryList = classLiveHistoryList;
    this.coordinator = coordinator;
    this.ivClassCover = ivClassCover;
    this.springView = springView;
    this.tvClassDesc = tvClassDesc;
    this.tvClassHistoryTitle = tvClassHistoryTitle;
    this.tvClassTitle = tvClassTitle;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller must add the returned
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the result is the layout's own
    // root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.fragment_live_history, parent, false);
    // Attaching happens only on request and needs a non-null parent, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveHistoryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id holding that view's id. For example, if
    // app_bar_layout and class_live_history_list resolve but coordinator does not, id ends as
    // R.id.coordinator and the six later lookups are skipped.
    missingId: {
      // findChildViewById searches below rootView and returns null when the id is absent, which is
      // what each check tests.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.class_live_history_list;
      RecyclerView classLiveHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (classLiveHistoryList == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_class_cover;
      SimpleDraweeView ivClassCover = ViewBindings.findChildViewById(rootView, id);
      if (ivClassCover == null) {
        break missingId;
      }

      id = R.id.spring_view;
      FixedSpringView springView = ViewBindings.findChildViewById(rootView, id);
      if (springView == null) {
        break missingId;
      }

      id = R.id.tv_class_desc;
      TextView tvClassDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDesc == null) {
        break missingId;
      }

      id = R.id.tv_class_history_title;
      TextView tvClassHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_class_title;
      TextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Only reached with all nine views found; casting the root throws ClassCastException if it
      // is not a ConstraintLayout.
      return new FragmentLiveHistoryBinding((ConstraintLayout) rootView, appBarLayout,
          classLiveHistoryList, coordinator, ivClassCover, springView, tvClassDesc,
          tvClassHistoryTitle, tvClassTitle, tvNoData);
    }
    // Resolves the id left by the break to its full resource name, so the error names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null and never returns a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
