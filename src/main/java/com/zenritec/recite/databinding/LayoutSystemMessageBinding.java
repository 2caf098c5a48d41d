/*
 * Binds R.layout.layout_system_message, whose root is a MessageHolderView, to eight typed child
 * views, including a Fresco SimpleDraweeView and a RedPointView. inflate creates the tree and
 * hands its root to bind. bind finds each child by id, stops at the first one missing with a
 * NullPointerException that names it, and otherwise builds the binding. getRoot returns that same
 * root typed as MessageHolderView, so callers reach its own methods without a cast.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.MessageHolderView;
import com.zenritec.recite.widget.RedPointView;

public final class LayoutSystemMessageBinding implements ViewBinding {
  @NonNull
  private final MessageHolderView rootView;

  @NonNull
  public final TextView content;

  /**
   * A Fresco SimpleDraweeView, so images are loaded through Fresco calls such as setImageURI.
   */
  @NonNull
  public final SimpleDraweeView ivImage;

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
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private LayoutSystemMessageBinding(@NonNull MessageHolderView rootView,
      @NonNull TextView content, @NonNull SimpleDraweeView ivImage,
      @NonNull LinearLayout llTitleLayout, @NonNull RedPointView redPoint, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvExpiredLabel,
      @NonNull RelativeLayout viewDetail) {
    this.rootView = rootView;
    this.content = content;
    this.ivImage = ivImage;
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
   * No parent is given, so the root is returned detached and without layout params derived from a
   * parent.
   */
  @NonNull
  public static LayoutSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is this layout's root. Attaching is
    // left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MessageHolderView, or the cast in the return throws ClassCastException; the
   * ids are searched among its descendants.
   */
  @NonNull
  public static LayoutSystemMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it at the failed view's id. With
      // content present and iv_image absent, the message names iv_image.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      // Reached only if all eight lookups found a view.
      return new LayoutSystemMessageBinding((MessageHolderView) rootView, content, ivImage,
          llTitleLayout, redPoint, time, title, tvExpiredLabel, viewDetail);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
