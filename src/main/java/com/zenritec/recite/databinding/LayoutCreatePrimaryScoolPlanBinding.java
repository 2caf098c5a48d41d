/*
 * Gives typed access to the views of the layout_create_primary_scool_plan layout: twenty required
 * views under a RelativeLayout root. The inflate methods create the tree from that layout and pass
 * the root to bind. bind looks up every view by ID in a fixed order and constructs the binding
 * only after all are found. If one is absent it throws a NullPointerException with that view's
 * resource name, so an instance always holds a full set of non-null references.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.CoordinatorScrollview;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class LayoutCreatePrimaryScoolPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BtnTextView confirm;

  @NonNull
  public final FrameLayout flResetPlan;

  @NonNull
  public final FrameLayout flSwitch;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView ivDetailTips;

  @NonNull
  public final LinearLayout llModifyPlan;

  /**
   * Typed as CoordinatorScrollview, not NestedScrollView as in the other plan layouts. The view
   * with ID nest_scroll_view in this layout must be that class, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CoordinatorScrollview nestScrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final RecyclerView rvStartToLearnContent;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A ConstraintLayout, not a TextView, despite sharing the tv prefix with the text fields below
   * it.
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
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStartLearnTitle;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutCreatePrimaryScoolPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull BtnTextView confirm, @NonNull FrameLayout flResetPlan, @NonNull FrameLayout flSwitch,
      @NonNull SimpleDraweeView icon, @NonNull ImageView ivDetailTips,
      @NonNull LinearLayout llModifyPlan, @NonNull CoordinatorScrollview nestScrollView,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlTopContainer,
      @NonNull RecyclerView rvStartToLearnContent, @NonNull StatusLayout statusLayout,
      @NonNull TitleBar titleBar, @NonNull ConstraintLayout tvBookContainer,
      @NonNull TextView tvBookDescribe, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvProgress, @NonNull TextView tvStartLearnTitle,
      @NonNull TextView tvSwitch, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.flResetPlan = flResetPlan;
    this.flSwitch = flSwitch;
    this.icon = icon;
    this.ivDetailTips = ivDetailTips;
    this.llModifyPlan = llModifyPlan;
    this.nestScrollView = nestScrollView;
    this.progress = progress;
    this.rlTopContainer = rlTopContainer;
    this.rvStartToLearnContent = rvStartToLearnContent;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.tvBookContainer = tvBookContainer;
    this.tvBookDescribe = tvBookDescribe;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvStartLearnTitle = tvStartLearnTitle;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePrimaryScoolPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root comes back detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePrimaryScoolPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but attachToRoot is false so the inflater
    // returns the inflated root and not the parent. bind needs that root. Attaching then happens
    // below, and a null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_create_primary_scool_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePrimaryScoolPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Each lookup sets
    // id first, so after the jump id still names the view that was not found. Lookups run in
    // alphabetical ID order from confirm to tv_title, and that order decides which ID is reported
    // when several are absent.
    missingId: {
      id = R.id.confirm;
      BtnTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.fl_reset_plan;
      FrameLayout flResetPlan = ViewBindings.findChildViewById(rootView, id);
      if (flResetPlan == null) {
        break missingId;
      }

      id = R.id.fl_switch;
      FrameLayout flSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flSwitch == null) {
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

      id = R.id.ll_modify_plan;
      LinearLayout llModifyPlan = ViewBindings.findChildViewById(rootView, id);
      if (llModifyPlan == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      CoordinatorScrollview nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTopContainer == null) {
        break missingId;
      }

      // The view with this ID must be a RecyclerView, since the generic lookup casts to the
      // local's type.
      id = R.id.rv_start_to_learn_content;
      RecyclerView rvStartToLearnContent = ViewBindings.findChildViewById(rootView, id);
      if (rvStartToLearnContent == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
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

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_start_learn_title;
      TextView tvStartLearnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLearnTitle == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twenty lookups succeeded. The root itself must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new LayoutCreatePrimaryScoolPlanBinding((RelativeLayout) rootView, confirm, flResetPlan,
          flSwitch, icon, ivDetailTips, llModifyPlan, nestScrollView, progress, rlTopContainer,
          rvStartToLearnContent, statusLayout, titleBar, tvBookContainer, tvBookDescribe, tvCount,
          tvName, tvProgress, tvStartLearnTitle, tvSwitch, tvTitle);
    }
    // Example: if everything through progress is found but rl_top_container is missing, the ninth
    // check breaks and the message ends with id/rl_top_container. Any later missing views, such as
    // tv_switch, go unreported until this one is restored. getResourceName throws
    // Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
