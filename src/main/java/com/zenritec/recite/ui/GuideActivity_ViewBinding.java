/*
 * Binds GuideActivity's view fields to views found by id in a source view, and sends clicks on the
 * start and skip texts to onViewClicked through debouncing listeners. Each lookup throws if the id
 * is missing or the view has the wrong type, naming the field in the message. unbind clears the
 * activity's fields and both listeners, and may run only once.
 */
package com.zenritec.recite.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

/**
 * Class providing easy access to {@link View} instances for a given {@link GuideActivity}.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View tvStartView;

  /**
   * 文字跳过
   */
  private View tvSkipView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    // Reused for both clickable views.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onViewClicked'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // target is set to null below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.llIndicator = null;
    target.tvStart = null;
    target.mTitleBar = null;
    target.mTvSkip = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners captured.
    tvStartView.setOnClickListener(null);
    tvStartView = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
