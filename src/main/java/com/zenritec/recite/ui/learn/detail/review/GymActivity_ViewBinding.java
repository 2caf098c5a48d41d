/*
 * Wires GymActivity's views and its detail-link click. The constructor looks each view up under a
 * root view and assigns it to the activity's fields; unbind reverses this exactly once. The
 * one-argument constructor uses the window's decor view as root, so it must run after the
 * activity's content view is set, or the lookups fail.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.view.View;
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
import com.zenritec.recite.widget.TitleBar;

public class GymActivity_ViewBinding implements Unbinder {
  public GymActivity target;

  public View clickView;

  @UiThread
  public GymActivity_ViewBinding(GymActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GymActivity_ViewBinding(final GymActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, so a layout
    // change that drops one of these ids fails at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mGymRecycler = Utils.findRequiredViewAsType(source, R.id.gym_function_recycler, "field 'mGymRecycler'", RecyclerView.class);
    target.mRecyclerTop = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'mRecyclerTop'", RecyclerView.class);
    target.mTvResourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_resource_title, "field 'mTvResourceTitle'", TextView.class);
    // The detail link is looked up once as a plain View so the same instance fills the field and
    // carries the click listener; clickView keeps it so unbind can detach that listener.
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession.
    view = Utils.findRequiredView(source, R.id.ll_gym_to_detail, "field 'mLlGymToDetail' and method 'onClick'");
    target.mLlGymToDetail = Utils.castView(view, R.id.ll_gym_to_detail, "field 'mLlGymToDetail'", LinearLayout.class);
    clickView = view;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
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
    GymActivity target = this.target;
    // A second unbind throws because target is already null; the fields are nulled so the activity
    // keeps no views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mGymRecycler = null;
    target.mRecyclerTop = null;
    target.mTvResourceTitle = null;
    target.mLlGymToDetail = null;
    target.rlContent = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
