/*
 * Connects an InspirationMnemonicFragment to its inflated layout by filling its view fields and
 * sending clicks on the title, order and back views to onViewClicked. The constructor looks up
 * each view once; unbind nulls the fields and removes the three listeners, and a second call
 * throws.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationRecyclerView;
import com.zenritec.recite.widget.StatusLayout;
import com.liaoinstan.springview.widget.SpringView;

public class InspirationMnemonicFragment_ViewBinding implements Unbinder {
    public InspirationMnemonicFragment target;

    /**
     * These three fields keep the clicked views so unbind can remove their listeners after the
     * fragment's fields are gone.
     */
    public View viewTvTitle;

    public View viewTvOrder;

    public View viewIvBack;

    /**
     * Any missing id or wrong view type throws here with the field name in the message. Click
     * listeners are debounced, so rapid taps reach the fragment once.
     */
    @UiThread
    public InspirationMnemonicFragment_ViewBinding(final InspirationMnemonicFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", InspirationRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
        target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", ConstraintLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        viewTvOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.inspirationTitleContainer = Utils.findRequiredViewAsType(source, R.id.inspiration_title_container, "field 'inspirationTitleContainer'", ConstraintLayout.class);
        // iv_back has no field in the fragment: it is found only to attach the click handler, so
        // unbind reaches it solely through viewIvBack.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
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
        InspirationMnemonicFragment target = this.target;
        // A second unbind, or one after a failed construction, stops here instead of silently
        // continuing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.statusLayout = null;
        target.tvTitle = null;
        target.contentContainer = null;
        target.titleContainer = null;
        target.tvCount = null;
        target.tvOrder = null;
        target.inspirationTitleContainer = null;

        // Listeners are detached through the stored views because tvTitle and tvOrder were already
        // nulled above.
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewTvOrder.setOnClickListener(null);
        viewTvOrder = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
