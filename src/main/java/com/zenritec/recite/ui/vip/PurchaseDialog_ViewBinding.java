/*
 * Binds PurchaseDialog's view fields: the constructor finds each view by id in the source view and
 * assigns it to the dialog, and unbind clears them, after which the binding cannot be used again.
 */
package com.zenritec.recite.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public class PurchaseDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are bound; null after unbind.
     */
    public PurchaseDialog target;

    @UiThread
    public PurchaseDialog_ViewBinding(PurchaseDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has another type, so the layout must contain all eight views.
        target.clRootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'clRootView'", ConstraintLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BridgeWebView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btnTextView = Utils.findRequiredViewAsType(source, R.id.btn_text_view, "field 'btnTextView'", BtnTextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imageView'", ImageView.class);
        target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingContainer'", ConstraintLayout.class);
        target.mIconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'mIconLoading'", LottieAnimationView.class);
        target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseDialog target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the dialog sees null in every bound field.
        target.clRootView = null;
        target.webView = null;
        target.tvContent = null;
        target.btnTextView = null;
        target.imageView = null;
        target.loadingContainer = null;
        target.mIconLoading = null;
        target.viewBg = null;
    }
}
