/*
 * Connects ShareDialog's fields and click handler to the views in its inflated layout, and later
 * disconnects them. The constructor looks up each required view by id, assigns it to the dialog's
 * fields, and routes clicks on the three buttons to onViewClicked through debouncing listeners.
 * unbind clears those fields and listeners. It can run only once: a second call throws because the
 * target has already been cleared.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class ShareDialog_ViewBinding implements Unbinder {

  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ShareDialog target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewWeixin;
  private View viewWeixinMoments;
  private View viewClose;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field in the message,
    // so a layout without any of these views can't be bound.
    target.mRlShareResult = Utils.findRequiredView(source, R.id.rl, "field 'mRlShareResult'");
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
    target.mTvContentType = Utils.findRequiredViewAsType(source, R.id.tv_content_type, "field 'mTvContentType'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUserName'", TextView.class);
    target.mIvSlogan = Utils.findRequiredViewAsType(source, R.id.iv_slogan, "field 'mIvSlogan'", ImageView.class);
    target.tvStudying = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvStudying'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
    viewWeixin = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // being handled, so a quick double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin_moments, "method 'onViewClicked'");
    viewWeixinMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {

    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call fails at the check above.
    this.target = null;

    target.mRlShareResult = null;
    target.mIvQrCode = null;
    target.mIvContent = null;
    target.mTvContentType = null;
    target.mTvUserName = null;
    target.mIvSlogan = null;
    target.tvStudying = null;

    // Removing the listeners stops the buttons from calling into a dialog whose fields are now
    // null.
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewWeixinMoments.setOnClickListener(null);
    viewWeixinMoments = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
