/*
 * Binds WordOrderFragment's views and click handlers from a root view. The constructor looks up
 * the recycler and ad layout into the fragment's fields and routes both buttons to btnClick
 * through debouncing listeners. It keeps the button views so unbind can detach their listeners.
 * unbind clears the fields and listeners and may run only once; a second call throws.
 */
package com.zenritec.recite.ui.video.learn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;

public class WordOrderFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; that null state is how a repeated unbind is detected.
     */
    private WordOrderFragment target;

    private View viewSearch;

    private View viewMoreOrder;

    @UiThread
    public WordOrderFragment_ViewBinding(final WordOrderFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field or method name in its message if the id
        // is missing or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.example_recycler, "field 'recyclerView'", RecyclerView.class);
        target.orderAdLayout = Utils.findRequiredViewAsType(source, R.id.order_ad_layout, "field 'orderAdLayout'", MeaningCardEquityAdLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'btnClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_more_order, "method 'btnClick'");
        viewMoreOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WordOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.orderAdLayout = null;

        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewMoreOrder.setOnClickListener(null);
        viewMoreOrder = null;
    }
}
