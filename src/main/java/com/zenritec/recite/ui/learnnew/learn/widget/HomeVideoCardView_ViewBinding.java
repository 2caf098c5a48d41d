/*
 * The ButterKnife binding for HomeVideoCardView. The constructor finds the required video_player
 * view in the source and assigns it to mVideoPlayer, and unbind clears that field.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPlayerView;

public class HomeVideoCardView_ViewBinding implements Unbinder {
    public HomeVideoCardView target;

    @UiThread
    public HomeVideoCardView_ViewBinding(HomeVideoCardView target) {
        // The card serves as its own view source, as when the card binds itself.
        this(target, target);
    }

    @UiThread
    public HomeVideoCardView_ViewBinding(HomeVideoCardView target, View source) {
        this.target = target;

        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", PWPlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeVideoCardView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayer = null;
    }
}
