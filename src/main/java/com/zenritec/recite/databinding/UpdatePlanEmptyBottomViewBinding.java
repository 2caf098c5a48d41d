/*
 * Binds the update_plan_empty_bottom_view layout, a LinearLayout root holding a FrameLayout,
 * svActionBtn, and a TextView, tvActionText. inflate hands the new root to bind. bind looks up the
 * FrameLayout first and the TextView second, and returns a binding only when both are found, so
 * neither field is ever null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class UpdatePlanEmptyBottomViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout svActionBtn;

    @NonNull
    public final TextView tvActionText;

    private UpdatePlanEmptyBottomViewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout svActionBtn, @NonNull TextView tvActionText) {
        this.rootView = rootView;
        this.svActionBtn = svActionBtn;
        this.tvActionText = tvActionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdatePlanEmptyBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdatePlanEmptyBottomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind needs. The
        // optional addView afterwards requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.update_plan_empty_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdatePlanEmptyBottomViewBinding bind(@NonNull View rootView) {
        int id;
        // If sv_action_btn is missing, the break leaves id set to it and tv_action_text is never
        // searched. If only tv_action_text is missing, its id is the one reported.
        missingId: {
            id = R.id.sv_action_btn;
            FrameLayout svActionBtn = ViewBindings.findChildViewById(rootView, id);
            if (svActionBtn == null) {
                break missingId;
            }

            id = R.id.tv_action_text;
            TextView tvActionText = ViewBindings.findChildViewById(rootView, id);
            if (tvActionText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups have passed.
            return new UpdatePlanEmptyBottomViewBinding((LinearLayout) rootView, svActionBtn,
                    tvActionText);
        }
        // The NullPointerException carries the resource name of whichever id was being looked up
        // when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
