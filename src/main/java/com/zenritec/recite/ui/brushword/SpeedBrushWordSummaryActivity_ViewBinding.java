/*
 * Binds SpeedBrushWordSummaryActivity's view fields by id using Butterknife's helpers and routes
 * the five clickable views to its btnClick through debouncing listeners. The one-argument
 * constructor searches the activity's decor view. unbind nulls the activity fields, removes the
 * click listeners, and throws if it is called a second time.
 */
package com.zenritec.recite.ui.brushword;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;
import com.wm.shadow.CustomShadowLayout;

public class SpeedBrushWordSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  public SpeedBrushWordSummaryActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the activity's fields are
   * nulled.
   */
  public View againView;

  public View newView;

  public View openRightView;

  public View shareUnlockView;

  public View buyNowView;

  @UiThread
  public SpeedBrushWordSummaryActivity_ViewBinding(SpeedBrushWordSummaryActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedBrushWordSummaryActivity_ViewBinding(final SpeedBrushWordSummaryActivity target,
      View source) {
    this.target = target;

    // Required lookups fail with an error that names the given field when the id is missing or has
    // a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'btnClick'");
    target.btnAgain = Utils.castView(view, R.id.btn_again, "field 'btnAgain'", CustomShadowLayout.class);
    againView = view;
    // The debouncing listener filters rapid repeat taps before btnClick runs its own throttle
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'btnClick'");
    target.btnNew = Utils.castView(view, R.id.btn_new, "field 'btnNew'", CustomShadowLayout.class);
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_right, "field 'tvOpenRight' and method 'btnClick'");
    target.tvOpenRight = Utils.castView(view, R.id.btn_open_right, "field 'tvOpenRight'", TextView.class);
    openRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.tvTrialTips = Utils.findRequiredViewAsType(source, R.id.tv_trial_tips, "field 'tvTrialTips'", TextView.class);
    // Bound as a plain View, since only its layout width is changed.
    target.vGuideLine = Utils.findRequiredView(source, R.id.v_guide_line, "field 'vGuideLine'");
    target.llBottomShare = Utils.findRequiredViewAsType(source, R.id.ll_bottom_share, "field 'llBottomShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share_unlock, "field 'tvShareUnlock' and method 'btnClick'");
    target.tvShareUnlock = Utils.castView(view, R.id.tv_share_unlock, "field 'tvShareUnlock'", TextView.class);
    shareUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now_small, "field 'tvBuyNowSmall' and method 'btnClick'");
    target.tvBuyNowSmall = Utils.castView(view, R.id.tv_buy_now_small, "field 'tvBuyNowSmall'", TextView.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedBrushWordSummaryActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btnAgain = null;
    target.btnNew = null;
    target.tvNew = null;
    target.recyclerView = null;
    target.tvOpenRight = null;
    target.tvTrialTips = null;
    target.vGuideLine = null;
    target.llBottomShare = null;
    target.tvShareUnlock = null;
    target.tvBuyNowSmall = null;

    // Listeners are removed so the views no longer hold the activity through the click callbacks.
    againView.setOnClickListener(null);
    againView = null;
    newView.setOnClickListener(null);
    newView = null;
    openRightView.setOnClickListener(null);
    openRightView = null;
    shareUnlockView.setOnClickListener(null);
    shareUnlockView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
  }
}
