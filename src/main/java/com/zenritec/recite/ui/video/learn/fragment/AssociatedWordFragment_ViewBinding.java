/*
 * Binds and releases the view fields of AssociatedWordFragment by resource id, following the
 * ButterKnife Unbinder contract.
 */
package com.zenritec.recite.ui.video.learn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.widget.StatusLayout;

public class AssociatedWordFragment_ViewBinding implements Unbinder {
    private AssociatedWordFragment target;

    /**
     * Looks up each required view in the source view; findRequiredViewAsType throws if an id is
     * absent or the view has another type, so the layout must contain all four ids.
     */
    @UiThread
    public AssociatedWordFragment_ViewBinding(AssociatedWordFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.example_recycler, "field 'recyclerView'", RecyclerView.class);
        target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'statusScrollView'", NestedScrollView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
        target.associatedAdLayout = Utils.findRequiredViewAsType(source,R.id.associated_ad_layout,"field 'associatedAdLayout'", MeaningCardEquityAdLayout.class);
    }

    /**
     * Clears the target reference before nulling the fields, so a second call throws instead of
     * running twice; nulling drops the fragment's hold on the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        AssociatedWordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.statusScrollView = null;
        target.statusLayout = null;
        target.associatedAdLayout = null;
    }
}
