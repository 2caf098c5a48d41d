/*
 * Binds SimpleCollinsFragment's views from a root view. All five view fields are looked up and
 * type-checked, and tv_more_info and tv_search are both routed to onclickView through debouncing
 * listeners. The two clickable views are kept so unbind can remove their listeners. unbind clears
 * every bound field, may run only once and throws if called again.
 */
package com.zenritec.recite.ui.video.learn.fragment.simplecard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCollinsView;
import com.zenritec.recite.widget.StatusLayout;

public class SimpleCollinsFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here makes a second unbind throw instead of clearing the fields
     * twice.
     */
    private SimpleCollinsFragment target;

    private View viewMoreInfo;

    private View viewSearch;

    @UiThread
    public SimpleCollinsFragment_ViewBinding(final SimpleCollinsFragment target, View source) {
        this.target = target;

        View view;
        target.simpleCollinsView = Utils.findRequiredViewAsType(source, R.id.simple_collins_view, "field 'simpleCollinsView'", SimpleCollinsView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
        // These two ids serve as both a field and a click target, so each view is found once, cast
        // to TextView for the field and then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tvMoreInfo' and method 'onclickView'");
        target.tvMoreInfo = Utils.castView(view, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
        viewMoreInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onclickView'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickView(p0);
            }
        });
        // The root container has no click handler, so it is only looked up. A missing required id
        // fails the whole binding with the quoted field name.
        target.collinsRootContainer = Utils.findRequiredViewAsType(source, R.id.simple_collins_root_container, "field 'collinsRootContainer'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleCollinsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleCollinsView = null;
        target.statusLayout = null;
        target.tvMoreInfo = null;
        target.tvSearch = null;
        target.collinsRootContainer = null;

        viewMoreInfo.setOnClickListener(null);
        viewMoreInfo = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
