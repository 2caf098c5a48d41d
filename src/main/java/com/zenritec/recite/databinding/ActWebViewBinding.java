/*
 * Gives typed access to the act_web_view layout, whose top-level view is itself a BridgeWebView
 * with no child views to look up.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenritec.recite.R;

/**
 * Both root and webView refer to the same BridgeWebView instance.
 */
public final class ActWebViewBinding implements ViewBinding {
    @NonNull
    private final BridgeWebView root;

    @NonNull
    public final BridgeWebView webView;

    private ActWebViewBinding(@NonNull BridgeWebView rootView, @NonNull BridgeWebView webView) {
        this.root = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public BridgeWebView getRoot() {
        return root;
    }

    @NonNull
    public static ActWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching it and then added by hand, so the inflated view,
        // not the parent, is what gets bound. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.act_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActWebViewBinding bind(@NonNull View rootView) {
        // The root is cast to BridgeWebView, so binding any other view type throws
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        BridgeWebView webView = (BridgeWebView) rootView;

        return new ActWebViewBinding((BridgeWebView) rootView, webView);
    }
}
