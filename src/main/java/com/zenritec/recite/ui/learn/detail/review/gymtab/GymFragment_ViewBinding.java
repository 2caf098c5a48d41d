/*
 * Wires GymFragment's view fields to views looked up under a caller-supplied root, and routes
 * clicks on ll_gym_to_detail to the fragment's onClick. The constructor fills the fields and
 * unbind nulls them again. Each instance can be unbound once.
 */
package com.zenritec.recite.ui.learn.detail.review.gymtab;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class GymFragment_ViewBinding implements Unbinder {
  public GymFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field has been nulled.
   */
  public View llGymToDetailView;

  @UiThread
  public GymFragment_ViewBinding(final GymFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", FrameLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.mGymRecycler = Utils.findRequiredViewAsType(source, R.id.gym_function_recycler, "field 'mGymRecycler'", RecyclerView.class);
    target.mRecyclerTop = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'mRecyclerTop'", RecyclerView.class);
    target.mTvResourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_resource_title, "field 'mTvResourceTitle'", TextView.class);
    // Fetched as a plain View first, so that the same instance is both cast into mLlGymToDetail
    // and given the click listener.
    View view = Utils.findRequiredView(source, R.id.ll_gym_to_detail, "field 'mLlGymToDetail' and method 'onClick'");
    target.mLlGymToDetail = Utils.castView(view, R.id.ll_gym_to_detail, "field 'mLlGymToDetail'", LinearLayout.class);
    llGymToDetailView = view;
    // The debouncing listener forwards clicks to target.onClick and drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GymFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.ivTitle = null;
    target.mGymRecycler = null;
    target.mRecyclerTop = null;
    target.mTvResourceTitle = null;
    target.mLlGymToDetail = null;
    target.rlContent = null;

    llGymToDetailView.setOnClickListener(null);
    llGymToDetailView = null;
  }
}
