/*
 * Connects HomeVideoCardView.mVideoPlayer to the view with id video_player and clears it again on
 * unbind. The one-argument constructor searches the target view itself. unbind may run once; a
 * second call throws because target is already null.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPlayerView;

public class HomeVideoCardView_ViewBinding implements Unbinder {
    private HomeVideoCardView target;

    @UiThread
    public HomeVideoCardView_ViewBinding(HomeVideoCardView target) {
        this(target, target);
    }

    @UiThread
    public HomeVideoCardView_ViewBinding(HomeVideoCardView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not a PWPlayerView, and
        // names the field in its message.
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", PWPlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeVideoCardView target = this.target;
        // Nulling target first makes a repeated unbind detectable by this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayer = null;
    }
}
