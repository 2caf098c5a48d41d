/*
 * Connects the order dialog's fields to views in the inflated layout by resource id, and sends
 * taps on reset and finish to onViewClick through debouncing listeners. The clickable views are
 * kept so unbind can remove their listeners. unbind clears every bound field and listener and
 * throws if it is called a second time.
 */
package com.zenritec.recite.widget.dialog.business;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class MeaningCardMenuOrderDlg_ViewBinding implements Unbinder {
  public MeaningCardMenuOrderDlg target;

  public View resetView;

  public View finishView;

  @UiThread
  public MeaningCardMenuOrderDlg_ViewBinding(final MeaningCardMenuOrderDlg target, View source) {
    this.target = target;

    View view;
    // The description text appears in the error raised when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClick'");
    // castView checks that the view found is a TextView before it is stored in the dialog field.
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvMoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_more_title, "field 'tvMoreTitle'", TextView.class);
    target.tvMoreTip = Utils.findRequiredViewAsType(source, R.id.tv_more_tip, "field 'tvMoreTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_view_2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeaningCardMenuOrderDlg target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binder forgets its target first, so a second unbind call reaches the exception above.
    this.target = null;

    target.tvReset = null;
    target.tvFinish = null;
    target.tvMoreTitle = null;
    target.tvMoreTip = null;
    target.recyclerView = null;
    target.recyclerView2 = null;

    resetView.setOnClickListener(null);
    resetView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
