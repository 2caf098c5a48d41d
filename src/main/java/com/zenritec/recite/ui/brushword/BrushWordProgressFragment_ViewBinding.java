/*
 * Connects the brush-word progress fragment's layout to the fragment: the constructor looks up
 * each view by id in the source view, stores it in the fragment's fields, and routes six clickable
 * views to the fragment's single btnClick method. unbind reverses all of it. The Utils lookups
 * throw if an id is missing or has the wrong type, so every id used here must stay in the layout.
 * Each clickable view is also kept in a field of this object, because unbind needs those
 * references to detach the listeners after the fragment's own fields are nulled.
 */
package com.zenritec.recite.ui.brushword;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.MyProgressBar;
import com.wm.shadow.CustomShadowLayout;

public class BrushWordProgressFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public BrushWordProgressFragment target;

  /**
   * This field and the five View fields below exist only so unbind can remove the click listener
   * that the constructor attached.
   */
  public View btnContinueView;

  public View btnResetView;

  public View btnOtherView;

  public View btnOpenRightView;

  public View tvShareUnlockView;

  public View tvBuyNowSmallView;

  @UiThread
  public BrushWordProgressFragment_ViewBinding(final BrushWordProgressFragment target,
                                               View source) {
    this.target = target;

    target.tvProgressPercent = Utils.findRequiredViewAsType(source, R.id.tv_progress_percent, "field 'tvProgressPercent'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", SimpleDraweeView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    // The view is first found as a plain View so the same reference can be cast for the field and
    // also given a listener. The description names both the field and the method, so a lookup
    // failure reports both.
    View view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'btnClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", TextView.class);
    btnContinueView = view;
    // All six clickable views call the same btnClick with the clicked view. ButterKnife's
    // debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap runs btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The local view variable is reused for each clickable view; the field assignment that follows
    // must happen before the next reassignment.
    view= Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'btnClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", TextView.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other, "field 'btnOther' and method 'btnClick'");
    target.btnOther = Utils.castView(view, R.id.btn_other, "field 'btnOther'", TextView.class);
    btnOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view =  Utils.findRequiredView(source, R.id.btn_open_right, "field 'btnOpenRight' and method 'btnClick'");
    target.btnOpenRight = Utils.castView(view, R.id.btn_open_right, "field 'btnOpenRight'", TextView.class);
    btnOpenRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", MyProgressBar.class);
    target.tvBrushWordTime = Utils.findRequiredViewAsType(source, R.id.tv_brush_word_time, "field 'tvBrushWordTime'", TextView.class);
    target.llBottomShare = Utils.findRequiredViewAsType(source, R.id.ll_bottom_share, "field 'llBottomShare'", LinearLayout.class);

    // The share-unlock and buy-now views sit in the bottom share area but go through the same
    // btnClick as the main buttons.
    view = Utils.findRequiredView(source, R.id.tv_share_unlock, "field 'tvShareUnlock' and method 'btnClick'");
    target.tvShareUnlock = Utils.castView(view, R.id.tv_share_unlock, "field 'tvShareUnlock'", TextView.class);
    tvShareUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now_small, "field 'tvBuyNowSmall' and method 'btnClick'");
    target.tvBuyNowSmall = Utils.castView(view, R.id.tv_buy_now_small, "field 'tvBuyNowSmall'", TextView.class);
    tvBuyNowSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.containerBrushWordTime = Utils.findRequiredViewAsType(source, R.id.container_below_card, "field 'containerBrushWordTime'", CustomShadowLayout.class);
    // 整个处理刷词进度的容器.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_brush_prog, "field 'rootView'", ConstraintLayout.class);
    target.containerProgress = Utils.findRequiredViewAsType(source, R.id.container_progress, "field 'containerProgress'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so that the field can be nulled first while the fragment's
    // views are still reachable for clearing.
    BrushWordProgressFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target before any other cleanup means that a repeated unbind throws at the check
    // above instead of running a second time.
    this.target = null;

    // Clearing every bound field stops the fragment from holding the views of a layout it no
    // longer shows.
    target.tvProgressPercent = null;
    target.tvProgress = null;
    target.tvUsedTime = null;
    target.ivCover = null;
    target.tvBookName = null;
    target.btnContinue = null;
    target.btnReset = null;
    target.btnOther = null;
    target.btnOpenRight = null;
    target.progressBar = null;
    target.tvBrushWordTime = null;
    target.llBottomShare = null;
    target.tvShareUnlock = null;
    target.tvBuyNowSmall = null;
    target.containerBrushWordTime = null;
    target.rootView = null;
    target.containerProgress = null;

    // These fields are non-null here because the constructor sets all six. Removing the listeners
    // also drops the anonymous listeners, which capture the fragment as target.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnOtherView.setOnClickListener(null);
    btnOtherView = null;
    btnOpenRightView.setOnClickListener(null);
    btnOpenRightView = null;
    tvShareUnlockView.setOnClickListener(null);
    tvShareUnlockView = null;
    tvBuyNowSmallView.setOnClickListener(null);
    tvBuyNowSmallView = null;
  }
}
