/*
 * Connects a LookMoreFooterView to the child views of its inflated layout and sends taps on its
 * more container to btnClick. The constructor fills five target fields and keeps the clickable
 * container in llMoreContainerView so that unbind can remove its listener. unbind clears all of it
 * and throws if called a second time.
 */
package com.zenritec.recite.ui.learn.widge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class LookMoreFooterView_ViewBinding implements Unbinder {
    public LookMoreFooterView target;
    public View llMoreContainerView;

    @UiThread
    public LookMoreFooterView_ViewBinding(LookMoreFooterView target) {
        this(target, target);
    }

    @UiThread
    public LookMoreFooterView_ViewBinding(final LookMoreFooterView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing, so a layout without one of these views fails at
        // bind time instead of at a later use.
        target.tvLookMeaning = Utils.findRequiredViewAsType(source, R.id.tv_look_meaning, "field 'tvLookMeaning'", TextView.class);

        // vLine and vDot are plain View fields, so they are assigned without a cast.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");

        target.vDot = Utils.findRequiredView(source, R.id.v_dot, "field 'vDot'");

        target.imgTriangle = Utils.findRequiredViewAsType(source, R.id.img_trianlge, "field 'imgTriangle'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.ll_more_container, "field 'llMoreContainer' and method 'btnClick'");
        // The container is looked up once and then cast. The same instance becomes the typed field
        // and the view that receives the listener.
        target.llMoreContainer = Utils.castView(view, R.id.ll_more_container, "field 'llMoreContainer'", LinearLayout.class);
        llMoreContainerView = view;
        // The debouncing listener lets one click through and then ignores more until it re-enables
        // itself on the main thread. This works alongside the ClickThrottle check inside btnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LookMoreFooterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind fails the null check above.
        this.target = null;

        target.tvLookMeaning = null;
        target.vLine = null;
        target.vDot = null;
        target.imgTriangle = null;
        target.llMoreContainer = null;


        // Removing the listener drops the anonymous listener's hold on the old target.
        llMoreContainerView.setOnClickListener(null);
        llMoreContainerView = null;
    }
}
