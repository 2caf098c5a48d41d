/*
 * Binds the fragment_context_article_web_view layout, which has the same web view, title bar,
 * progress bar, status layout and navigation frame as FragmentCommonWebViewBinding, plus a
 * BottomSReadBottomTool. inflate creates the layout and passes the root to bind. bind casts the
 * root, then checks six children by id in a fixed order and throws on the first missing one,
 * giving its resource name. The result holds only the references, and commonWebRoot and rootView
 * point to one view.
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
import com.zenritec.recite.ui.soundread.widget.BottomSReadBottomTool;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class FragmentContextArticleWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView; bind takes it from the root by casting, not by id.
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

    /**
     * Found by view_bottom_tool; the view in the layout must be of this class, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final BottomSReadBottomTool viewBottomTool;

    @NonNull
    public final ObservableBridgeWebView webView;

    /**
     * Private, so instances come only from bind once all six lookups have succeeded.
     */
    private FragmentContextArticleWebViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout commonWebRoot, @NonNull FrameLayout navigationLayout,
            @NonNull ProgressBar progress, @NonNull StatusLayout statusLayout,
            @NonNull TitleBar titleBar, @NonNull BottomSReadBottomTool viewBottomTool,
            @NonNull ObservableBridgeWebView webView) {
        this.rootView = rootView;
        this.commonWebRoot = commonWebRoot;
        this.navigationLayout = navigationLayout;
        this.progress = progress;
        this.statusLayout = statusLayout;
        this.titleBar = titleBar;
        this.viewBottomTool = viewBottomTool;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContextArticleWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FragmentContextArticleWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters for parent while
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_context_article_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContextArticleWebViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, reporting its id.
        int id;
        missingId: {
            // The cast runs before any lookup and needs no id, so a root of the wrong type fails
            // with ClassCastException instead of the missing-view message.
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

            // Checked after the title bar and before the web view, so when several views are
            // absent the message names the first one in this order.
            id = R.id.view_bottom_tool;
            BottomSReadBottomTool viewBottomTool = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomTool == null) {
                break missingId;
            }

            id = R.id.webView;
            ObservableBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views; the root fills both rootView and
            // commonWebRoot.
            return new FragmentContextArticleWebViewBinding((ConstraintLayout) rootView,
                    commonWebRoot, navigationLayout, progress, statusLayout, titleBar,
                    viewBottomTool, webView);
        }
        // getResourceName maps the id of the failed lookup to its full name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
