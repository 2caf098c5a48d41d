/*
 * Tracks a set of PlayerControllers, one current controller, a user-pause flag and a released
 * flag. playController makes a controller current, pauses the others and resumes it.
 * togglePlayPause either resumes the current controller or pauses all of them, and logs an event
 * either way. After releaseAll, playController and togglePlayPause do nothing.
 */
package com.zenritec.recite.ui.learn.evaluate;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.analytics.TrackingHelper;

/**
 * @decs: 视频播放器管理类，控制暂停，恢复等
 */
public class VideoControllerManager {
    public PlayerController currentController = null;

    /**
     * Set by togglePlayPause when it pauses, and cleared whenever a controller is played. While it
     * is set, autoplayCurrent does nothing.
     */
    public boolean userPaused;
    /**
     * PlayerController does not override equals, so the set matches by identity, and adding the
     * same instance twice has no effect.
     */
    public Set<PlayerController> controllers = new HashSet<>();
    /**
     * Never reset once releaseAll sets it.
     */
    public boolean released;


    public static VideoControllerManager newInstance() {
        return new VideoControllerManager();
    }

    public void addController(PlayerController controller) {
        if (controllers == null) return;
        controllers.add(controller);
    }

    public PlayerController getCurrentController() {
        return currentController;
    }

    // 当前视频可见且未播放结束时，暂停所有视频（包括当前视频）
    public void resumeCurrent() {
        if (currentController != null && currentController.getPlayerView().getVisibility() == View.VISIBLE) {
            // Returns early when the current controller is in state 4.
            if (currentController.getPlayState() == 4) return;
            pauseControllers(true);
        }
    }

    /**
     * Starts the current controller without rewinding, but only when its view is visible, the user
     * has not paused, its recorded state is 2 and its view's own state is not 6.
     */
    public void autoplayCurrent() {
        if (currentController != null && currentController.getPlayerView().getVisibility() == View.VISIBLE) {
            if (userPaused) {
                return;
            }
            // 满足状态条件时自动播放当前视频
            if (currentController.getPlayState() == 2
                    && currentController.getPlayerView().getPlayState() != 6) {
                playController(currentController, false);
            }
        }
    }

    private void pauseControllers(boolean containsCurrent) {
        for (PlayerController controller : controllers) {
            if (containsCurrent || currentController != controller) {
                controller.pause();
            }
        }
    }

    public void playController(PlayerController controller, boolean rewind) {
        if (controller == null) return;
        if (released) return;
        // current is assigned before pauseAll(false), so that every other controller is paused
        // while the new one is left alone.
        currentController = controller;
        // 停止后台已有 controller播放
        pauseAll(false);
        currentController.resume(rewind);
        userPaused = false;
    }

    // 暂停
    public void pauseAll(Boolean containsCurrent) {
        pauseControllers(containsCurrent);
    }

    public void loadVideo(PlayerController playerController, String videoUrl, String coverUrl) {
        playerController.loadAndPlay(videoUrl, coverUrl);
    }

    public void setUserPaused(boolean userPaused) {
        this.userPaused = userPaused;
    }

    /**
     * Releases every tracked controller and empties the set. currentController is left pointing at
     * the last one.
     */
    public void releaseAll() {
        released = true;
        for (PlayerController controller : controllers) {
            controller.release();
        }
        controllers.clear();
    }

    /**
     * Releases the controller only if it still has a player view, and then stops tracking it.
     */
    public void removeController(PlayerController playerController) {
        if (controllers == null) return;
        if (playerController.getPlayerView() != null) {
            playerController.release();
        }
        controllers.remove(playerController);
    }

    public void togglePlayPause() {
        if (released) return;
        // State 2 resumes, and state 4 reaches the replay branch inside resume. Any other state,
        // or no current controller, logs "pause", sets userPaused and pauses every controller, the
        // current one included.
        if (currentController != null && (currentController.getPlayState() == 2 || currentController.getPlayState() == 4)) {
            // 恢复播放当前视频
            setUserPaused(false);
            currentController.resume(false);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("position", "play");
            TrackingHelper.uploadEventWithParams("correctoracy_click", hashMap);
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("position", "pause");
            TrackingHelper.uploadEventWithParams("correctoracy_click", hashMap);
            setUserPaused(true);
            pauseAll(true);
        }
    }
}
