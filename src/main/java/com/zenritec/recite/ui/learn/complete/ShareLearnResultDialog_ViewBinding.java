/*
 * Binds ShareLearnResultDialog's card views and routes its three buttons to onViewClicked, then
 * clears both on unbind. The button views are kept in fields so unbind can remove their listeners.
 */
package com.zenritec.recite.ui.learn.complete;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.widget.avatar.RoundImageView;
import com.zenritec.recite.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareLearnResultDialog_ViewBinding implements Unbinder {
  public ShareLearnResultDialog target;

  public View wechatButton;

  public View momentsButton;

  public View closeButton;

  @UiThread
  public ShareLearnResultDialog_ViewBinding(ShareLearnResultDialog target, View source) {
    this.target = target;

    // The card root is looked up untyped, as a plain View; each lookup here fails at bind time if
    // its id is absent or has the wrong type.
    target.mRlShareResult = Utils.findRequiredView(source, R.id.rl_share_result, "field 'mRlShareResult'");
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", RoundImageView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvThisCount = Utils.findRequiredViewAsType(source, R.id.tv_this_count, "field 'tvThisCount'", TextView.class);
    target.tvLearntNum = Utils.findRequiredViewAsType(source, R.id.tv_learnt_num, "field 'tvLearntNum'", TextView.class);
    target.tvLearntNumDescription = Utils.findRequiredViewAsType(source, R.id.tv_learnt_num_description, "field 'tvLearntNumDescription'", TextView.class);
    target.tvLearntDay = Utils.findRequiredViewAsType(source, R.id.tv_learnt_day, "field 'tvLearntDay'", TextView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", SimpleDraweeView.class);
    // view is reused for each button lookup in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_share_to_wechat, "method 'onViewClicked'");
    wechatButton = view;
    // DebouncingOnClickListener drops further clicks from any debounced view until a posted
    // re-enable runs on the main thread, so a quick double tap cannot start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The share buttons and close all go to the same handler, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_share_to_momments, "method 'onViewClicked'");
    momentsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareLearnResultDialog target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlShareResult = null;
    target.mIvQrCode = null;
    target.mIvContent = null;
    target.mTvUserName = null;
    target.tvTitle = null;
    target.tvThisCount = null;
    target.tvLearntNum = null;
    target.tvLearntNumDescription = null;
    target.tvLearntDay = null;
    target.mImgAvatar = null;

    // Listeners are removed so the buttons no longer call into the dialog after unbind.
    wechatButton.setOnClickListener(null);
    wechatButton = null;
    momentsButton.setOnClickListener(null);
    momentsButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
