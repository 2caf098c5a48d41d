/*
 * Wraps a TXVodPlayer for on-demand video and adds seek tracking on top of it. The constructor
 * builds a TXVodPlayConfig with a cache folder under the app's writable directory. attachView adds
 * the maximum cache item count from SuperPlayerGlobalConfig, hands the config, render settings and
 * hardware decoding to the player, registers this object as listener and binds the view. seekTo
 * sets the position and seeking fields, and onPlayEvent reads them so that progress reports stay
 * at the seek target until real progress reaches it. Other event codes are mapped onto
 * PlayerCallback methods.
 */
package player2;

import android.content.Context;
import android.os.Bundle;

import playback.PlayerCallback;

import com.melmemex.livevideo.proxy.VideoViewProxy;
import com.torlalin.enviornment.utils.LogUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import app.storage.StoragePaths;

import java.io.File;

import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;

public class VodPlayer implements ITXVodPlayListener {

    public TXVodPlayer player;
    public TXVodPlayConfig playConfig; //  播放配置

    public PlayerCallback listener;
    /**
     * Pending seek target, or 0 when none is pending. It is compared with EVT_PLAY_PROGRESS, so it
     * must use the same unit.
     */
    public int position = 0;
    /**
     * True from seekTo until a progress event reaches the target, play ends, or startVodPlay runs.
     */
    public boolean seeking = false;

    public VodPlayer(Context context) {
        player = new TXVodPlayer(context);
        playConfig = new TXVodPlayConfig();
        // If no writable directory comes back, no cache folder is set on the config.
        File file = StoragePaths.getWritableDir(context, null);
        if (file != null)
            playConfig.setCacheFolderPath(file.getPath() + "/wcwcache");//播放器缓存文件的路径
    }

    /****
     * 跳转到指定位置
     */
    public void seekTo(int position) {
        // The target is recorded before seeking, so later progress events are held at it.
        this.position = position;
        this.seeking = true;
        player.seek(position);
    }

    /***
     * 附着播放窗口
     */
    public void attachView(VideoViewProxy videoView) {
        SuperPlayerGlobalConfig config = SuperPlayerGlobalConfig.getInstance();
        playConfig.setMaxCacheItems(config.maxCacheItem);
        player.setConfig(playConfig);
        player.setRenderMode(config.renderMode);//画面填充模式
        player.setRenderRotation(0);//画面旋转角度
        player.setVodListener(this);
        player.enableHardwareDecode(config.enableHWAcceleration); //是否硬解
        player.setPlayerView(videoView);
    }

    /***
     * 开始播放点播视频
     */
    public int startVodPlay(String url, int position) {
        // Clears any leftover seek state, so the new video reports its own progress at once.
        this.seeking = false;
        this.position = 0;
        // The parameter shadows the field. The start offset goes to setStartTime and does not hold
        // progress the way seekTo does.
        player.setStartTime(position);
        return player.startPlay(url);
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
        // Status bundles that arrive before setListener are dropped.
        if (listener == null)
            return;
        listener.onNetStatus(status);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (listener == null)
            return;

        // Every event is logged at error level, but only while a listener is set, because of the
        // return above.
        LogUtil.error("onPlayEvent = " + event);

        switch (event) {
            case -2301:
                listener.onNetDisconnect();
                break;
            // Code 2014 is swallowed: it does not reach the generic callback either.
            case 2014:
                break;
            case 2101://当前视频帧解码失败
                listener.onVideoError("当前视频帧解码失败");
                break;
            case 2102://当前音频帧解码失败
                listener.onVideoError("当前音频帧解码失败");
                break;
            case 2004:
                listener.onVideoBegin();
                break;
            case 2005: //进度改变
                param.getInt("EVT_PLAYABLE_DURATION_MS");
                int progress = param.getInt("EVT_PLAY_PROGRESS");
                int duration = param.getInt("EVT_PLAY_DURATION");
                // A seek ends once progress reaches or passes the target. For example, seekTo(30)
                // clears on a progress of 30 or 31 but not on 29. Otherwise seeking holds until
                // play ends or the next startVodPlay.
                if ( position >= 0 && progress >= position ) {
                    seeking = false;
                    position = 0;
                }
                // After seekTo(30), a progress of 12 is reported as (30, duration). A progress of
                // 30 clears the seek and is reported as itself.
                if (! seeking )
                    listener.onVideoProgress(progress, duration);
                else
                    listener.onVideoProgress(position, duration);
                break;
            case 2006:
                // Only the flag is cleared. position stays until a later progress event at or past
                // it, or until startVodPlay.
                seeking = false;
                listener.onVideoEnd();
                break;
            case 2007:
                listener.onVideoLoading();
                break;
            default:
                listener.onPlayEvent(event, param);
                break;
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /***
     * 暂停播放
     */
    public void pause() {
        player.pause();
    }

    /***
     * 恢复播放
     */
    public void resume() {
        player.resume();
    }
    /***
     * 循环播放
     */
    public void setLoop(boolean loop) { player.setLoop(loop);  }

    /***
     * 静音
     * mute 是否静音
     */
    public void setMute(boolean mute){ player.setMute(mute); }

    /***
     * 播放速率
     */
    public  void setRate(float rate) { player.setRate(rate); }

    /***
     * 设置播放状态回调
     */
    public void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    /**
     * Passes the flag to the SDK and returns its result unchanged.
     */
    public int stopPlay(boolean isNeedClearLastImg) {
        return player.stopPlay(isNeedClearLastImg);
    }
}
