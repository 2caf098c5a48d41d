/*
 * Binds the remind-settings dialog's views into the target dialog's fields and routes clicks on
 * the remind row to the dialog's onClick. The constructor looks up every view by id in the source
 * view and fails at once if a required one is absent or has the wrong type. unbind then clears
 * those fields and the listener, and it may run only once per binding.
 */
package com.zenritec.recite.widget.dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class RemindSettingsDialog_ViewBinding implements butterknife.Unbinder {

  public RemindSettingsDialog target;

  /**
   * Kept so unbind can still reach the remind row and remove its click listener after the target's
   * field has been cleared.
   */
  public android.view.View viewRemind;

  @UiThread
  public RemindSettingsDialog_ViewBinding(final RemindSettingsDialog target, android.view.View source) {
    this.target = target;

    target.mAmPm = Utils.findRequiredViewAsType(source, R.id.am_pm, "field 'mAmPm'", WheelView.class);
    target.mHour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mHour'", WheelView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'mMinute'", WheelView.class);
    android.view.View view;
    // One lookup serves both the field and the click handler; castView then checks that the found
    // view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.remind, "field 'mRemind' and method 'onClick'");
    target.mRemind = Utils.castView(view, R.id.remind, "field 'mRemind'", LinearLayout.class);
    viewRemind = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not call target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onClick();
      }
    });
    target.mIvRemind = Utils.findRequiredViewAsType(source, R.id.iv_remind, "field 'mIvRemind'", ImageView.class);
    // mBg is looked up without a type check, so any view type with this id is accepted.
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mColon = Utils.findRequiredViewAsType(source, R.id.colon, "field 'mColon'", TextView.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindSettingsDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmPm = null;
    target.mHour = null;
    target.mMinute = null;
    target.mRemind = null;
    target.mIvRemind = null;
    target.mBg = null;
    target.mColon = null;
    target.mTvRemind = null;
    target.mDialogTitle = null;
    target.mDialogButton = null;

    // Removing the listener also drops the anonymous listener's captured reference to the dialog.
    viewRemind.setOnClickListener(null);
    viewRemind = null;
  }
}
