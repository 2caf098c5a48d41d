/*
 * Binds the revive dialog layout: a LottieAnimationView and a TextView, reviveTitleDesc, inside a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind resolves both children in
 * order and throws a NullPointerException naming the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public final class LayoutDialogReviveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An animation view from the Lottie library, found under R.id.lottie_revive.
     */
    @NonNull
    public final LottieAnimationView lottieRevive;

    @NonNull
    public final TextView reviveTitleDesc;

    private LayoutDialogReviveBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView lottieRevive, @NonNull TextView reviveTitleDesc) {
        this.rootView = rootView;
        this.lottieRevive = lottieRevive;
        this.reviveTitleDesc = reviveTitleDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogReviveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogReviveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's own root; adding it to parent
        // is left to the next step.
        View root = inflater.inflate(R.layout.layout_dialog_revive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogReviveBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. If lottie_revive is found but revive_title_desc is not,
        // the break leaves id = R.id.revive_title_desc.
        missingId: {
            id = R.id.lottie_revive;
            LottieAnimationView lottieRevive = ViewBindings.findChildViewById(rootView, id);
            if (lottieRevive == null) {
                break missingId;
            }

            id = R.id.revive_title_desc;
            TextView reviveTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (reviveTitleDesc == null) {
                break missingId;
            }

            return new LayoutDialogReviveBinding((LinearLayout) rootView, lottieRevive,
                    reviveTitleDesc);
        }
        // The resource name is looked up only on failure, so a successful bind never reads
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
