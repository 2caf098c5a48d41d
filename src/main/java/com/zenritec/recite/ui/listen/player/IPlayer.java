/*
 * A player contract over an item type: list access, seeking to an item, transport controls, and
 * the state and error codes that implementations report. The default isPlaying reads getState, and
 * the default toggleToPlay picks pause or play from isPlaying, so an implementation that overrides
 * isPlaying also changes how toggling behaves.
 */
package com.zenritec.recite.ui.listen.player;

import androidx.annotation.NonNull;

import com.zenritec.recite.ui.listen.bean.PlayWordData;

import java.util.List;

public interface IPlayer<T> {
    int STATE_IDLE = 0;
    int STATE_PLAYING = 1;
    int STATE_PAUSE = 2;
    int STATE_STOPPED = 3;

    int ERROR_CURRENT_IS_FIRST = 0;    //当前是第一个
    int ERROR_CURRENT_IS_LAST = 1;     //当前是最后一个
    int ERROR_NO_DATA_TO_PLAY = 2;     //没有数据可以播放
    int ERROR_PLAYER_CURSOR_ERROR = 3;  //播放器的当前position错误
    int ERROR_CONTENT_EMPTY = 4;       //当前内容为空
    int ERROR_NET_WORK = 5;            //网络问题

    List<T> getData();

    T getCurrent();

    void seekTo(T t);

    @NonNull
    PlayerSettings getSettings();

    int getState();

    default boolean isPlaying() {
        return getState() == STATE_PLAYING;
    }

    void pause();

    void play();

    void playNext();

    void playPrevious();

    void release();

    void reset();

    void setData(List<T> data);

    void stop();

    default void toggleToPlay() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }
    PlayWordData getCurrentData();
}
