/*
 * Binds the loading dialog layout, which exposes no child views, only its ConstraintLayout root.
 * `inflate` creates that root and `bind` wraps it. The only failures are a null root and a root
 * that is not a ConstraintLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class PurchaseLoadingDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private PurchaseLoadingDialogLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is detached, with manual attachment only when attachToParent is true. A null
        // parent on that path throws.
        View root = inflater.inflate(R.layout.purchase_loading_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseLoadingDialogLayoutBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with a ClassCastException.
        return new PurchaseLoadingDialogLayoutBinding((ConstraintLayout) rootView);
    }
}
