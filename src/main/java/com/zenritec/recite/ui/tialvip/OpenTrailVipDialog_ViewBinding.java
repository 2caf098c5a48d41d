/*
 * Connects OpenTrailVipDialog's view fields and its onClick handler to views found under a given
 * root, and undoes that wiring in unbind. The constructor looks up three required views, keeps the
 * two clickable ones so unbind can remove their listeners, and sends both clicks to target.onClick
 * through debouncing listeners. unbind may run once; a second call throws.
 */
package com.zenritec.recite.ui.tialvip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class OpenTrailVipDialog_ViewBinding implements Unbinder {
    public OpenTrailVipDialog target;

    public View skipView ;
    public View promiseView;

    @UiThread
    public OpenTrailVipDialog_ViewBinding(final OpenTrailVipDialog target, View source) {
        this.target = target;

        // The description text names the field and method in the error raised when the id is
        // missing from source.
        View view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        // Kept only so unbind can remove the click listener later.
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.vip_content = Utils.findRequiredView(source, R.id.img_vip_content, "field 'vip_content'");
        // The same local is reused for the second clickable view; vip_content, found just above,
        // gets no listener.
        view = Utils.findRequiredView(source, R.id.img_promise, "field 'promise' and method 'onClick'");
        target.promise = view;
        promiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenTrailVipDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the check above and throw.
        this.target = null;

        target.tvSkip = null;
        target.vip_content = null;
        target.promise = null;
        skipView.setOnClickListener(null);
        skipView = null;
        promiseView.setOnClickListener(null);
        promiseView = null;
    }
}
