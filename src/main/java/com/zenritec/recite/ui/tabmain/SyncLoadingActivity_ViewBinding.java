/*
 * Connects SyncLoadingActivity's four view fields to the views with matching ids under a root
 * view, which defaults to the window's decor view, and clears them again in unbind.
 */
package com.zenritec.recite.ui.tabmain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public class SyncLoadingActivity_ViewBinding implements Unbinder {
    public SyncLoadingActivity target;

    @UiThread
    public SyncLoadingActivity_ViewBinding(SyncLoadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyncLoadingActivity_ViewBinding(SyncLoadingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain all four views.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
        target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.retry_btn, "field 'mRetryBtn'", ImageView.class);
        target.mIconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'mIconLoading'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyncLoadingActivity target = this.target;
        // A second unbind throws instead of clearing silently, because target is nulled on the
        // first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContent = null;
        target.mRootView = null;
        target.mRetryBtn = null;
        target.mIconLoading = null;
    }
}
