/*
 * Binds the popup layout made of a top arrow image and a content text, so callers reach both views
 * through typed final fields. `inflate` builds the layout and then passes its root to `bind`.
 * Callers can also call `bind` directly on a view tree that already exists. `bind` looks up each
 * required child in a fixed order and stops at the first one that is absent, naming it in the
 * exception.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class PopupWindowReviewPlanTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrowTop;

    @NonNull
    public final TextView tvContent;

    private PopupWindowReviewPlanTitleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivArrowTop, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivArrowTop = ivArrowTop;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowReviewPlanTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowReviewPlanTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params that suit it.
        // Attaching is done by hand below, so the value handed to bind is always the inflated view
        // and not the parent. If attachToParent is true and parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.popup_window_review_plan_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowReviewPlanTitleBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any missing child jump straight to the error path while id still
        // holds the id that failed. For example, if tv_content is absent, id equals
        // R.id.tv_content at the break.
        missingId: {
            id = R.id.iv_arrow_top;
            ImageView ivArrowTop = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowTop == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new PopupWindowReviewPlanTitleBinding((LinearLayout) rootView, ivArrowTop,
                    tvContent);
        }
        // getResourceName turns the failing integer id into its package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
