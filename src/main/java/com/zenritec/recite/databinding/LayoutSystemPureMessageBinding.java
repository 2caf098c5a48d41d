/*
 * Binds R.layout.layout_system_pure_message, rooted at a MessageHolderView, to seven typed child
 * views; unlike the system message binding, it has no image view. inflate creates the tree and
 * passes its root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when none is missing; otherwise it throws a NullPointerException naming the first absent
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.MessageHolderView;
import com.zenritec.recite.widget.RedPointView;

public final class LayoutSystemPureMessageBinding implements ViewBinding {
  @NonNull
  private final MessageHolderView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RedPointView redPoint;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvExpiredLabel;

  @NonNull
  public final RelativeLayout viewDetail;

  /**
   * Private; bind passes in only views it has already null-checked.
   */
  private LayoutSystemPureMessageBinding(@NonNull MessageHolderView rootView,
      @NonNull TextView content, @NonNull LinearLayout llTitleLayout,
      @NonNull RedPointView redPoint, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tvExpiredLabel, @NonNull RelativeLayout viewDetail) {
    this.rootView = rootView;
    this.content = content;
    this.llTitleLayout = llTitleLayout;
    this.redPoint = redPoint;
    this.time = time;
    this.title = title;
    this.tvExpiredLabel = tvExpiredLabel;
    this.viewDetail = viewDetail;
  }

  @Override
  @NonNull
  public MessageHolderView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root comes back detached.
   */
  @NonNull
  public static LayoutSystemPureMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSystemPureMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_system_pure_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MessageHolderView for the final cast, or a ClassCastException is thrown.
   */
  @NonNull
  public static LayoutSystemPureMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so a break leaves id at the first missing
      // view. If red_point and title are both absent, red_point is reported.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.red_point;
      RedPointView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_expired_label;
      TextView tvExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredLabel == null) {
        break missingId;
      }

      id = R.id.view_detail;
      RelativeLayout viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      return new LayoutSystemPureMessageBinding((MessageHolderView) rootView, content, llTitleLayout,
          redPoint, time, title, tvExpiredLabel, viewDetail);
    }
    // Reached only through a break; getResourceName gives the readable name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
