/*
 * Playback state callbacks with no default bodies, so each implementer handles all ten events,
 * including raw player events and network status bundles.
 */
package player;

import android.os.Bundle;

/**
 * 直播/点播播放状态回调：播放器界面（如直播控制层）实现，播放页按播放器事件调用。
 */
public interface PlayerCallback {

    void onPlayBegin();

    void onPlayLoading();

    void onPlayProgress(int progress, int total);

    void onPlayPause();

    void onPlayResume();

    void onPlayEnd();

    void onPlayError(String errMsg);

    void onNetDisconnect();

    void onNetStatus(Bundle bundle);

    void onPlayEvent(int event, Bundle param);
}
