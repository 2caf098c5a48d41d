/*
 * Binds the timing dialog's layout views to the dialog's fields and routes clicks on its six rows.
 * The constructor writes each found view straight into the target's public fields. Five rows
 * forward to onCheckedViewClick and the custom row to onUserDefinedViewClick, each through a
 * debouncing listener. The six clickable views are also kept here, so unbind can remove their
 * listeners after nulling every field it set on the dialog. Each binding can be unbound once; a
 * second unbind throws.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class TtsTimingCloseDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as cleared.
   */
  public TtsTimingCloseDialog target;

  /**
   * Held only to detach the listener in unbind; the dialog's own container field points to the
   * same view.
   */
  public View timingCloseContainerView;

  public View timing10ContainerView;

  public View timing20ContainerView;

  public View timing30ContainerView;

  public View timing60ContainerView;

  public View timingUserDefinedContainerView;

  /**
   * Must run on the UI thread, with source as the view holding the layout. Each find throws if its
   * id is absent, so every listed id must exist there.
   */
  @UiThread
  public TtsTimingCloseDialog_ViewBinding(final TtsTimingCloseDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the class, failing if iv_1 is not an ImageView.
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    View view;
    // The container is found once as a plain View, then castView checks that it is a
    // ConstraintLayout. The same object is stored on the dialog, kept here and given the listener;
    // the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.timing_close_container, "field 'mTimingCloseContainer' and method 'onCheckedViewClick'");
    target.mTimingCloseContainer = Utils.castView(view, R.id.timing_close_container, "field 'mTimingCloseContainer'", ConstraintLayout.class);
    timingCloseContainerView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset runs on the main thread, so a fast double tap on a preset calls onCheckedViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedViewClick(p0);
      }
    });
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timing_10_container, "field 'mTiming10Container' and method 'onCheckedViewClick'");
    target.mTiming10Container = Utils.castView(view, R.id.timing_10_container, "field 'mTiming10Container'", ConstraintLayout.class);
    timing10ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedViewClick(p0);
      }
    });
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timing_20_container, "field 'mTiming20Container' and method 'onCheckedViewClick'");
    target.mTiming20Container = Utils.castView(view, R.id.timing_20_container, "field 'mTiming20Container'", ConstraintLayout.class);
    timing20ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedViewClick(p0);
      }
    });
    target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'mIv4'", ImageView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timing_30_container, "field 'mTiming30Container' and method 'onCheckedViewClick'");
    target.mTiming30Container = Utils.castView(view, R.id.timing_30_container, "field 'mTiming30Container'", ConstraintLayout.class);
    timing30ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedViewClick(p0);
      }
    });
    target.mIv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'mIv5'", ImageView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timing_60_container, "field 'mTiming60Container' and method 'onCheckedViewClick'");
    target.mTiming60Container = Utils.castView(view, R.id.timing_60_container, "field 'mTiming60Container'", ConstraintLayout.class);
    timing60ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedViewClick(p0);
      }
    });
    target.mIv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'mIv6'", ImageView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mTv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timing_user_defined_container, "field 'mTimingUserDefinedContainer' and method 'onUserDefinedViewClick'");
    target.mTimingUserDefinedContainer = Utils.castView(view, R.id.timing_user_defined_container, "field 'mTimingUserDefinedContainer'", ConstraintLayout.class);
    timingUserDefinedContainerView = view;
    // This row is the only one routed to onUserDefinedViewClick, which opens the wheel instead of
    // selecting a preset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserDefinedViewClick(p0);
      }
    });
    // The remaining views get fields but no click handling here; the dialog sets the
    // DialogButtonView clicks itself in initView.
    target.mTagMin = Utils.findRequiredViewAsType(source, R.id.tag_min, "field 'mTagMin'", TextView.class);
    target.mTimingContent = Utils.findRequiredViewAsType(source, R.id.timing_content, "field 'mTimingContent'", ConstraintLayout.class);
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
    // findRequiredView with no type check, since these fields are declared as plain View.
    target.mCheckedContainer = Utils.findRequiredView(source, R.id.container_checked_timing, "field 'mCheckedContainer'");
    target.mUserDefinedContainer = Utils.findRequiredView(source, R.id.container_user_defined_timing, "field 'mUserDefinedContainer'");
    target.mWheelMin = Utils.findRequiredViewAsType(source, R.id.wheel_min, "field 'mWheelMin'", WheelView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first while the dialog's fields are still
    // reachable.
    TtsTimingCloseDialog target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After these lines, any dialog method that touches a bound view, such as updateCheckedIcons,
    // would throw NullPointerException.
    target.mIv1 = null;
    target.mTv1 = null;
    target.mTimingCloseContainer = null;
    target.mIv2 = null;
    target.mTv2 = null;
    target.mTiming10Container = null;
    target.mIv3 = null;
    target.mTv3 = null;
    target.mTiming20Container = null;
    target.mIv4 = null;
    target.mTv4 = null;
    target.mTiming30Container = null;
    target.mIv5 = null;
    target.mTv5 = null;
    target.mTiming60Container = null;
    target.mIv6 = null;
    target.mTv6 = null;
    target.mTimingUserDefinedContainer = null;
    target.mTagMin = null;
    target.mTimingContent = null;
    target.mDialogTitle = null;
    target.mDialogButton = null;
    target.mRootView = null;
    target.mCheckedContainer = null;
    target.mUserDefinedContainer = null;
    target.mWheelMin = null;

    // Listeners are removed so a late click cannot reach the dialog after unbind.
    timingCloseContainerView.setOnClickListener(null);
    timingCloseContainerView = null;
    timing10ContainerView.setOnClickListener(null);
    timing10ContainerView = null;
    timing20ContainerView.setOnClickListener(null);
    timing20ContainerView = null;
    timing30ContainerView.setOnClickListener(null);
    timing30ContainerView = null;
    timing60ContainerView.setOnClickListener(null);
    timing60ContainerView = null;
    timingUserDefinedContainerView.setOnClickListener(null);
    timingUserDefinedContainerView = null;
  }
}
