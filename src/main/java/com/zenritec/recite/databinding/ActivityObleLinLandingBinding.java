/*
 * Binds the views of the activity_snap_correct_landing layout. inflate inflates the layout and
 * hands its root to bind, which looks up six required children by id, casts the root to
 * ConstraintLayout and builds the binding through the private constructor. No binding is produced
 * unless every child is found, so each public field is non-null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

/**
 * View Binding for activity_snap_correct_landing.xml layout.
 * 拍照校正落地页的视图绑定。
 */
public final class ActivityObleLinLandingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomSnapNow;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final ImageView titleBack;

    /**
     * A LinearLayout here, while the field of the same name in ActivityObleLinBinding is a
     * FrameLayout; code shared between the two pages cannot treat them alike.
     */
    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView tvBottomSnap;

    @NonNull
    public final TextView tvOutOfFree;

    /**
     * Only bind calls this constructor, after all six lookups have succeeded.
     */
    private ActivityObleLinLandingBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bottomSnapNow, @NonNull StatusLayout statusLayout,
            @NonNull ImageView titleBack, @NonNull LinearLayout titleContainer,
            @NonNull TextView tvBottomSnap, @NonNull TextView tvOutOfFree) {
        this.rootView = rootView;
        this.bottomSnapNow = bottomSnapNow;
        this.statusLayout = statusLayout;
        this.titleBack = titleBack;
        this.titleContainer = titleContainer;
        this.tvBottomSnap = tvBottomSnap;
        this.tvOutOfFree = tvOutOfFree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityObleLinLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     * Otherwise the parent only supplies layout parameters for the inflated root.
     */
    @NonNull
    public static ActivityObleLinLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_snap_correct_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityObleLinLandingBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the error path reports the first child that was not
        // found.
        int id;
        // A failed lookup leaves this block by break. For example, if status_layout is absent, the
        // block exits before title_back is checked and the message names status_layout.
        missingId: {
            id = R.id.bottom_snap_now;
            FrameLayout bottomSnapNow = ViewBindings.findChildViewById(rootView, id);
            if (bottomSnapNow == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.title_back;
            ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.tv_bottom_snap;
            TextView tvBottomSnap = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSnap == null) {
                break missingId;
            }

            id = R.id.tv_out_of_free;
            TextView tvOutOfFree = ViewBindings.findChildViewById(rootView, id);
            if (tvOutOfFree == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityObleLinLandingBinding((ConstraintLayout) rootView, bottomSnapNow,
                    statusLayout, titleBack, titleContainer, tvBottomSnap, tvOutOfFree);
        }
        // Converts the recorded id to its resource name of the form package:id/entry for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
