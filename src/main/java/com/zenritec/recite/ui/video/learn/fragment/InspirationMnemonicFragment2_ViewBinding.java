/*
 * ButterKnife binding for InspirationMnemonicFragment2. The constructor looks up the layout's
 * required views by id, assigns them to the fragment's fields and forwards tv_add clicks to
 * onViewClicked. unbind clears those references and the listener.
 */
package com.zenritec.recite.ui.video.learn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationRecyclerView;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;

public class InspirationMnemonicFragment2_ViewBinding implements Unbinder {
    private InspirationMnemonicFragment2 target;

    private View addView;

    @UiThread
    public InspirationMnemonicFragment2_ViewBinding(final InspirationMnemonicFragment2 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if a view is missing or has the wrong type, and the
        // message names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", InspirationRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'refreshLayout'", FixedSpringView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
        target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'statusScrollView'", NestedScrollView.class);
        target.inspirationAdLayout = Utils.findRequiredViewAsType(source, R.id.inspiration_ad_layout, "field 'inspirationAdLayout'", MeaningCardEquityAdLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        addView = view;
        // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InspirationMnemonicFragment2 target = this.target;
        // A second unbind throws; target is cleared first so the bindings are released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.statusLayout = null;
        target.statusScrollView = null;
        target.inspirationAdLayout = null;

        // The click listener is removed so the view no longer refers to the fragment.
        addView.setOnClickListener(null);
        addView = null;
    }
}
