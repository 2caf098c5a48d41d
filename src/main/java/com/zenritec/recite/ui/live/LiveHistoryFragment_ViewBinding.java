/*
 * Connects LiveHistoryFragment's six view fields to views in a layout. The constructor looks up
 * each view by id in source and requires it to exist with the stated type, and unbind sets the
 * fields back to null. The quoted field names are used to describe a failed lookup.
 */
package com.zenritec.recite.ui.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;

public class LiveHistoryFragment_ViewBinding implements Unbinder {
    public LiveHistoryFragment target;

    @UiThread
    public LiveHistoryFragment_ViewBinding(LiveHistoryFragment target, View source) {
        this.target = target;

        target.mClassCover = Utils.findRequiredViewAsType(source, R.id.iv_class_cover, "field 'mClassCover'", SimpleDraweeView.class);
        target.mClassDesc = Utils.findRequiredViewAsType(source, R.id.tv_class_desc, "field 'mClassDesc'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_live_history_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", FixedSpringView.class);
        target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mNoDataTv'", TextView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveHistoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind fail with IllegalStateException
        // instead of running again.
        this.target = null;

        target.mClassCover = null;
        target.mClassDesc = null;
        target.mRecyclerView = null;
        target.mSpringView = null;
        target.mNoDataTv = null;
        target.mAppBarLayout = null;
    }
}
