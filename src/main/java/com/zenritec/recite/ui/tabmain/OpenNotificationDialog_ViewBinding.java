/*
 * Attaches an OpenNotificationDialog's title and button views from its layout to the dialog's
 * fields and detaches them again. unbind nulls both fields and may run only once; a repeated call
 * throws.
 */
package com.zenritec.recite.ui.tabmain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class OpenNotificationDialog_ViewBinding implements Unbinder {
    public OpenNotificationDialog target;

    @UiThread
    public OpenNotificationDialog_ViewBinding(OpenNotificationDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when its id is missing under source or the view
        // found is not of the given class.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleView'", DialogTitleView.class);
        target.dialogButtonView = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'dialogButtonView'", DialogButtonView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenNotificationDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any second unbind fail at the null check.
        this.target = null;

        target.titleView = null;
        target.dialogButtonView = null;
    }
}
