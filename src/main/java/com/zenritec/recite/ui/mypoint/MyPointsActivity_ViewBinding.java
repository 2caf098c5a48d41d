/*
 * Binds MyPointsActivity's four annotated fields to their views and clears them again on unbind.
 * Each lookup fails if the view is missing or has another type.
 */
package com.zenritec.recite.ui.mypoint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class MyPointsActivity_ViewBinding implements Unbinder {
    public MyPointsActivity target;

    @UiThread
    public MyPointsActivity_ViewBinding(MyPointsActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPointsActivity_ViewBinding(MyPointsActivity target, View source) {
        this.target = target;

        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statusLayout'", StatusLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.guideView = Utils.findRequiredView(source, R.id.v_guide_view, "field 'guideView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPointsActivity target = this.target;
        // A second unbind throws because target is already null; the fields are cleared after that
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.statusLayout = null;
        target.mTitleBar = null;
        target.mRecycler = null;
        target.guideView = null;
    }
}
