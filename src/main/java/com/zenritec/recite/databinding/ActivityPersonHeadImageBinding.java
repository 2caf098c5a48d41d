/*
 * Binds the activity_person_head_image layout: a PhotoDraweeView, a TitleBar and three TextViews
 * under tv_cancel, tv_change_head and tv_sure. inflate builds the tree and passes its root to
 * bind. bind resolves the five views in a fixed order and either builds the holder or throws,
 * naming the first missing id. All fields are final and non-null, so callers can use them right
 * after binding without null checks.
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
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.img.photodraweeview.PhotoDraweeView;

/**
 * activity_person_head_image布局的ViewBinding
 */
public final class ActivityPersonHeadImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PhotoDraweeView photoView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChangeHead;

    @NonNull
    public final TextView tvSure;

    private ActivityPersonHeadImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhotoDraweeView photoView, @NonNull TitleBar titleBar,
            @NonNull TextView tvCancel, @NonNull TextView tvChangeHead, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.titleBar = titleBar;
        this.tvCancel = tvCancel;
        this.tvChangeHead = tvChangeHead;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonHeadImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the inflated root, not parent, comes back. parent is still
        // passed for layout params, and addView below attaches on request.
        View root = inflater.inflate(R.layout.activity_person_head_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonHeadImageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order: photo_view, title_bar, tv_cancel, tv_change_head, tv_sure.
        // For example, if tv_change_head and tv_sure are both missing, id is left at
        // tv_change_head and that name is reported.
        missingId: {
            id = R.id.photo_view;
            PhotoDraweeView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_change_head;
            TextView tvChangeHead = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeHead == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root cast requires the top element
            // of the layout to be a ConstraintLayout.
            return new ActivityPersonHeadImageBinding((ConstraintLayout) rootView, photoView,
                    titleBar, tvCancel, tvChangeHead, tvSure);
        }
        // The message is built from the resource name of whichever id failed last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
