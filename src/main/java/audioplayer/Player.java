package audioplayer;

import com.zenritec.recite.ui.listen.player.PlayerSettings;

import java.util.List;

/**
 * 音频播放器
 */

public interface Player<T> {

    /**
     * 设置声源
     *
     * @param source
     */
    void setSource(String source);

    /**
     * 开始播放
     */
    void play();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 是否正在播放
     *
     * @return
     */
    boolean isActive();

    /**
     * Takes a list of T, the same element type that enqueue adds one at a time.
     */
    void setPlaylist(List<T> playlist);
    /**
     * 播放下一首
     */
    void next();

    /**
     * 播放上一首
     */
    void previous();

    /**
     * 播放模式 循环，单曲，随机
     *
     * @param model
     */
    void setRepeatMode(int model);

    PlayerSettings getSettings2();

    /**
     * 选中某一首播放
     *
     * @param index
     */
    void selectIndex(int index);

    /**
     * 入队
     *
     * @param track
     */
    void enqueue(T track);


}
