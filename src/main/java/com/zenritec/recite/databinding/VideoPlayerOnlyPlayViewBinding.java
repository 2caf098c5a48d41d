/*
 * Binds the video_player_only_play_view layout, whose RelativeLayout root holds the play controls
 * and a tip area. Both inflate overloads feed the new root to bind, which resolves nine children
 * by id in a fixed order and throws on the first one that is absent. controllerRoot is not looked
 * up as a child: bind fills it with the root view itself, so controllerRoot and getRoot() return
 * the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPointSeekBar;

public final class VideoPlayerOnlyPlayViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnPlay;

    /**
     * Same object as rootView. bind sets it from the root without an id lookup, so changes made
     * through either reference act on one view.
     */
    @NonNull
    public final RelativeLayout controllerRoot;

    @NonNull
    public final LinearLayout playerLlBottom;

    @NonNull
    public final PWPointSeekBar playerSeekbarProgress;

    @NonNull
    public final TextView playerTvCurrent;

    @NonNull
    public final TextView playerTvDuration;

    @NonNull
    public final TextView tipContent;

    @NonNull
    public final SimpleDraweeView tipCover;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final ImageView tipTriangle;

    /**
     * Private, so only bind constructs it, and it passes the same RelativeLayout as both rootView
     * and controllerRoot.
     */
    private VideoPlayerOnlyPlayViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnPlay, @NonNull RelativeLayout controllerRoot,
            @NonNull LinearLayout playerLlBottom, @NonNull PWPointSeekBar playerSeekbarProgress,
            @NonNull TextView playerTvCurrent, @NonNull TextView playerTvDuration,
            @NonNull TextView tipContent, @NonNull SimpleDraweeView tipCover,
            @NonNull LinearLayout tipLayout, @NonNull ImageView tipTriangle) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.controllerRoot = controllerRoot;
        this.playerLlBottom = playerLlBottom;
        this.playerSeekbarProgress = playerSeekbarProgress;
        this.playerTvCurrent = playerTvCurrent;
        this.playerTvDuration = playerTvDuration;
        this.tipContent = tipContent;
        this.tipCover = tipCover;
        this.tipLayout = tipLayout;
        this.tipTriangle = tipTriangle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerOnlyPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerOnlyPlayViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root and not parent. A true
        // attachToParent then calls addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.video_player_only_play_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerOnlyPlayViewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the throw with id holding the id
        // of the lookup that just failed. Because of the fixed order, if both player_tv_current
        // and tip_cover are missing, only player_tv_current is reported.
        missingId: {
            id = R.id.btn_play;
            ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            // The root is taken as controllerRoot by a cast rather than by findChildViewById, so
            // no id is checked and id still holds btn_play's id. A root that is not a
            // RelativeLayout throws ClassCastException here, before the remaining eight lookups
            // run.
            RelativeLayout controllerRoot = (RelativeLayout) rootView;

            id = R.id.player_ll_bottom;
            LinearLayout playerLlBottom = ViewBindings.findChildViewById(rootView, id);
            if (playerLlBottom == null) {
                break missingId;
            }

            id = R.id.player_seekbar_progress;
            // The result is assigned to PWPointSeekBar without a cast inside bind, so a view of
            // another type under player_seekbar_progress raises ClassCastException at this
            // assignment.
            PWPointSeekBar playerSeekbarProgress = ViewBindings.findChildViewById(rootView, id);
            if (playerSeekbarProgress == null) {
                break missingId;
            }

            id = R.id.player_tv_current;
            TextView playerTvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (playerTvCurrent == null) {
                break missingId;
            }

            id = R.id.player_tv_duration;
            TextView playerTvDuration = ViewBindings.findChildViewById(rootView, id);
            if (playerTvDuration == null) {
                break missingId;
            }

            id = R.id.tip_content;
            TextView tipContent = ViewBindings.findChildViewById(rootView, id);
            if (tipContent == null) {
                break missingId;
            }

            id = R.id.tip_cover;
            // The same implicit cast applies here: the view found under tip_cover must be a
            // SimpleDraweeView, or this assignment throws.
            SimpleDraweeView tipCover = ViewBindings.findChildViewById(rootView, id);
            if (tipCover == null) {
                break missingId;
            }

            id = R.id.tip_layout;
            LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.tip_triangle;
            ImageView tipTriangle = ViewBindings.findChildViewById(rootView, id);
            if (tipTriangle == null) {
                break missingId;
            }

            // This second cast of the same root cannot fail, because the cast to RelativeLayout
            // has already succeeded earlier in bind.
            return new VideoPlayerOnlyPlayViewBinding((RelativeLayout) rootView, btnPlay,
                    controllerRoot, playerLlBottom, playerSeekbarProgress, playerTvCurrent,
                    playerTvDuration, tipContent, tipCover, tipLayout, tipTriangle);
        }
        // The message names the missing view through its resource name. The controller root never
        // appears here, because it is not looked up by id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
