/*
 * Gives the word selection screen typed access to its activity_gym_word_select layout: a
 * ConstraintLayout root plus fifteen required children. Among them are six OperationTextView
 * controls, a RecyclerView, a StatusLayout and a confirm BtnTextView. Both inflate overloads
 * funnel into bind, so a root obtained either way meets the same checks. bind looks up each ID in
 * the same order as the fields, stops at the first one absent and throws with its resource name.
 * Only a complete set reaches the private constructor, which stores each view in a final field,
 * and getRoot hands back the stored root typed as ConstraintLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.detail.widget.OperationTextView;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.StatusLayout;

public final class ActivityGymWordSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BtnTextView confirm;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resourceTitle;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * A ConstraintLayout child with the title_bar ID, separate from the ConstraintLayout root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final OperationTextView tvChangeBook;

  @NonNull
  public final OperationTextView tvMasterState;

  @NonNull
  public final OperationTextView tvPracticeOrder;

  @NonNull
  public final OperationTextView tvTimeScope;

  @NonNull
  public final OperationTextView tvUnitState;

  @NonNull
  public final OperationTextView tvWordScope;

  /**
   * Declared as plain View, so the v_guide_line lookup accepts a view of any class.
   */
  @NonNull
  public final View vGuideLine;

  /**
   * Only bind calls this, after confirming that all fifteen views exist, so no argument can be
   * null.
   */
  private ActivityGymWordSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BtnTextView confirm, @NonNull ImageView imgFilter, @NonNull ImageView ivBack,
      @NonNull LinearLayout llOperation, @NonNull RecyclerView recyclerView,
      @NonNull TextView resourceTitle, @NonNull StatusLayout statusLayout,
      @NonNull ConstraintLayout titleBar, @NonNull OperationTextView tvChangeBook,
      @NonNull OperationTextView tvMasterState, @NonNull OperationTextView tvPracticeOrder,
      @NonNull OperationTextView tvTimeScope, @NonNull OperationTextView tvUnitState,
      @NonNull OperationTextView tvWordScope, @NonNull View vGuideLine) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.imgFilter = imgFilter;
    this.ivBack = ivBack;
    this.llOperation = llOperation;
    this.recyclerView = recyclerView;
    this.resourceTitle = resourceTitle;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.tvChangeBook = tvChangeBook;
    this.tvMasterState = tvMasterState;
    this.tvPracticeOrder = tvPracticeOrder;
    this.tvTimeScope = tvTimeScope;
    this.tvUnitState = tvUnitState;
    this.tvWordScope = tvWordScope;
    this.vGuideLine = vGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymWordSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymWordSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root is always the layout's own root
    // view, and the parent, when given, only shapes layout params. Attaching happens afterwards
    // through addView, which throws a NullPointerException when attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.activity_gym_word_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymWordSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.confirm;
      BtnTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resource_title;
      TextView resourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourceTitle == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The six OperationTextView lookups follow in field order; if tv_change_book is missing, the
      // other five are never searched.
      id = R.id.tv_change_book;
      OperationTextView tvChangeBook = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBook == null) {
        break missingId;
      }

      id = R.id.tv_master_state;
      OperationTextView tvMasterState = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterState == null) {
        break missingId;
      }

      id = R.id.tv_practice_order;
      OperationTextView tvPracticeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeOrder == null) {
        break missingId;
      }

      id = R.id.tv_time_scope;
      OperationTextView tvTimeScope = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeScope == null) {
        break missingId;
      }

      id = R.id.tv_unit_state;
      OperationTextView tvUnitState = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitState == null) {
        break missingId;
      }

      id = R.id.tv_word_scope;
      OperationTextView tvWordScope = ViewBindings.findChildViewById(rootView, id);
      if (tvWordScope == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast fails with a ClassCastException, and only
      // after all children have been found.
      return new ActivityGymWordSelectBinding((ConstraintLayout) rootView, confirm, imgFilter,
          ivBack, llOperation, recyclerView, resourceTitle, statusLayout, titleBar, tvChangeBook,
          tvMasterState, tvPracticeOrder, tvTimeScope, tvUnitState, tvWordScope, vGuideLine);
    }
    // id keeps the last ID assigned before the break, which is the missing one. A layout that
    // lacks only ll_operation gets past confirm, img_filter and iv_back and then reports
    // ll_operation by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
