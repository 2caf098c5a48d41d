/*
 * Holds typed references to the root LinearLayout of layout_communication_wechat_group_num and to
 * its two required children, a SimpleDraweeView and a TextView. Either inflate overload builds the
 * view tree and hands it to bind, which finds each child by id and builds the binding; bind can
 * also be used on a tree that was inflated elsewhere. All references are set once in the private
 * constructor and never change after that.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutCommunicationWechatGroupNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgView;

  @NonNull
  public final TextView tvContent;

  private LayoutCommunicationWechatGroupNumBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imgView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunicationWechatGroupNumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunicationWechatGroupNumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, and the addView below handles attaching instead. When
    // parent is given, it still supplies layout params during inflation. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_communication_wechat_group_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunicationWechatGroupNumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before it searches, so a break leaves id naming the child that was not
    // found. Because img_view is checked before tv_content, a layout missing both reports
    // img_view.
    missingId: {
      id = R.id.img_view;
      SimpleDraweeView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException even when both children were found.
      return new LayoutCommunicationWechatGroupNumBinding((LinearLayout) rootView, imgView,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
