/*
 * Binds the painting detail screen's web view. After the parent binding has run, each constructor
 * looks up the required R.id.webView child as an ObservableBridgeWebView and stores it in the
 * activity's mWebView. The root it searches is the one passed in, or the activity window's decor
 * view by default. unbind reverses this: it clears mWebView and the stored activity, then lets the
 * parent unbind.
 */
package com.zenritec.recite.ui.jigsaw;

import android.view.View;

import androidx.annotation.UiThread;

import com.zenritec.recite.R;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity_ViewBinding;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;

import butterknife.internal.Utils;

public class PaintingDetailActivity_ViewBinding extends CommonBridgeWebViewActivity_ViewBinding {

    public PaintingDetailActivity activity;


    @UiThread
    public PaintingDetailActivity_ViewBinding(PaintingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaintingDetailActivity_ViewBinding(PaintingDetailActivity target, View source) {
        super(target, source);
        this.activity = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ObservableBridgeWebView.class);
    }

    @Override
    public void unbind() {
        PaintingDetailActivity target = this.activity;
        // Because the stored activity is set to null on the first unbind, a second call fails here
        // with an exception instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mWebView = null;

        super.unbind();
    }
}
