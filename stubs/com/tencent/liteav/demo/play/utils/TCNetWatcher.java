// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play; not part of the served LiteAV SDK): only what this app calls.
package com.tencent.liteav.demo.play.utils;

import android.content.Context;

import com.tencent.rtmp.TXLivePlayer;

/** Counts the stalls of a live stream while it is watched (no quality switch is offered here). */
public class TCNetWatcher {
    private String playUrl;
    private TXLivePlayer livePlayer;
    private int loadingCount;
    private boolean watching;

    public TCNetWatcher(Context context) {
    }

    public void start(String playUrl, TXLivePlayer livePlayer) {
        this.playUrl = playUrl;
        this.livePlayer = livePlayer;
        loadingCount = 0;
        watching = true;
    }

    public void stop() {
        watching = false;
        playUrl = null;
        livePlayer = null;
    }

    public void enterLoading() {
        if (watching) loadingCount++;
    }

    public void exitLoading() {
    }
}
