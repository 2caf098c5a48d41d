/*
 * Binds MeaningCardEquityAdLayout's ButterKnife fields and click handlers to views found in a
 * source view, and clears them again in unbind. The constructor looks up each required view by id,
 * assigns the ten annotated fields on the target, and attaches debouncing listeners that forward
 * six clickable ids to btnClick; vip_countdown is both a field and a click target. The clickable
 * views are also kept in fields so that unbind can detach their listeners.
 */
package com.zenritec.recite.ui.learn.widge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class MeaningCardEquityAdLayout_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks bindings already cleared.
   */
  public MeaningCardEquityAdLayout target;

  public View vipCountDownView;
  public View rootAdContentView;
  public View derivativeAdContentView;
  public View btnCloseRootAdView;
  public View btnCloseDerivativeAdView;
  public View btnCloseLeftVipView;

  @UiThread
  public MeaningCardEquityAdLayout_ViewBinding(MeaningCardEquityAdLayout target) {
    // The target is its own view tree, which is the case reached by ButterKnife.bind(this) in
    // initView.
    this(target, target);
  }

  @UiThread
  public MeaningCardEquityAdLayout_ViewBinding(final MeaningCardEquityAdLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of the wrong class; the
    // description string names the field in that error.
    target.rootAdLayout = Utils.findRequiredViewAsType(source, R.id.root_ad_layout, "field 'rootAdLayout'", ConstraintLayout.class);
    // The description names both the field and the method, since this one view is assigned to
    // vipCountDown and also wired to btnClick.
    view = Utils.findRequiredView(source, R.id.vip_countdown, "field 'vipCountDown' and method 'btnClick'");
    target.vipCountDown = view;
    vipCountDownView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // handing the view to btnClick, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });
    target.countDownDes = Utils.findRequiredViewAsType(source, R.id.tv_countdown_des, "field 'countDownDes'", TextView.class);
    target.derivativeAdLayout = Utils.findRequiredViewAsType(source, R.id.derivative_ad_layout, "field 'derivativeAdLayout'", ConstraintLayout.class);
    target.tvRootAdStatus = Utils.findRequiredViewAsType(source, R.id.tv_root_ad_status, "field 'tvRootAdStatus'", TextView.class);
    target.tvDerivativeAdStatus = Utils.findRequiredViewAsType(source, R.id.tv_derivative_ad_status, "field 'tvDerivativeAdStatus'", TextView.class);
    target.tvRootAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_root_ad_title, "field 'tvRootAdTitle'", TextView.class);
    target.tvDerivativeAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_derivative_ad_title, "field 'tvDerivativeAdTitle'", TextView.class);
    target.tvRootAdDesc = Utils.findRequiredViewAsType(source, R.id.tv_root_ad_desc, "field 'tvRootAdDesc'", TextView.class);
    target.tvDerivativeAdDesc = Utils.findRequiredViewAsType(source, R.id.tv_derivative_ad_desc, "field 'tvDerivativeAdDesc'", TextView.class);
    // The content and close views are not fields of the target; they are looked up only to receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.root_ad_content, "method 'btnClick'");
    rootAdContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.derivative_ad_content, "method 'btnClick'");
    derivativeAdContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_root_ad, "method 'btnClick'");
    btnCloseRootAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_derivative_ad, "method 'btnClick'");
    btnCloseDerivativeAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_left_vip, "method 'btnClick'");
    btnCloseLeftVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeaningCardEquityAdLayout target = this.target;
    // A second call throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, which closeVipCountDown guards against.
    target.rootAdLayout = null;
    target.vipCountDown = null;
    target.countDownDes = null;
    target.derivativeAdLayout = null;
    target.tvRootAdStatus = null;
    target.tvDerivativeAdStatus = null;
    target.tvRootAdTitle = null;
    target.tvDerivativeAdTitle = null;
    target.tvRootAdDesc = null;
    target.tvDerivativeAdDesc = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the target.
    vipCountDownView.setOnClickListener(null);
    vipCountDownView = null;
    rootAdContentView.setOnClickListener(null);
    rootAdContentView = null;
    derivativeAdContentView.setOnClickListener(null);
    derivativeAdContentView = null;
    btnCloseRootAdView.setOnClickListener(null);
    btnCloseRootAdView = null;
    btnCloseDerivativeAdView.setOnClickListener(null);
    btnCloseDerivativeAdView = null;
    btnCloseLeftVipView.setOnClickListener(null);
    btnCloseLeftVipView = null;
  }
}
