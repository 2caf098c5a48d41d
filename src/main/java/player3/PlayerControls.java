/*
 * Callback contract for a playback control layer: it receives play state, play type and progress
 * updates, and it can be shown, hidden and released.
 */
package player3;

import base.BaseView;

public interface PlayerControls<T> extends BaseView<T> {
    void updatePlayState(int playState);
    void updatePlayType(int type);
    void updateVideoProgress(long position,long duration);
    void show();
    void hide();
    void release();
}
