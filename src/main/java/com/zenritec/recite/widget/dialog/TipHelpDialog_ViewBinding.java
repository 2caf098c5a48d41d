/*
 * ButterKnife binding for TipHelpDialog: the constructor writes the title and body views into the
 * dialog and routes the close view's clicks to closeDialog. unbind undoes this once and throws on
 * a second call.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenritec.recite.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TipHelpDialog_ViewBinding implements Unbinder {
    public TipHelpDialog target;
    public View viewClose;

    @UiThread
    public TipHelpDialog_ViewBinding(final TipHelpDialog tipHelpDialog, View view) {
        this.target = tipHelpDialog;
        // findRequiredViewAsType finds and casts in one step and throws IllegalStateException if
        // the view is missing or is not a TextView.
        tipHelpDialog.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        tipHelpDialog.mTxt = Utils.findRequiredViewAsType(view, 2131298628, "field 'mTxt'", TextView.class);
        // The close view fills no dialog field, so this binding keeps the only reference that
        // unbind uses to detach its listener.
        View closeView = Utils.findRequiredView(view, 2131297157, "method 'onViewClicked'");
        this.viewClose = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                tipHelpDialog.closeDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TipHelpDialog tipHelpDialog = this.target;
        if (tipHelpDialog != null) {
            // Cleared first, so a repeat call skips this block and throws below.
            this.target = null;
            tipHelpDialog.mTitle = null;
            tipHelpDialog.mTxt = null;
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
