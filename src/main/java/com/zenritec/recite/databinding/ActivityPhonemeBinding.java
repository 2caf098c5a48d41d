/*
 * Binds the activity_phoneme layout, whose root is an ActivityDragLayout rather than a
 * ConstraintLayout, so getRoot() returns that type. inflate builds the tree and passes its root to
 * bind. bind resolves the content container, two ImageViews, the PWPlayerView, a ProgressBar and a
 * TextView from the root, throwing on the first one missing. The drag layout is not looked up by
 * id: bind casts the root and stores it in both rootView and dragLayout, so the two fields always
 * refer to the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.draglayout.ActivityDragLayout;
import com.zenritec.recite.widget.video.PWPlayerView;

/**
 * activity_phoneme布局的ViewBinding
 */
public final class ActivityPhonemeBinding implements ViewBinding {
    @NonNull
    private final ActivityDragLayout rootView;

    @NonNull
    public final ConstraintLayout clContentContainer;

    /**
     * Same object as rootView, set from the cast root in bind rather than found by id.
     */
    @NonNull
    public final ActivityDragLayout dragLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivReplay;

    @NonNull
    public final PWPlayerView playerView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvReplay;

    private ActivityPhonemeBinding(@NonNull ActivityDragLayout rootView,
            @NonNull ConstraintLayout clContentContainer, @NonNull ActivityDragLayout dragLayout,
            @NonNull ImageView ivClose, @NonNull ImageView ivReplay,
            @NonNull PWPlayerView playerView, @NonNull ProgressBar progress,
            @NonNull TextView tvReplay) {
        this.rootView = rootView;
        this.clContentContainer = clContentContainer;
        this.dragLayout = dragLayout;
        this.ivClose = ivClose;
        this.ivReplay = ivReplay;
        this.playerView = playerView;
        this.progress = progress;
        this.tvReplay = tvReplay;
    }

    @Override
    @NonNull
    public ActivityDragLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhonemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhonemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the ActivityDragLayout root itself. parent
        // only provides layout params; adding to parent is done explicitly when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_phoneme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhonemeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // clContentContainer is checked first, so a missing cl_content_container is reported
            // before any other absent view.
            id = R.id.cl_content_container;
            ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContentContainer == null) {
                break missingId;
            }

            // The root view itself is the drag layout
            ActivityDragLayout dragLayout = (ActivityDragLayout) rootView;

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_replay;
            ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
            if (ivReplay == null) {
                break missingId;
            }

            // playerView is typed as PWPlayerView. If the view under player_view is of another
            // class, the generic lookup result fails with ClassCastException at this assignment
            // rather than taking the null path.
            id = R.id.player_view;
            PWPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_replay;
            TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
            if (tvReplay == null) {
                break missingId;
            }

            // rootView is cast to ActivityDragLayout both here and earlier for dragLayout. A root
            // of another type throws ClassCastException at the earlier cast, after only
            // cl_content_container has been looked up.
            return new ActivityPhonemeBinding((ActivityDragLayout) rootView, clContentContainer,
                    dragLayout, ivClose, ivReplay, playerView, progress, tvReplay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
