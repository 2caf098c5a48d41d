/*
 * Connects the dialog's three annotated view fields to views found by id in the given root,
 * throwing when a view is missing or of the wrong type, and unbind clears them again. unbind works
 * once: the target is nulled first, so a second call throws IllegalStateException.
 */
package com.zenritec.recite.ui.learn.detail.review.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class GymSelectBookDialog_ViewBinding implements Unbinder {
    private GymSelectBookDialog target;

    @UiThread
    public GymSelectBookDialog_ViewBinding(GymSelectBookDialog target, View source) {
        this.target = target;

        target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycle_view, "field 'mRecycler'", RecyclerView.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GymSelectBookDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvMenu = null;
        target.mRecycler = null;
        target.mStatusLayout = null;
    }
}
