/*
 * Wires the layout's eight order views, two row layouts, clipping root and empty area to
 * TopOrderLayout's fields, and routes clicks on the order views and the empty area to
 * onViewClicked. Each clickable view is also kept in a field of its own so unbind can remove its
 * listener. The constructor has to run on the UI thread once the layout is inflated into source,
 * and unbind can run once per instance.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.OrderView;
import com.zenritec.recite.widget.cliplayout.ClippingRelativeLayout;

public class TopOrderLayout_ViewBinding implements Unbinder {
  public TopOrderLayout target;

  /**
   * Used by unbind, one per clickable view, because the target's fields are cleared before the
   * listeners are removed.
   */
  public View ov1View;
  public View ov2View;
  public View ov3View;
  public View ov4View;
  public View ov5View;
  public View ov6View;
  public View ov7View;
  public View ov8View;
  public View emptyViewClick;

  /**
   * Uses the layout itself as the view tree to search, which works because TopOrderLayout inflates
   * its layout into itself.
   */
  @UiThread
  public TopOrderLayout_ViewBinding(TopOrderLayout target) {
    this(target, target);
  }

  @UiThread
  public TopOrderLayout_ViewBinding(final TopOrderLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing and castView when the type differs, so a
    // layout lacking one of these views fails at bind time, not on a later click.
    view = Utils.findRequiredView(source, R.id.ov_1, "field 'mOv1' and method 'onViewClicked'");
    target.mOv1 = Utils.castView(view, R.id.ov_1, "field 'mOv1'", OrderView.class);
    ov1View = view;
    // The debouncing listener ignores a click that quickly follows another, so one tap can't run
    // onViewClicked and its dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ov_2, "field 'mOv2' and method 'onViewClicked'");
    target.mOv2 = Utils.castView(view, R.id.ov_2, "field 'mOv2'", OrderView.class);
    ov2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ov_3, "field 'mOv3' and method 'onViewClicked'");
    target.mOv3 = Utils.castView(view, R.id.ov_3, "field 'mOv3'", OrderView.class);
    ov3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ov_4, "field 'mOv4' and method 'onViewClicked'");
    target.mOv4 = Utils.castView(view, R.id.ov_4, "field 'mOv4'", OrderView.class);
    ov4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row layouts and the root take no clicks, so a single typed lookup binds each of them.
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ov_5, "field 'mOv5' and method 'onViewClicked'");
    target.mOv5 = Utils.castView(view, R.id.ov_5, "field 'mOv5'", OrderView.class);
    ov5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ov_6, "field 'mOv6' and method 'onViewClicked'");
    target.mOv6 = Utils.castView(view, R.id.ov_6, "field 'mOv6'", OrderView.class);
    ov6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ov_7, "field 'mOv7' and method 'onViewClicked'");
    target.mOv7 = Utils.castView(view, R.id.ov_7, "field 'mOv7'", OrderView.class);
    ov7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ov_8, "field 'mOv8' and method 'onViewClicked'");
    target.mOv8 = Utils.castView(view, R.id.ov_8, "field 'mOv8'", OrderView.class);
    ov8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ClippingRelativeLayout.class);
    // The empty area is bound as a plain View; its clicks also go to onViewClicked, which keeps
    // the order type and dismisses.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'onViewClicked'");
    target.mEmptyView = view;
    emptyViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopOrderLayout target = this.target;
    // Nulling target first makes a repeated unbind throw rather than touch cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOv1 = null;
    target.mOv2 = null;
    target.mOv3 = null;
    target.mOv4 = null;
    target.mLl1 = null;
    target.mOv5 = null;
    target.mOv6 = null;
    target.mOv7 = null;
    target.mOv8 = null;
    target.mLl2 = null;
    target.mRoot = null;
    target.mEmptyView = null;

    // Removing the listeners through the stored views stops them calling into the unbound layout.
    ov1View.setOnClickListener(null);
    ov1View = null;
    ov2View.setOnClickListener(null);
    ov2View = null;
    ov3View.setOnClickListener(null);
    ov3View = null;
    ov4View.setOnClickListener(null);
    ov4View = null;
    ov5View.setOnClickListener(null);
    ov5View = null;
    ov6View.setOnClickListener(null);
    ov6View = null;
    ov7View.setOnClickListener(null);
    ov7View = null;
    ov8View.setOnClickListener(null);
    ov8View = null;
    emptyViewClick.setOnClickListener(null);
    emptyViewClick = null;
  }
}
