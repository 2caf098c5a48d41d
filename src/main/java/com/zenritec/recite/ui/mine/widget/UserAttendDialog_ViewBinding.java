/*
 * Connects UserAttendDialog's attend button to its onViewClick handler through a debounced
 * listener. The listener is detached again in unbind(), which may run only once.
 */
package com.zenritec.recite.ui.mine.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class UserAttendDialog_ViewBinding implements Unbinder {
    public UserAttendDialog target;
    public View btnAttendView;

    @UiThread
    public UserAttendDialog_ViewBinding(final UserAttendDialog userAttendDialog, View view) {
        this.target = userAttendDialog;
        // Only the method is bound; the dialog has no field for the button, so the binding holds
        // the sole reference that unbind() needs.
        View btnAttend = Utils.findRequiredView(view, R.id.btn_attend, "method 'onViewClick'");
        this.btnAttendView = btnAttend;
        btnAttend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                userAttendDialog.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind() already ran, so the second call throws.
        if (this.target != null) {
            this.target = null;
            this.btnAttendView.setOnClickListener(null);
            this.btnAttendView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
