/*
 * Binds PrimaryResultView's own fields on top of ResultView_ViewBinding. The superclass
 * constructor runs first, then this class looks up its extra children by id and connects the
 * btn_container click to onViewClick. unbind clears this class's fields and listener, then calls
 * the superclass unbind. It throws if called a second time.
 */
package com.zenritec.recite.ui.teaching.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.ResultView_ViewBinding;
import com.selbetro.lib_ui.ClickEffectLayout;
import com.robinhood.ticker.TickerView;

public class PrimaryResultView_ViewBinding extends ResultView_ViewBinding {
  /**
   * This field is separate from the superclass's target; a null value means this level is already
   * unbound.
   */
  public PrimaryResultView target8;

  public View btnContainerView;

  @UiThread
  public PrimaryResultView_ViewBinding(PrimaryResultView target) {
    // A view binding itself: the view is both the target and the root searched for ids.
    this(target, target);
  }

  @UiThread
  public PrimaryResultView_ViewBinding(final PrimaryResultView target, View source) {
    // The superclass binds its own fields first, before the lookups below.
    super(target, source);

    this.target8 = target;

    View view;
    target.learnCountTv = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'learnCountTv'", TickerView.class);
    target.learnTime = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'learnTime'", TextView.class);
    target.learnDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_learn_days, "field 'learnDaysTv'", TextView.class);
    target.titleLearnDuration = Utils.findRequiredViewAsType(source, R.id.tv_title_duration, "field 'titleLearnDuration'", TextView.class);
    target.mLLCountLayout = Utils.findRequiredViewAsType(source, R.id.ll_count_layout, "field 'mLLCountLayout'", LinearLayout.class);
    target.nestedScrollWebView = Utils.findRequiredViewAsType(source, R.id.scrollWebView, "field 'nestedScrollWebView'", BridgeWebView.class);
    // The only click wired at this level; taps go to onViewClick, where they are throttled and
    // routed by submitTextOnly.
    view = Utils.findRequiredView(source, R.id.btn_container, "field 'btnContainer' and method 'onViewClick'");
    target.btnContainer = Utils.castView(view, R.id.btn_container, "field 'btnContainer'", ClickEffectLayout.class);
    btnContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.imSummaryResult = Utils.findRequiredViewAsType(source, R.id.ib_summary_to_result, "field 'imSummaryResult'", ImageButton.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
    // Bound as a plain View; adjustLayoutForScreen reads its layout params as margins.
    target.viewGuide = Utils.findRequiredView(source, R.id.view_guide, "field 'viewGuide'");
  }

  @Override
  public void unbind() {
    PrimaryResultView target = this.target8;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target8 = null;

    target.learnCountTv = null;
    target.learnTime = null;
    target.learnDaysTv = null;
    target.titleLearnDuration = null;
    target.mLLCountLayout = null;
    target.nestedScrollWebView = null;
    target.btnContainer = null;
    target.btnSubmit = null;
    target.imSummaryResult = null;
    target.flBg = null;
    target.viewGuide = null;

    // The listener is detached through the binding's own reference, since target.btnContainer is
    // already null.
    btnContainerView.setOnClickListener(null);
    btnContainerView = null;

    // Runs last, so the superclass releases its fields after this level's fields are cleared.
    super.unbind();
  }
}
