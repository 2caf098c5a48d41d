/*
 * Binds the views of the share image dialog's layout into the matching fields of a
 * ShareImageDialog, and clears those fields again on unbind. The constructor looks up each id in
 * the already inflated source view and casts it to the field's type, so it must run after
 * inflation. With ButterKnife's required lookups, a missing id or a wrong view type fails at bind
 * time rather than later. unbind nulls the same fields and accepts only one call per binding.
 */
package com.zenritec.recite.share.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.share.widget.LoadingView;
import com.zenritec.recite.share.widget.ShareGroupView;
import com.wm.shadow.CustomShadowLayout;

public class ShareImageDialog_ViewBinding implements Unbinder {
  public ShareImageDialog target;

  @UiThread
  public ShareImageDialog_ViewBinding(ShareImageDialog target, View source) {
    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvChange'", TextView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", SubsamplingScaleImageView.class);
    // scrollTipView is looked up without a type, so any view class with this id satisfies the
    // binding.
    target.scrollTipView = Utils.findRequiredView(source, R.id.layout_scroll_tip, "field 'scrollTipView'");
    target.shareGroupView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareGroupView'", ShareGroupView.class);
    target.saveLoading = Utils.findRequiredViewAsType(source, R.id.save_loading, "field 'saveLoading'", LoadingView.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'shadowLayout'", CustomShadowLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'contentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareImageDialog target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind finds null and
    // throws; the local copy keeps the dialog reachable for the nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTvTitle = null;
    target.mTvChange = null;
    target.shareImage = null;
    target.scrollTipView = null;
    target.shareGroupView = null;
    target.saveLoading = null;
    target.shadowLayout = null;
    target.contentContainer = null;
  }
}
