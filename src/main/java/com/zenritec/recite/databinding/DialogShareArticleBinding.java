/*
 * Binds the dialog_share_article layout: inflate builds the view tree, and bind finds six child
 * views by id and passes them with the RelativeLayout root to the private constructor. Callers
 * take the top view from getRoot and the children from the fields. Each lookup sets id first, so
 * when one comes back null the exception names that view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class DialogShareArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final ImageView ivWeixinMoments;

  /**
   * A RelativeLayout found by id under the root; it is not the RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tv;

  @NonNull
  public final LinearLayout vgWx;

  @NonNull
  public final LinearLayout vgWxMoment;

  private DialogShareArticleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWeixin,
      @NonNull ImageView ivWeixinMoments, @NonNull RelativeLayout rlShare, @NonNull TextView tv,
      @NonNull LinearLayout vgWx, @NonNull LinearLayout vgWxMoment) {
    this.rootView = rootView;
    this.ivWeixin = ivWeixin;
    this.ivWeixinMoments = ivWeixinMoments;
    this.rlShare = rlShare;
    this.tv = tv;
    this.vgWx = vgWx;
    this.vgWxMoment = vgWxMoment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root LayoutParams of the parent's type while
    // still returning the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_share_article, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A failed lookup breaks to the code after this block with id still holding the id that was
    // not found; if vg_wx is missing, for instance, the message names vg_wx and vg_wx_moment is
    // never searched.
    missingId: {
      id = R.id.iv_weixin;
      ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_moments;
      ImageView ivWeixinMoments = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinMoments == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.vg_wx;
      LinearLayout vgWx = ViewBindings.findChildViewById(rootView, id);
      if (vgWx == null) {
        break missingId;
      }

      id = R.id.vg_wx_moment;
      LinearLayout vgWxMoment = ViewBindings.findChildViewById(rootView, id);
      if (vgWxMoment == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a root of another type fails with
      // ClassCastException, not the missing-view message.
      return new DialogShareArticleBinding((RelativeLayout) rootView, ivWeixin, ivWeixinMoments,
          rlShare, tv, vgWx, vgWxMoment);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
