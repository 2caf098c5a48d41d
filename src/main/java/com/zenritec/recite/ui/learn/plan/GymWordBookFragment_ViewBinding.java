/*
 * Binds the two views a GymWordBookFragment needs, looking them up by id under the given root
 * view, and clears them again on unbind.
 */
package com.zenritec.recite.ui.learn.plan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class GymWordBookFragment_ViewBinding implements Unbinder {

    public GymWordBookFragment target;

    @UiThread
    public GymWordBookFragment_ViewBinding(GymWordBookFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when an id is missing or has
        // the wrong type.
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", StatusLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GymWordBookFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStatusView = null;
        target.mRecycler = null;
    }
}
