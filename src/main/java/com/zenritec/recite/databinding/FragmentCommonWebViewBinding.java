/*
 * Binds the views of the fragment_common_web_view layout, which puts an ObservableBridgeWebView
 * together with a title bar, a progress bar, a status layout and a navigation frame under one
 * ConstraintLayout. inflate builds the layout and hands its root to bind; bind also accepts a root
 * inflated elsewhere. bind checks five children by id in order and throws on the first missing
 * one, naming it. The returned object keeps these references and the root, with commonWebRoot and
 * rootView being the same view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class FragmentCommonWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, taken from the root itself rather than found by id.
     */
    @NonNull
    public final ConstraintLayout commonWebRoot;

    @NonNull
    public final FrameLayout navigationLayout;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ObservableBridgeWebView webView;

    /**
     * Private, so instances come only from bind once all five lookups have succeeded.
     */
    private FragmentCommonWebViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout commonWebRoot, @NonNull FrameLayout navigationLayout,
            @NonNull ProgressBar progress, @NonNull StatusLayout statusLayout,
            @NonNull TitleBar titleBar, @NonNull ObservableBridgeWebView webView) {
        this.rootView = rootView;
        this.commonWebRoot = commonWebRoot;
        this.navigationLayout = navigationLayout;
        this.progress = progress;
        this.statusLayout = statusLayout;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FragmentCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters suited to parent without
        // attaching it yet.
        View root = inflater.inflate(R.layout.fragment_common_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonWebViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, reporting its id.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type fails with
            // ClassCastException even if every child exists; it needs no id, so nothing is
            // reported through the message below.
            ConstraintLayout commonWebRoot = (ConstraintLayout) rootView;

            id = R.id.navigation_layout;
            FrameLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
            if (navigationLayout == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Checked last, so it is reported only when the four views above were all found.
            id = R.id.webView;
            ObservableBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Every lookup succeeded here; the root is passed twice, once as rootView and once as
            // commonWebRoot.
            return new FragmentCommonWebViewBinding((ConstraintLayout) rootView, commonWebRoot,
                    navigationLayout, progress, statusLayout, titleBar, webView);
        }
        // getResourceName maps the id of the failed lookup to its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
