/*
 * Binds the four views that DerivativeFragment uses onto its public fields from the inflated root,
 * and clears them on unbind. The constructor binds and unbind() releases; unbind() may run only
 * once.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.DerivativeRecyclerView;
import com.zenritec.recite.ui.learnnew.learn.widget.FastToPositionView;
import com.zenritec.recite.widget.StatusLayout;

public class DerivativeFragment_ViewBinding implements Unbinder {
    public DerivativeFragment target;

    @UiThread
    public DerivativeFragment_ViewBinding(DerivativeFragment target, View source) {
        this.target = target;

        // Each id is looked up under source and cast to the field's class; the quoted name appears
        // in the error raised when that view is missing from the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.derivative_ry, "field 'recyclerView'", DerivativeRecyclerView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.fastToPositionView = Utils.findRequiredViewAsType(source, R.id.v_fast_to_position, "field 'fastToPositionView'", FastToPositionView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DerivativeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind() fail at the null check above, and the
        // fragment fields are then nulled so that the views can be released.
        this.target = null;

        target.recyclerView = null;
        target.statusLayout = null;
        target.nestedScrollView = null;
        target.fastToPositionView = null;
    }
}
