/*
 * ButterKnife binding for LearnResultView that extends the parent view's binding. The parent
 * constructor binds the inherited views from the same tree first. It then binds this view's own
 * fields and wires the share, review and credit views to onViewClick. unbind clears this level's
 * fields and listeners, then lets the parent clear its own.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.robinhood.ticker.TickerView;

public class LearnResultView_ViewBinding extends ResultView_ViewBinding {
  /**
   * Holds the view until unbind; null marks the bindings as cleared.
   */
  public LearnResultView target6;

  /**
   * The three click views are kept so unbind can detach their listeners.
   */
  public View learnShareView;

  public View reviewLayoutView;

  public View creditView;

  @UiThread
  public LearnResultView_ViewBinding(LearnResultView target) {
    this(target, target);
  }

  @UiThread
  public LearnResultView_ViewBinding(final LearnResultView target, View source) {
    // Must run first so the inherited fields are bound from the same source.
    super(target, source);

    this.target6 = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.learnCountTv = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'learnCountTv'", TickerView.class);
    target.learnTime = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'learnTime'", TextView.class);
    target.learnDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_learn_days, "field 'learnDaysTv'", TextView.class);
    View share;
    // The view is fetched once and used both for the cast field and for the listener. A missing id
    // or wrong type throws, and the quoted text names the field and method in the error.
    share = Utils.findRequiredView(source, R.id.tv_share, "field 'learnShareTv' and method 'onViewClick'");
    target.learnShareTv = Utils.castView(share, R.id.tv_share, "field 'learnShareTv'", TextView.class);
    learnShareView = share;
    // ButterKnife's debouncing listener drops repeated clicks on top of the ClickThrottle check
    // inside onViewClick.
    share.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'mTvReview'", TextView.class);
    View ll_review;
    ll_review = Utils.findRequiredView(source, R.id.ll_review, "field 'mReviewLayout' and method 'onViewClick'");
    target.mReviewLayout = Utils.castView(ll_review, R.id.ll_review, "field 'mReviewLayout'", LinearLayout.class);
    reviewLayoutView = ll_review;
    ll_review.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLLCredit = Utils.findRequiredViewAsType(source, R.id.ll_credit, "field 'mLLCredit'", RelativeLayout.class);
    View tv_credit;
    tv_credit = Utils.findRequiredView(source, R.id.tv_credit, "field 'mCredit' and method 'onViewClick'");
    target.mCredit = Utils.castView(tv_credit, R.id.tv_credit, "field 'mCredit'", TextView.class);
    creditView = tv_credit;
    tv_credit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCreditCount = Utils.findRequiredViewAsType(source, R.id.tv_credit_count, "field 'mCreditCount'", TextView.class);
    target.titleLearnDuration = Utils.findRequiredViewAsType(source, R.id.tv_title_duration, "field 'titleLearnDuration'", TextView.class);
    target.mLLCountLayout = Utils.findRequiredViewAsType(source, R.id.ll_count_layout, "field 'mLLCountLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Order matters: check for a second unbind, drop the target, clear the fields, detach the
    // listeners, and only then clear the parent's bindings.
    LearnResultView target = this.target6;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target6 = null;

    target.rootView = null;
    target.learnCountTv = null;
    target.learnTime = null;
    target.learnDaysTv = null;
    target.learnShareTv = null;
    target.mTvReview = null;
    target.mReviewLayout = null;
    target.mLLCredit = null;
    target.mCredit = null;
    target.mCreditCount = null;
    target.titleLearnDuration = null;
    target.mLLCountLayout = null;

    // The anonymous listeners hold the final target, so removing them stops the views from keeping
    // the result view reachable.
    learnShareView.setOnClickListener(null);
    learnShareView = null;
    reviewLayoutView.setOnClickListener(null);
    reviewLayoutView = null;
    creditView.setOnClickListener(null);
    creditView = null;

    super.unbind();
  }
}
