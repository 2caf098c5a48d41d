/*
 * Looks up the web view activity's four views in a source view and stores them in its fields, and
 * unbind clears them again. The one-argument constructor searches the window's decor view, so the
 * activity's layout must already be set before it is called.
 */
package com.zenritec.recite.webview.bridge;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class CommonBridgeWebViewActivity_ViewBinding implements Unbinder {
    public CommonBridgeWebViewActivity target;

    @UiThread
    public CommonBridgeWebViewActivity_ViewBinding(CommonBridgeWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonBridgeWebViewActivity_ViewBinding(CommonBridgeWebViewActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // type, and the quoted field name appears in the message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
        target.webProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'webProgress'", ProgressBar.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonBridgeWebViewActivity target = this.target;
        // A second unbind fails loudly because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.webProgress = null;
        target.statusLayout = null;
        target.titleBar = null;
    }
}
