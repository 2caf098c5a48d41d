/*
 * Binds the fragment's annotated view fields and its order-button click by id, and clears them
 * again in unbind.
 */
package com.zenritec.recite.ui.ugc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationRecyclerView;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout2;

public class InspirationListFragment_ViewBinding implements Unbinder {
  public InspirationListFragment target;

  public View orderView;

  @UiThread
  public InspirationListFragment_ViewBinding(final InspirationListFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mRefreshLayout'", FixedSpringView.class);
    target.mLlInspirationTop = Utils.findRequiredViewAsType(source, R.id.ll_inspiration_top, "field 'mLlInspirationTop'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", InspirationRecyclerView.class);
    target.mInspirationCountTv = Utils.findRequiredViewAsType(source, R.id.tv_inspiration_count, "field 'mInspirationCountTv'", TextView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout2.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClick'");
    orderView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, before it reaches
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * May be called only once: the target is nulled first, so a second call throws. Afterwards the
   * fragment's view fields are null, which is why its lifecycle methods check them.
   */
  @Override
  @CallSuper
  public void unbind() {
    InspirationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mLlInspirationTop = null;
    target.mRecyclerView = null;
    target.mInspirationCountTv = null;
    target.mStatusLayout = null;

    orderView.setOnClickListener(null);
    orderView = null;
  }
}
