/*
 * Binds LearnDataDialog's six view fields from a source view and clears them again in unbind.
 * Unlike the calendar binding it attaches no listeners, so unbind only nulls fields. A second
 * unbind throws IllegalStateException.
 */
package com.zenritec.recite.ui.mine.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;

public class LearnDataDialog_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind; null means the bindings have already been cleared.
     */
    public LearnDataDialog target;

    @UiThread
    public LearnDataDialog_ViewBinding(LearnDataDialog target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing from the
        // dialog layout or has another view type.
        target.mAttendStatusIv = Utils.findRequiredViewAsType(source, R.id.iv_attend_status, "field 'mAttendStatusIv'", ImageView.class);
        target.mAttendStatusTv =Utils.findRequiredViewAsType(source, R.id.tv_attend_status, "field 'mAttendStatusTv'", TextView.class);
        target.mLearnCountTv = Utils.findRequiredViewAsType(source, R.id.tv_learn_count, "field 'mLearnCountTv'", TextView.class);
        target.mLearnTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'mLearnTimeTv'", TextView.class);
        target.mLearnDescTv = Utils.findRequiredViewAsType(source, R.id.tv_learn_desc, "field 'mLearnDescTv'", TextView.class);
        target.mDialogBtn = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogBtn'", DialogButtonView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the dialog reachable for nulling its fields after the target field
        // has been cleared.
        LearnDataDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAttendStatusIv = null;
        target.mAttendStatusTv = null;
        target.mLearnCountTv = null;
        target.mLearnTimeTv = null;
        target.mLearnDescTv = null;
        target.mDialogBtn = null;
    }
}
