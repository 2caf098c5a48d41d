/*
 * Connects MediaDetailFragment's view fields to the views in its inflated layout and wires the
 * play icon's click to onViewClick. The constructor looks up each id in the given root and casts
 * it to the field's type, failing when a view is missing. unbind nulls those fields and the click
 * listener, and throws if it is called twice.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.InterceptFrameLayout;
import com.zenritec.recite.widget.img.photodraweeview.PhotoDraweeView;
import com.melmemex.livevideo.proxy.VideoViewProxy;

public class MediaDetailFragment_ViewBinding implements Unbinder {
    public MediaDetailFragment target;
    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    public View videoPlayView;

    @UiThread
    public MediaDetailFragment_ViewBinding(final MediaDetailFragment mediaDetailFragment, View view) {
        this.target = mediaDetailFragment;
        mediaDetailFragment.mVideoViewContainer = Utils.findRequiredViewAsType(view, R.id.video_view_container, "field 'mVideoViewContainer'", VideoViewProxy.class);
        mediaDetailFragment.mInspirationImage = Utils.findRequiredViewAsType(view, R.id.iv_inspiration_view, "field 'mInspirationImage'", PhotoDraweeView.class);
        mediaDetailFragment.mImageContainer = Utils.findRequiredViewAsType(view, R.id.image_container, "field 'mImageContainer'", InterceptFrameLayout.class);
        // The play icon is looked up once, untyped, so the same view can be cast for the field and
        // also given the click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_video_play, "field 'mVideoPlayIv' and method 'onViewClick'");
        mediaDetailFragment.mVideoPlayIv = Utils.castView(findRequiredView, R.id.iv_video_play, "field 'mVideoPlayIv'", ImageView.class);
        this.videoPlayView = findRequiredView;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mediaDetailFragment.onViewClick(v);
            }
        });
        mediaDetailFragment.mVideoProgress = Utils.findRequiredViewAsType(view, R.id.video_progress, "field 'mVideoProgress'", SeekBar.class);
        mediaDetailFragment.mVideoLoading = Utils.findRequiredViewAsType(view, R.id.video_loading, "field 'mVideoLoading'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Because target is cleared before the fields, a second call finds it null and reaches the
        // exception below.
        MediaDetailFragment mediaDetailFragment = this.target;
        if (mediaDetailFragment != null) {
            this.target = null;
            mediaDetailFragment.mVideoViewContainer = null;
            mediaDetailFragment.mInspirationImage = null;
            mediaDetailFragment.mImageContainer = null;
            mediaDetailFragment.mVideoPlayIv = null;
            mediaDetailFragment.mVideoProgress = null;
            mediaDetailFragment.mVideoLoading = null;
            this.videoPlayView.setOnClickListener(null);
            this.videoPlayView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
