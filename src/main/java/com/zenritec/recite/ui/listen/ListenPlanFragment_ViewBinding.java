/*
 * Finds the fragment's RecyclerView and assigns it to its field. unbind nulls it and refuses a
 * second call.
 */
package com.zenritec.recite.ui.listen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class ListenPlanFragment_ViewBinding implements Unbinder {
    private ListenPlanFragment target;

    @UiThread
    public ListenPlanFragment_ViewBinding(ListenPlanFragment target, View source) {
        this.target = target;

        // The view must be a RecyclerView, or binding fails here.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListenPlanFragment target = this.target;
        // Clearing the target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
    }
}
