/*
 * Wires UrlHelperBottomView to views found under a root view. The constructor looks up seven
 * required views by id and stores each in a field of the target. It gives the four buttons a click
 * listener that passes the tapped view to target.onViewClick, and it keeps those four views here
 * so unbind can detach their listeners. The constructor must run before the target uses its
 * fields, and unbind may run only once.
 */
package com.zenritec.recite.ui.helper.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Connects UrlHelperBottomView to its layout and sends the four button taps to target.onViewClick.
 */
public class UrlHelperBottomView_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and then rejects a second call.
   */
  public UrlHelperBottomView target;

  /**
   * Each of the four button views is kept only so that unbind can remove its listener after the
   * target's own field has been cleared.
   */
  public View imgPageBackView;

  public View imgPageForwardView;

  public View imgLightWordView;

  public View imgChineseView;

  @UiThread
  public UrlHelperBottomView_ViewBinding(UrlHelperBottomView target) {
    // Uses the target itself as the root to search, so the target must already hold the views with
    // these ids.
    this(target, target);
  }

  @UiThread
  public UrlHelperBottomView_ViewBinding(final UrlHelperBottomView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.img_page_back, "field 'mPageBackIv' and method 'onViewClick'");
    // castView throws if the found view is not an ImageView.
    target.mPageBackIv = Utils.castView(view, R.id.img_page_back, "field 'mPageBackIv'", ImageView.class);
    imgPageBackView = view;
    // Each button sends its own view, so onViewClick must tell the four buttons apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_page_forward, "field 'mPageForwardIv' and method 'onViewClick'");
    target.mPageForwardIv = Utils.castView(view, R.id.img_page_forward, "field 'mPageForwardIv'", ImageView.class);
    imgPageForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_light_word, "field 'mLightWordImg' and method 'onViewClick'");
    target.mLightWordImg = Utils.castView(view, R.id.img_light_word, "field 'mLightWordImg'", ImageView.class);
    imgLightWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chinese, "field 'imgChinese' and method 'onViewClick'");
    target.imgChinese = Utils.castView(view, R.id.img_chinese, "field 'imgChinese'", ImageView.class);
    imgChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These three views get no listener, so unbind only clears their fields.
    target.mTranslateStatus = Utils.findRequiredViewAsType(source, R.id.rl_translate_status, "field 'mTranslateStatus'", RelativeLayout.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_translate_loading, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mTranslateFailedIv = Utils.findRequiredViewAsType(source, R.id.img_translate_failed, "field 'mTranslateFailedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlHelperBottomView target = this.target;
    // A second unbind fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageBackIv = null;
    target.mPageForwardIv = null;
    target.mLightWordImg = null;
    target.imgChinese = null;
    target.mTranslateStatus = null;
    target.mLottieAnimationView = null;
    target.mTranslateFailedIv = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target.
    imgPageBackView.setOnClickListener(null);
    imgPageBackView = null;
    imgPageForwardView.setOnClickListener(null);
    imgPageForwardView = null;
    imgLightWordView.setOnClickListener(null);
    imgLightWordView = null;
    imgChineseView.setOnClickListener(null);
    imgChineseView = null;
  }
}
