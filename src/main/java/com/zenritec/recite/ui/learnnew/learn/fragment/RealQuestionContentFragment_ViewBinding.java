/*
 * Binds the fragment's five view fields to views found by id in the inflated layout and sets them
 * back to null on unbind. Each lookup goes through findRequiredViewAsType, which fails when the id
 * is missing or the view has another type.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.CourseTrafficCountView;
import com.zenritec.recite.widget.StatusLayout;
import com.liaoinstan.springview.widget.SpringView;

public class RealQuestionContentFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind call detect that the bindings are already
     * gone.
     */
    public RealQuestionContentFragment target;


    @UiThread
    public RealQuestionContentFragment_ViewBinding(RealQuestionContentFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'refreshLayout'", SpringView.class);
        target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
        target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'statusScrollView'", NestedScrollView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", CourseTrafficCountView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        RealQuestionContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even a repeated call after a partial unbind is rejected by
        // the check above.
        this.target = null;

        target.refreshLayout = null;
        target.contentRecycler = null;
        target.statusScrollView = null;
        target.statusLayout = null;
        target.tvCount = null;
    }
}
