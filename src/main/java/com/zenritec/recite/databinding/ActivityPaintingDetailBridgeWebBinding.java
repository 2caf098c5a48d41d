/*
 * Binds the activity_painting_detail_bridge_web layout, with a progress bar, status layout, title
 * bar and an ObservableBridgeWebView under a ConstraintLayout root, to non-null fields. bind
 * checks the four ids in order and throws at the first one that is missing, so a partly filled
 * binding never exists.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

/**
 * The fields are final and set once from the views that bind found.
 */
public final class ActivityPaintingDetailBridgeWebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ObservableBridgeWebView webView;

    /**
     * Only bind calls this, after all four lookups have succeeded.
     */
    private ActivityPaintingDetailBridgeWebBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progress, @NonNull StatusLayout statusLayout,
            @NonNull TitleBar titleBar, @NonNull ObservableBridgeWebView webView) {
        this.root = rootView;
        this.progress = progress;
        this.statusLayout = statusLayout;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    /**
     * Returns the top-level ConstraintLayout passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPaintingDetailBridgeWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaintingDetailBridgeWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added, so bind receives the layout's own root.
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_painting_detail_bridge_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaintingDetailBridgeWebBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it identifies the missing view.
        int id;
        // Any break leaves the block before the return and reaches the exception that names the
        // id.
        missingId: {
            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The web view is looked up last, so a missing progress, status layout or title bar is
            // reported before it.
            id = R.id.webView;
            ObservableBridgeWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ActivityPaintingDetailBridgeWebBinding((ConstraintLayout) rootView, progress,
                    statusLayout, titleBar, webView);
        }
        // Turns the missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
