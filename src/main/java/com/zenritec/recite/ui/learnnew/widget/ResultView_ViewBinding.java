/*
 * ButterKnife binder that finds ResultView's views in a source view, assigns them to the target's
 * fields, and clears them on unbind. Every view except the banner is required, so a missing id or
 * a wrong type throws during lookup. The banner uses the optional lookup and may stay null.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;
import com.wm.banner.BannerLayout;
import com.wm.shadow.CustomShadowLayout;

public class ResultView_ViewBinding implements Unbinder {
  public ResultView target;

  @UiThread
  public ResultView_ViewBinding(ResultView target) {
    // The target acts as its own source view, because ResultView inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public ResultView_ViewBinding(ResultView target, View source) {
    this.target = target;

    // The optional lookup yields null when the id is absent, which matches the @Nullable field.
    target.mBannerLayout = Utils.findOptionalViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", BannerLayout.class);
    target.mResultAnimView = Utils.findRequiredViewAsType(source, R.id.result_anim_view, "field 'mResultAnimView'", ResultAnimView.class);
    target.mRlResultCard = Utils.findRequiredViewAsType(source, R.id.rl_result_card, "field 'mRlResultCard'", ConstraintLayout.class);
    target.mRlResultCardShadow = Utils.findRequiredViewAsType(source, R.id.fl_result_card_shadow, "field 'mRlResultCardShadow'", CustomShadowLayout.class);
    target.mLLTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLLTitleLayout'", LinearLayout.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'mBg'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields releases the views, so the binder no longer holds on to the view tree.
    target.mBannerLayout = null;
    target.mResultAnimView = null;
    target.mRlResultCard = null;
    target.mRlResultCardShadow = null;
    target.mLLTitleLayout = null;
    target.mBg = null;
    target.titleBar = null;
    target.mRootView = null;
  }
}
