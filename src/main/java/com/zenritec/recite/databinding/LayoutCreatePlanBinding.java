/*
 * Gives typed access to the views of the layout_create_plan layout, which has thirteen required
 * views besides its RelativeLayout root. Inflating goes through bind, which looks up each view by
 * ID under the root and builds the instance only once all thirteen are found. A missing view stops
 * construction with a NullPointerException that names its resource ID, so callers never get a
 * partly filled binding. Fields are public, final and set once in the private constructor, so the
 * binding cannot be pointed at different views later.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.OrderLayout;
import com.zenritec.recite.widget.PlanWordReviewScopeView;
import com.zenritec.recite.widget.ReciteCountLayout;
import com.zenritec.recite.widget.TitleBar;

public final class LayoutCreatePlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BtnTextView confirm;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView ivDetailTips;

  @NonNull
  public final OrderLayout layoutOrder;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final PlanWordReviewScopeView planWordReviewScope;

  @NonNull
  public final ReciteCountLayout reciteCount;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Held as a ConstraintLayout. The view with this ID must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvBookContainer;

  @NonNull
  public final TextView tvBookDescribe;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  private LayoutCreatePlanBinding(@NonNull RelativeLayout rootView, @NonNull BtnTextView confirm,
      @NonNull SimpleDraweeView icon, @NonNull ImageView ivDetailTips,
      @NonNull OrderLayout layoutOrder, @NonNull NestedScrollView nestScrollView,
      @NonNull PlanWordReviewScopeView planWordReviewScope, @NonNull ReciteCountLayout reciteCount,
      @NonNull TitleBar titleBar, @NonNull ConstraintLayout tvBookContainer,
      @NonNull TextView tvBookDescribe, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.icon = icon;
    this.ivDetailTips = ivDetailTips;
    this.layoutOrder = layoutOrder;
    this.nestScrollView = nestScrollView;
    this.planWordReviewScope = planWordReviewScope;
    this.reciteCount = reciteCount;
    this.titleBar = titleBar;
    this.tvBookContainer = tvBookContainer;
    this.tvBookDescribe = tvBookDescribe;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the returned root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attachToRoot
    // stays false so that the inflater returns the new root rather than the parent. Attaching is
    // then done by hand with addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_create_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePlanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each view is assigned to a typed local through a generic lookup, so a view of the wrong type
    // fails with ClassCastException rather than breaking out. A null result breaks to the code
    // below with id still set to the ID just tried.
    missingId: {
      id = R.id.confirm;
      BtnTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_detail_tips;
      ImageView ivDetailTips = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailTips == null) {
        break missingId;
      }

      id = R.id.layout_order;
      OrderLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.plan_word_review_scope;
      PlanWordReviewScopeView planWordReviewScope = ViewBindings.findChildViewById(rootView, id);
      if (planWordReviewScope == null) {
        break missingId;
      }

      id = R.id.recite_count;
      ReciteCountLayout reciteCount = ViewBindings.findChildViewById(rootView, id);
      if (reciteCount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_book_container;
      ConstraintLayout tvBookContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvBookContainer == null) {
        break missingId;
      }

      id = R.id.tv_book_describe;
      TextView tvBookDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDescribe == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new LayoutCreatePlanBinding((RelativeLayout) rootView, confirm, icon, ivDetailTips,
          layoutOrder, nestScrollView, planWordReviewScope, reciteCount, titleBar, tvBookContainer,
          tvBookDescribe, tvCount, tvName, tvText);
    }
    // Example: with confirm, icon and iv_detail_tips present but layout_order absent, the loop
    // breaks at the fourth check. The exception then names layout_order even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
