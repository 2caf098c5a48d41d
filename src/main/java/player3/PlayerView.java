/*
 * View contract driven by a PlayerController. It receives cover images as a URL or a resource id,
 * key-frame and last-learned info, play state and type, progress in two forms, the title and the
 * duration. It also takes a gesture detector and an auto-play flag, and offers calls to clear
 * interactive views and release itself.
 */
package player3;

import android.view.GestureDetector;

import java.util.List;

import app.model2.LearnInfo;
import app.player.PlayerController;
import base.BaseView;

public interface PlayerView extends BaseView<PlayerController> {
    void updateCover(String url, boolean isAudioLoop);

    void updateCover(int res);

    void updateKeyFrameDescInfo(List<LearnInfo> descInfo);

    void updateLastLearnInfo(LearnInfo lastPlayInfo);

    void updatePlayState(int playState);

    void updatePlayType(int type);

    void updateVideoProgress(long position, long duration);

    void updateVideoProgressMillis(long position, long duration);

    void updateTitle(String title);

    void setDuration(long duration);

    void setGestureListener(GestureDetector gestureDetector);

    void setAutoPlay(boolean autoPlay);

    void clearInteractViews();

    void release();
}
