/*
 * Gives typed access to the activity_read_helper_list layout. inflate builds the view tree and
 * passes its root to bind, which finds ten required children by id, among them two RecyclerView
 * lists, a FixedSpringView, a StatusLayout and a ReadHelperTitleView. bind hands them with the
 * root to the private constructor, and the result is immutable. bind throws a NullPointerException
 * naming the first missing id rather than returning a partial binding.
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
import com.zenritec.recite.ui.helper.widget.ReadHelperTitleView;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.SupportImageView;

public final class ActivityReadHelperListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportImageView bgHeader;

  @NonNull
  public final ImageView imgAddReadResourceTitle;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgReadHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvAddResourceTab;

  @NonNull
  public final FixedSpringView springView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ReadHelperTitleView titleBar;

  @NonNull
  public final TextView tvVipTip;

  /**
   * Private so that only bind, after all ten lookups succeed, can create an instance. Adjacent
   * parameters of equal type, the three ImageView and the two RecyclerView arguments, must stay in
   * the order bind passes them, or fields would silently swap views.
   */
  private ActivityReadHelperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportImageView bgHeader, @NonNull ImageView imgAddReadResourceTitle,
      @NonNull ImageView imgFilter, @NonNull ImageView imgReadHistory,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvAddResourceTab,
      @NonNull FixedSpringView springView, @NonNull StatusLayout statusLayout,
      @NonNull ReadHelperTitleView titleBar, @NonNull TextView tvVipTip) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.imgAddReadResourceTitle = imgAddReadResourceTitle;
    this.imgFilter = imgFilter;
    this.imgReadHistory = imgReadHistory;
    this.recyclerView = recyclerView;
    this.rvAddResourceTab = rvAddResourceTab;
    this.springView = springView;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadHelperListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved and the caller attaches
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadHelperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so it returns this layout's root, not parent. parent is
    // still used for layout parameters, and the root is added by hand when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_read_helper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached, if requested, before bind checks its children.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; a different root passes every lookup and then fails the
   * cast with ClassCastException.
   */
  @NonNull
  public static ActivityReadHelperListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and is reported by its resource name.
    int id;
    missingId: {
      // Children are checked in field order, so with both bg_header and tv_vip_tip absent only
      // bg_header appears in the message.
      id = R.id.bg_header;
      SupportImageView bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.img_add_read_resource_title;
      ImageView imgAddReadResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgAddReadResourceTitle == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_read_history;
      ImageView imgReadHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgReadHistory == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_add_resource_tab;
      RecyclerView rvAddResourceTab = ViewBindings.findChildViewById(rootView, id);
      if (rvAddResourceTab == null) {
        break missingId;
      }

      id = R.id.spring_view;
      FixedSpringView springView = ViewBindings.findChildViewById(rootView, id);
      if (springView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar here must be a ReadHelperTitleView; another view class with this id throws
      // ClassCastException on assignment instead of breaking out.
      ReadHelperTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null.
      return new ActivityReadHelperListBinding((ConstraintLayout) rootView, bgHeader,
          imgAddReadResourceTitle, imgFilter, imgReadHistory, recyclerView, rvAddResourceTab,
          springView, statusLayout, titleBar, tvVipTip);
    }
    // The failed id is turned into its package:type/entry resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
