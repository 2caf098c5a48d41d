/*
 * Wires a ScreenWordsLayout to its inflated layout. The constructor looks up each required view by
 * id and casts it into the matching field of the target; each clickable id also gets a debouncing
 * click listener that forwards to target.onViewClicked. Each clickable view is also kept in a
 * field of this object, so unbind can still remove its listener after it has nulled the target's
 * fields. unbind clears the target reference first and throws if called a second time.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.cliplayout.ClippingRelativeLayout;

public class ScreenWordsLayout_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a repeated call.
   */
  private ScreenWordsLayout target;

  /**
   * One field per clickable view, kept apart from the target's fields so unbind still has them
   * after those are nulled.
   */
  private View status21View;
  private View status22View;
  private View status23View;
  private View status1View;
  private View status2View;
  private View status3View;
  private View star1View;
  private View star2View;
  private View star3View;
  private View star4View;
  private View star5View;
  private View resetView;
  private View confirmView;
  private View emptyView;
  /**
   * status_4 gets a listener but has no target field; its view is held only here.
   */
  private View status4View;

  /**
   * Searches the target itself as the root, because the layout is inflated directly into that
   * view.
   */
  @UiThread
  public ScreenWordsLayout_ViewBinding(ScreenWordsLayout target) {
    this(target, target);
  }

  @UiThread
  public ScreenWordsLayout_ViewBinding(final ScreenWordsLayout target, View source) {
    this.target = target;

    // Reused for each clickable id: found, cast into the target field, kept in its own field, then
    // given a click listener.
    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has another type, so the layout and the field types must stay in step.
    target.mLlStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.status_2_1, "field 'mStatus21' and method 'onViewClicked'");
    target.mStatus21 = Utils.castView(view, R.id.status_2_1, "field 'mStatus21'", LearnStatusTextView.class);
    status21View = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a fast
    // double tap is less likely to flip a toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_2_2, "field 'mStatus22' and method 'onViewClicked'");
    target.mStatus22 = Utils.castView(view, R.id.status_2_2, "field 'mStatus22'", LearnStatusTextView.class);
    status22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_2_3, "field 'mStatus23' and method 'onViewClicked'");
    target.mStatus23 = Utils.castView(view, R.id.status_2_3, "field 'mStatus23'", LearnStatusTextView.class);
    status23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers that are not clicked are only looked up and stored; they get no listener.
    target.mLlStatus2 = Utils.findRequiredViewAsType(source, R.id.ll_status_2, "field 'mLlStatus2'", LinearLayout.class);
    // First-row status toggles; onViewClicked routes their ids to toggleStatus.
    view = Utils.findRequiredView(source, R.id.status_1, "field 'mStatus1' and method 'onViewClicked'");
    target.mStatus1 = Utils.castView(view, R.id.status_1, "field 'mStatus1'", LearnStatusTextView.class);
    status1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_2, "field 'mStatus2' and method 'onViewClicked'");
    target.mStatus2 = Utils.castView(view, R.id.status_2, "field 'mStatus2'", LearnStatusTextView.class);
    status2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_3, "field 'mStatus3' and method 'onViewClicked'");
    target.mStatus3 = Utils.castView(view, R.id.status_3, "field 'mStatus3'", LearnStatusTextView.class);
    status3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvScreenStar = Utils.findRequiredViewAsType(source, R.id.tv_screen_star, "field 'mTvScreenStar'", TextView.class);
    // Star toggles go through the same shared handler, which routes them to toggleStar.
    view = Utils.findRequiredView(source, R.id.star_1, "field 'mStar1' and method 'onViewClicked'");
    target.mStar1 = Utils.castView(view, R.id.star_1, "field 'mStar1'", LearnStatusTextView.class);
    star1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_2, "field 'mStar2' and method 'onViewClicked'");
    target.mStar2 = Utils.castView(view, R.id.star_2, "field 'mStar2'", LearnStatusTextView.class);
    star2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_3, "field 'mStar3' and method 'onViewClicked'");
    target.mStar3 = Utils.castView(view, R.id.star_3, "field 'mStar3'", LearnStatusTextView.class);
    star3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_4, "field 'mStar4' and method 'onViewClicked'");
    target.mStar4 = Utils.castView(view, R.id.star_4, "field 'mStar4'", LearnStatusTextView.class);
    star4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_5, "field 'mStar5' and method 'onViewClicked'");
    target.mStar5 = Utils.castView(view, R.id.star_5, "field 'mStar5'", LearnStatusTextView.class);
    star5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reset and confirm are clickable TextViews; onViewClicked chooses the action by view id.
    view = Utils.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onViewClicked'");
    target.mReset = Utils.castView(view, R.id.reset, "field 'mReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty area is stored without a cast, since its target field has the plain View type.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'onViewClicked'");
    target.mEmptyView = view;
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout and header views needed only for visibility and animation; they take no clicks.
    target.mLayoutClip = Utils.findRequiredViewAsType(source, R.id.layout_clip, "field 'mLayoutClip'", ClippingRelativeLayout.class);
    target.mTvScreenStatus = Utils.findRequiredViewAsType(source, R.id.tv_screen_status, "field 'mTvScreenStatus'", TextView.class);
    target.mLlStar1 = Utils.findRequiredViewAsType(source, R.id.ll_star_1, "field 'mLlStar1'", LinearLayout.class);
    target.mLlStar2 = Utils.findRequiredViewAsType(source, R.id.ll_star_2, "field 'mLlStar2'", LinearLayout.class);
    // status_4 is looked up only for its click listener, so the failure message names the method
    // and no field.
    view = Utils.findRequiredView(source, R.id.status_4, "method 'onViewClicked'");
    status4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target reference is read, checked and cleared before anything else, so a second call
   * throws instead of running on fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScreenWordsLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field of the target; any ScreenWordsLayout method that uses them
    // afterwards would throw a NullPointerException.
    target.mLlStatus = null;
    target.mStatus21 = null;
    target.mStatus22 = null;
    target.mStatus23 = null;
    target.mLlStatus2 = null;
    target.mStatus1 = null;
    target.mStatus2 = null;
    target.mStatus3 = null;
    target.mTvScreenStar = null;
    target.mStar1 = null;
    target.mStar2 = null;
    target.mStar3 = null;
    target.mStar4 = null;
    target.mStar5 = null;
    target.mReset = null;
    target.mConfirm = null;
    target.mEmptyView = null;
    target.mLayoutClip = null;
    target.mTvScreenStatus = null;
    target.mLlStar1 = null;
    target.mLlStar2 = null;

    // Removes each listener through the view kept in this object, because the target's fields are
    // already null at this point; status_4 is included although the target never held it.
    status21View.setOnClickListener(null);
    status21View = null;
    status22View.setOnClickListener(null);
    status22View = null;
    status23View.setOnClickListener(null);
    status23View = null;
    status1View.setOnClickListener(null);
    status1View = null;
    status2View.setOnClickListener(null);
    status2View = null;
    status3View.setOnClickListener(null);
    status3View = null;
    star1View.setOnClickListener(null);
    star1View = null;
    star2View.setOnClickListener(null);
    star2View = null;
    star3View.setOnClickListener(null);
    star3View = null;
    star4View.setOnClickListener(null);
    star4View = null;
    star5View.setOnClickListener(null);
    star5View = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    status4View.setOnClickListener(null);
    status4View = null;
  }
}
