/*
 * Binds the review-summary fragment's layout views to its fields and forwards taps on the
 * next-button row to onViewClick, filtering out rapid repeat taps. unbind is meant to be called
 * once, after binding; it nulls those fields and removes the row's listener. A second call throws
 * IllegalStateException.
 */
package com.zenritec.recite.ui.learnnew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.MyRecyclerView;
import com.zenritec.recite.widget.TitleBar;

public class ReviewSummaryFragment_ViewBinding implements Unbinder {
  public ReviewSummaryFragment target;

  /**
   * Held apart from mNextBtnLayout so the listener can still be removed after that field is
   * nulled.
   */
  public View nextBtnView;

  @UiThread
  public ReviewSummaryFragment_ViewBinding(final ReviewSummaryFragment target, View source) {
    this.target = target;

    target.summaryRootView = Utils.findRequiredViewAsType(source, R.id.summary_root, "field 'summaryRootView'", ConstraintLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
    View view;
    // Looked up as a plain View because it is both the cast field and the view that gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'mNextBtnLayout' and method 'onViewClick'");
    target.mNextBtnLayout = Utils.castView(view, R.id.rl_next, "field 'mNextBtnLayout'", RelativeLayout.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mNextBtn'", TextView.class);
    target.mExplainTv = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mExplainTv'", TextView.class);
    target.flBgLearntSummaryBottom = Utils.findRequiredViewAsType(source, R.id.fl_bg_learnt_summary_bottom, "field 'flBgLearntSummaryBottom'", FrameLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.vGuideLine = Utils.findRequiredView(source, R.id.v_guide_line, "field 'vGuideLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewSummaryFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.summaryRootView = null;
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mNextBtnLayout = null;
    target.mNextBtn = null;
    target.mExplainTv = null;
    target.flBgLearntSummaryBottom = null;
    target.vGuideLine = null;

    // Listener removal comes after the fields are cleared and uses this class's own reference, not
    // the fragment field.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
