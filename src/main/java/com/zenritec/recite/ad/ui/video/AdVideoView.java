/*
 * Plays one video ad in a GuideVideoView. loadSource stores the url, sets up the data source,
 * installs a listener that turns completion into onAdShown and an error into onAdFailed, and
 * starts playback. When the player reports it is prepared, autoPlay decides whether playback
 * continues or pauses. Detaching the view releases all Jzvd videos, not only this one.
 */
package com.zenritec.recite.ad.ui.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zenritec.recite.ad.ui.AdDisplayView;
import com.zenritec.recite.ad.ui.AdMediaView;
import com.zenritec.recite.ui.guide.widget.GuideVideoView;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

public class AdVideoView extends GuideVideoView implements AdMediaView {

    private String videoUrl;

    private AdDisplayView.AdShowListener listener;

    /**
     * True by default and read only in onPrepared, so a change takes effect at the next
     * preparation.
     */
    private boolean autoPlay = true;


    public AdVideoView(Context context) {
        super(context);
    }

    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载资源
     *
     * @param url
     */
    @Override
    public void loadSource(String url) {
        this.videoUrl = url;
        // An empty or null url is still stored, so resume also stays idle; no player setup or
        // listener is installed.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        JZDataSource source = new JZDataSource(url);
        source.title = "";
        setUp(source, 1);
        Jzvd.setVideoImageDisplayType(2);
        // The callbacks read the listener field when they fire, so a listener set after loadSource
        // still receives the events.
        setVideoListener(new GuideVideoView.VideoListener() {
            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onError() {
                if (listener != null) {
                    listener.onAdFailed(videoUrl);
                }
            }
        });
        startVideo();
    }

    @Override
    public void notifyError(String url) {
        if (listener != null) {
            listener.onAdFailed(url);
        }
    }

    /**
     * Calls startVideo again only when a non-empty url was loaded.
     */
    public void resume() {
        if (!TextUtils.isEmpty(videoUrl)) {
            startVideo();
        }
    }

    public void setListener(AdDisplayView.AdShowListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A static call, so it stops every Jzvd player in the process, not just this view's.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (autoPlay) {
            continuePlay();
        } else {
            pausePlay();
        }
    }
}
