/*
 * Wires a WebViewNavigationBar to its layout in ButterKnife style: the constructor looks up each
 * required view, casts and stores it in the bar's fields, and routes back, share and close taps to
 * the bar's onBtnClick. It keeps its own references to the three clickable views so unbind can
 * detach their listeners and clear the bar's fields.
 */
package com.zenritec.recite.webview.bridge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class WebViewNavigationBar_ViewBinding implements Unbinder {
    public WebViewNavigationBar target;

    public View backView;
    public View shareView;
    public View closeView;

    @UiThread
    public WebViewNavigationBar_ViewBinding(WebViewNavigationBar target) {
        // Uses the bar itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public WebViewNavigationBar_ViewBinding(final WebViewNavigationBar target, View source) {
        this.target = target;


        View view;
        // findRequiredView throws if the id is absent from source; the description string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBtnClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops extra taps that arrive before the first one is handled, so
        // a quick double tap yields one onBtnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onBtnClick'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onBtnClick'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        target.operateLayout = Utils.findRequiredView(source, R.id.operate_layout, "field 'operateLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewNavigationBar target = this.target;
        // The target is read and nulled first, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.btnShare = null;
        target.btnClose = null;
        target.operateLayout = null;

        // Detaching the listeners stops the views from holding the anonymous listeners, which
        // reference the bar.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
