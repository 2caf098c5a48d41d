/*
 * Binds SelectExtraLearnDialog's four view fields to views in the source by id, failing at bind
 * time if a required view is missing or has the wrong type. unbind clears those fields and the
 * target, and a second call throws.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class SelectExtraLearnDialog_ViewBinding implements Unbinder {
    public SelectExtraLearnDialog target;

    @UiThread
    public SelectExtraLearnDialog_ViewBinding(SelectExtraLearnDialog target, View source) {
        this.target = target;
        // The quoted text names the field in the error raised when the view is missing or of
        // another type.
        target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
        target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
        target.mCountWheel = Utils.findRequiredViewAsType(source, R.id.countWheel, "field 'mCountWheel'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectExtraLearnDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind hit the exception above.
        this.target = null;
        target.mDialogTitle = null;
        target.mDialogButton = null;
        target.mRootView = null;
        target.mCountWheel = null;
    }
}
