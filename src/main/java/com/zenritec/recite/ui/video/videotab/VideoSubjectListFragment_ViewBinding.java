/*
 * Connects the fragment's recycler, status layout, and refresh layout fields to views found by id
 * when built. unbind sets them back to null. A second unbind throws IllegalStateException, because
 * the target reference is cleared on the first call.
 */
package com.zenritec.recite.ui.video.videotab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.FixedSpringView;

public class VideoSubjectListFragment_ViewBinding implements Unbinder {
    public VideoSubjectListFragment boundFragment;

    @UiThread
    public VideoSubjectListFragment_ViewBinding(VideoSubjectListFragment target, View source) {
        this.boundFragment = target;
        // Each lookup is required, so a layout missing one of these ids fails here. The quoted
        // field name is used in that error message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", FixedSpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSubjectListFragment target = this.boundFragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundFragment = null;
            target.mRecycler = null;
            target.mStatusLayout = null;
            target.mRefreshLayout = null;
        }
    }


}
