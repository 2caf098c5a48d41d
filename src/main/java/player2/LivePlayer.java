/*
 * Wraps a TXLivePlayer for live streams. The constructor creates the player. attachView applies
 * render mode, rotation and hardware decoding from the shared SuperPlayerGlobalConfig singleton,
 * registers this object for events and binds the view, and startLivePlay then opens a URL.
 * onPlayEvent maps a few event codes onto PlayerCallback methods and passes the rest to its
 * generic onPlayEvent, while onNetStatus forwards status bundles. pause, resume, setVolume and
 * stopPlay forward straight to the player.
 */
package player2;

import android.content.Context;
import android.os.Bundle;

import playback.PlayerCallback;

import com.melmemex.livevideo.proxy.VideoViewProxy;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;

public class LivePlayer implements ITXLivePlayListener {

    public TXLivePlayer player;
    public TXLivePlayConfig playConfig; //  播放配置

    public PlayerCallback listener;

    public LivePlayer(Context context) {
        player = new TXLivePlayer(context);
    }

    /***
     * 附着播放窗口
     */
    public void attachView(VideoViewProxy videoView) {
        videoView.refreshDrawableState();
        SuperPlayerGlobalConfig config = SuperPlayerGlobalConfig.getInstance();
        TXLivePlayConfig playConfig = new TXLivePlayConfig();
        player.setConfig(playConfig);
        player.setRenderMode(config.renderMode);//画面填充模式
        player.setRenderRotation(0);//画面旋转角度
        // This registration, made only here, is how player events reach onPlayEvent and
        // onNetStatus.
        player.setPlayListener(this);
        player.enableHardwareDecode(config.enableHWAcceleration); //是否硬解
        player.setPlayerView(videoView);
    }

    /***
     * 开始播放直播流
     */
    public int startLivePlay(String url) {
        // Returns the SDK's start result unchanged.
        return player.startPlay(url, 1);
    }

    @Override
    public void onNetStatus(Bundle status) {
        if ( listener != null )
            listener.onNetStatus(status);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Events that arrive before setListener are dropped, not queued.
        if (listener == null)
            return;

        switch (event) {
            case -2301:
                listener.onNetDisconnect();
                break;
            case 2004:
                listener.onVideoBegin();
                break;
            case 2101://当前视频帧解码失败
                listener.onVideoError("当前视频帧解码失败");
                break;
            // These three codes fall through to the same loading callback.
            case 2001:
            case 2002:
            case 2007:
                listener.onVideoLoading();
                break;
            case 2006:
                listener.onVideoEnd();
                break;
            // Codes not listed above go to the generic callback together with their Bundle.
            default:
                listener.onPlayEvent(event, param);
                break;
        }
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

    public void reset() {

    }

    /***
     * 设置播放状态回调
     */
    public void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    /***
     * 设置播放音量
     */
    public void setVolume(int progress) {
        player.setVolume(progress);
    }

    /**
     * Passes the flag to the SDK and returns its result unchanged.
     */
    public int stopPlay(boolean isNeedClearLastImg) {
        return player.stopPlay(isNeedClearLastImg);
    }
}
