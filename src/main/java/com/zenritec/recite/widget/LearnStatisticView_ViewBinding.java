/*
 * Binds the four statistic text views of a LearnStatisticView by id and nulls them on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class LearnStatisticView_ViewBinding implements Unbinder {
    private LearnStatisticView target;

    /**
     * Each lookup throws if its id is missing from source, so the layout must contain all four
     * views.
     */
    @UiThread
    public LearnStatisticView_ViewBinding(LearnStatisticView target, View source) {
        this.target = target;
        target.mTxtLearntCount = Utils.findRequiredViewAsType(source, R.id.txt_learnt_count, "field 'mTxtLearntCount'", TextView.class);
        target.mTxtLearntDays = Utils.findRequiredViewAsType(source, R.id.txt_learnt_days, "field 'mTxtLearntDays'", TextView.class);
        target.mTxtLearntTime = Utils.findRequiredViewAsType(source, R.id.txt_learnt_time, "field 'mTxtLearntTime'", TextView.class);
        target.mTxtLearntMaster = Utils.findRequiredViewAsType(source, R.id.txt_learnt_master, "field 'mTxtLearntMaster'", TextView.class);
    }

    @Override
    public void unbind() {
        LearnStatisticView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTxtLearntCount = null;
        target.mTxtLearntDays = null;
        target.mTxtLearntTime = null;
        target.mTxtLearntMaster = null;
    }
}
