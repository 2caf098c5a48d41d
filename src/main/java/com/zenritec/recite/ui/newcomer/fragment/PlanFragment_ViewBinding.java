/*
 * Binds PlanFragment's view fields by resource id and routes taps on begin_container to
 * onViewClicked through a DebouncingOnClickListener. unbind nulls those fields and removes the
 * listener, and it may be called only once per binding.
 */
package com.zenritec.recite.ui.newcomer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  private View beginContainerView;

  @UiThread
  public PlanFragment_ViewBinding(final PlanFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has a different type,
    // so the layout must contain all five views.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImg'", SimpleDraweeView.class);
    target.mTvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mTvBookName'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.tvSuprise = Utils.findRequiredViewAsType(source, R.id.tv_surprise, "field 'tvSuprise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.begin_container, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener.
    beginContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanFragment target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImg = null;
    target.mTvBookName = null;
    target.statusLayout = null;
    target.tvSuprise = null;

    // Removes the listener so the view no longer references the fragment after unbinding.
    beginContainerView.setOnClickListener(null);
    beginContainerView = null;
  }
}
