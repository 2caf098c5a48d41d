/*
 * Connects LiveContentBottomDialog's annotated fields to views found under a given root and routes
 * clicks on the follow area to onViewClick; unbind reverses all of it.
 */
package com.zenritec.recite.ui.live.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public class LiveContentBottomDialog_ViewBinding implements Unbinder {
  private LiveContentBottomDialog target;

  private View followLayoutView;

  @UiThread
  public LiveContentBottomDialog_ViewBinding(final LiveContentBottomDialog target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and be of the stated type, and fails with the quoted
    // field name otherwise.
    target.mLiveCoverIv = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'mLiveCoverIv'", SimpleDraweeView.class);
    target.mLiveTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'mLiveTitleTv'", TextView.class);
    target.mLiveDescTv = Utils.findRequiredViewAsType(source, R.id.tv_live_desc, "field 'mLiveDescTv'", TextView.class);
    target.mLiveTotalLikeTv = Utils.findRequiredViewAsType(source, R.id.tv_total_like, "field 'mLiveTotalLikeTv'", TextView.class);
    target.mLiveTotalFollowTv = Utils.findRequiredViewAsType(source, R.id.tv_total_follow, "field 'mLiveTotalFollowTv'", TextView.class);
    target.mFollowTv = Utils.findRequiredViewAsType(source, R.id.tv_live_follow, "field 'mFollowTv'", TextView.class);
    target.mFollowIv = Utils.findRequiredViewAsType(source, R.id.iv_live_follow, "field 'mFollowIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'mFollowLayout' and method 'onViewClick'");
    target.mFollowLayout = Utils.castView(view, R.id.follow_layout, "field 'mFollowLayout'", LinearLayout.class);
    // The follow view is kept here so unbind can detach its listener after the dialog's own field
    // has been cleared.
    followLayoutView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap sends one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    LiveContentBottomDialog target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveCoverIv = null;
    target.mLiveTitleTv = null;
    target.mLiveDescTv = null;
    target.mLiveTotalLikeTv = null;
    target.mLiveTotalFollowTv = null;
    target.mFollowTv = null;
    target.mFollowIv = null;
    target.mFollowLayout = null;

    followLayoutView.setOnClickListener(null);
    followLayoutView = null;
  }
}
