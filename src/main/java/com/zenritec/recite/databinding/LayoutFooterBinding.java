/*
 * Binds the ConstraintLayout root of layout_footer and two children, bottom_padding and guide_txt,
 * to typed fields. inflate builds the layout and passes the root to bind, which requires both
 * children and throws with the missing id's name when either is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so only View methods are reachable through this field without a cast.
     */
    @NonNull
    public final View bottomPadding;

    @NonNull
    public final TextView guideTxt;

    private LayoutFooterBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomPadding,
            @NonNull TextView guideTxt) {
        this.rootView = rootView;
        this.bottomPadding = bottomPadding;
        this.guideTxt = guideTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_footer, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, bottom_padding first, so if both views are absent, the
            // error names bottom_padding.
            id = R.id.bottom_padding;
            View bottomPadding = ViewBindings.findChildViewById(rootView, id);
            if (bottomPadding == null) {
                break missingId;
            }

            id = R.id.guide_txt;
            TextView guideTxt = ViewBindings.findChildViewById(rootView, id);
            if (guideTxt == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutFooterBinding((ConstraintLayout) rootView, bottomPadding, guideTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
