/*
 * Binds the purchase dialog layout. A ConstraintLayout root holds a bridge web view, a loading
 * overlay containing an animation view, and a background container. `inflate` creates the layout
 * and passes the root to `bind`. `bind` checks four required children in order and throws on the
 * first absent one. The root is exposed twice: through getRoot and through the public clRootView
 * field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;

public final class PurchaseDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This holds the same object as the private rootView, so callers can treat the root as an
     * ordinary named view.
     */
    @NonNull
    public final ConstraintLayout clRootView;

    @NonNull
    public final SupportLottieAnimationView iconLoading;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final ConstraintLayout viewBg;

    @NonNull
    public final BridgeWebView webView;

    private PurchaseDialogLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRootView,
            @NonNull SupportLottieAnimationView iconLoading,
            @NonNull ConstraintLayout loadingLayout, @NonNull ConstraintLayout viewBg,
            @NonNull BridgeWebView webView) {
        this.rootView = rootView;
        this.clRootView = clRootView;
        this.iconLoading = iconLoading;
        this.loadingLayout = loadingLayout;
        this.viewBg = viewBg;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params. Attaching happens below and only
        // when requested, so a true flag with a null parent throws.
        View root = inflater.inflate(R.layout.purchase_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup. A root that is not a ConstraintLayout therefore
            // fails with a ClassCastException before any missing-child check runs.
            ConstraintLayout clRootView = (ConstraintLayout) rootView;

            // Children are checked in the order icon_loading, loading_layout, view_bg, web_view. A
            // break leaves id equal to the first one not found.
            id = R.id.icon_loading;
            SupportLottieAnimationView iconLoading = ViewBindings.findChildViewById(rootView, id);
            if (iconLoading == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.view_bg;
            ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.web_view;
            BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Both root arguments are the same view, which keeps getRoot and clRootView pointing
            // at one object.
            return new PurchaseDialogLayoutBinding((ConstraintLayout) rootView, clRootView,
                    iconLoading, loadingLayout, viewBg, webView);
        }
        // The failing id is resolved to its resource name so the message identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
