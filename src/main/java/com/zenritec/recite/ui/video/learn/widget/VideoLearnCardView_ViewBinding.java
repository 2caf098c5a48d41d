/*
 * A ButterKnife binder that looks up the required video_player view in the source view and assigns
 * it to the card's mVideoPlayer field. unbind clears that field and the target, and a second
 * unbind throws.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPlayerView;

public class VideoLearnCardView_ViewBinding implements Unbinder {
    private VideoLearnCardView target;

    @UiThread
    public VideoLearnCardView_ViewBinding(VideoLearnCardView target) {
        this(target, target);
    }

    @UiThread
    public VideoLearnCardView_ViewBinding(VideoLearnCardView target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a PWPlayerView.
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", PWPlayerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoLearnCardView target = this.target;
        // The target is cleared before the field is, so any repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayer = null;
    }
}
