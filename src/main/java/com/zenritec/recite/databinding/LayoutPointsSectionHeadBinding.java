/*
 * Gives typed access to a LinearLayout-rooted layout holding two image views found by id under the
 * root. inflate builds the view tree and passes it to bind, which either returns a filled binding
 * or throws naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutPointsSectionHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLog;

    @NonNull
    public final ImageView imgReward;

    /**
     * Same object as rootView, exposed publicly; both come from the one root view given to bind.
     */
    @NonNull
    public final LinearLayout root;

    private LayoutPointsSectionHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLog,
            @NonNull ImageView imgReward, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.imgLog = imgLog;
        this.imgReward = imgReward;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPointsSectionHeadBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.img_log;
            ImageView imgLog = ViewBindings.findChildViewById(rootView, id);
            if (imgLog == null) {
                break missingId;
            }

            id = R.id.img_reward;
            ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
            if (imgReward == null) {
                break missingId;
            }

            // Fails with ClassCastException if bind is handed a view that is not a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;

            return new LayoutPointsSectionHeadBinding((LinearLayout) rootView, imgLog, imgReward, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPointsSectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPointsSectionHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params; attaching is left
        // false and done by addView below, so the returned root is the inflated view, not the
        // parent. With attachToParent true a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_points_section_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
