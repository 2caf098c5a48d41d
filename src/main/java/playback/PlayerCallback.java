package playback;

import android.os.Bundle;

/**
 * Events of a live or on-demand video player (player2.LivePlayer / VodPlayer). Every method has an
 * empty default, so listeners override only the events they need.
 */
public interface PlayerCallback {
    default void onPlayEvent(int event, Bundle param) {
    }

    default void onNetStatus(Bundle status) {
    }

    default void onVideoPrepared() {
    }

    default void onVideoBegin() {
    }

    default void onVideoLoading() {
    }

    /** Position and duration as the player reports them. */
    default void onVideoProgress(int progress, int duration) {
    }

    default void onVideoEnd() {
    }

    default void onVideoStopped() {
    }

    default void onVideoError(String error) {
    }

    default void onNetDisconnect() {
    }
}
