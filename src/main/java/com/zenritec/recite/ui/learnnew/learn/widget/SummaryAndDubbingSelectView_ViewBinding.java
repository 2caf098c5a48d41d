/*
 * Fills the mRecyclerSummary field of a SummaryAndDubbingSelectView by looking up its ID in a
 * source view, and nulls the field again in unbind. ButterKnife.bind(this) in initLayout uses this
 * class, with the view itself as the source.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SummaryAndDubbingSelectView_ViewBinding implements Unbinder {

    public SummaryAndDubbingSelectView mTarget;

    @UiThread
    public SummaryAndDubbingSelectView_ViewBinding(SummaryAndDubbingSelectView target) {
        this(target, target);
    }

    @UiThread
    public SummaryAndDubbingSelectView_ViewBinding(SummaryAndDubbingSelectView target, View source) {
        this.mTarget = target;

        target.mRecyclerSummary = Utils.findRequiredViewAsType(source, R.id.recycler_summary, "field 'mRecyclerSummary'", InterceptExpandableList.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SummaryAndDubbingSelectView target = mTarget;
        // The first unbind clears mTarget, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mRecyclerSummary = null;
    }
}
