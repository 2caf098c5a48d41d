/*
 * Plays a list of strings one at a time through the TTSAudioPlayer and keeps a cursor into the
 * list and a status value. play applies the rate, broadcasts the play state, starts the item at
 * the cursor and schedules a progress message. The handler then reports position and duration to
 * the progress listeners once a second while audio is playing. pause and stop broadcast the pause
 * state and set the status to stopped. Moving past either end of the list, having no data or
 * having a bad cursor pauses, stops and then notifies the error listeners.
 */
package com.zenritec.recite.ui.listen.player;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseHandler;
import com.zenritec.recite.ui.listen.bean.PlayItem;
import com.zenritec.recite.ui.listen.component.PlayerReceiver;
import audioplayer.AudioFocusHelper;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/** 通用的播放
 *
 */
public class CommonPlayer extends AbsPlayer<String> implements PlayerController {
    private static final int STATE_UPDATE_PROGRESS = 0;
    private static final long UPDATE_INTERVAL = 1000;   //每隔一秒更新一次进度
    private BaseHandler<CommonPlayer> handler;
    private TTSAudioPlayer mTTSAudioPlayer;
    /**
     * Holds IPlayer STATE_ values and starts at 0, which is STATE_IDLE.
     */
    private int status = 0;
    private AudioFocusHelper mAudioFocusHelper;

    private int mCurrentDataPosition = 0;
    private boolean isFinished = false;

    private long mStartPosition = 0;                    //开始播放的起始位置

    /** 进度监听器*/
    protected List<ProgressListener> mProgressListeners;

    /**
     * Passed to the audio player by checkSettings on each play, so changing it with setRate takes
     * effect at the next play.
     */
    protected float mRate = 1;

    /** 日志标记*/
    private String TAG = "CommonPlayer";

    public CommonPlayer(){
        // The listener added here is removed again in release.
        mTTSAudioPlayer = TTSAudioPlayer.getFocusPlayer();
        mTTSAudioPlayer.addListener(mAudioListener);
        mAudioFocusHelper = new AudioFocusHelper(LearnApp.getInstance());
        mProgressListeners = new ArrayList<>();
        handler = new BaseHandler<>(this);
        handler.setBaseHandlerCallBack(msg -> {
            if(msg.what == STATE_UPDATE_PROGRESS){
                // With no listeners the loop ends here without rescheduling, so a listener added
                // later gets updates only after the next playData.
                if(mProgressListeners == null || mProgressListeners.size() == 0){
                    // 如果为空，则不进行回调
                    return;
                }

                // This retry has no limit; it repeats every second until the duration is known or
                // the pending messages are removed.
                if(mTTSAudioPlayer.getDuration() == -1){
                    // 发现duration为-1时，表示数据还未准备就绪, 则等到数据准备就绪再开始回调
                    handler.sendEmptyMessageDelayed(STATE_UPDATE_PROGRESS, UPDATE_INTERVAL);
                } else {
                    LogUtil.debug(TAG + " in handler onProgress");
                    onProgress();
                    LogUtil.debug(TAG + " mTTSAudioPlayer is " + mTTSAudioPlayer);
                    // 更新进度
                    if(mTTSAudioPlayer != null && mTTSAudioPlayer.isPlaying()){
                        handler.sendEmptyMessageDelayed(STATE_UPDATE_PROGRESS, UPDATE_INTERVAL);
                        LogUtil.debug(TAG + " in handler onProgress, player is playing");
                    }


                }
            }
        });
    }

    /**
     * 校验配置
     */
    private void checkSettings() {
        mTTSAudioPlayer.setRate(mRate);
    }

    private int moveToNext() {
        // Example: with 3 items and the cursor at 1, 2 < 3, so the cursor becomes 2 and 2 is
        // returned; at cursor 2 the test 3 < 3 fails and -1 is returned with the cursor unchanged.
        if (mCurrentDataPosition+1 < mDataList.size()){
            //因为 当前位置 为+1后的值
            setPosition(++mCurrentDataPosition);
            isFinished = false;
            return mCurrentDataPosition;
        }else{
            return -1;
        }
    }

    private int moveToPrevious(){
        int index = mCurrentDataPosition;
        // At the first item it returns -1 and leaves the cursor where it is.
        if( index > 0){
            index--;
            mCurrentDataPosition = index;
            setPosition(index);
            isFinished = false;
            return mCurrentDataPosition;
        }else{
            return -1;
        }
    }

    private TTSPlayerListener mAudioListener = new TTSPlayerListener() {
        @Override
        public void onComplete() {

            if (status != IPlayer.STATE_PLAYING) {
                return;
            }

        }

        @Override
        public void onStart() {
            //开始播放前的回调
        }

        // When the audio stops, all pending progress messages are dropped, which ends the update
        // loop.
        @Override
        public void onStop() {
            //停止
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onError(int code, Bundle ext) {

            // Errors are ignored unless this player's status is STATE_PLAYING.
            if( status != IPlayer.STATE_PLAYING){
                return;
            }

            // Only a lost connection is reported; other audio errors while connected produce no
            // callback.
            if(!NetworkUtils2.isConnected()){
                CommonPlayer.this.onError(ERROR_NET_WORK,null, null);
            }

        }
    };

    private void notifyChange(String what) {
        if(PlayerReceiver.actionStatePlay.equals(what)){
            Intent intent = new Intent(PlayerReceiver.actionStatePlay);
            LearnApp.getInstance().sendBroadcast(intent);
        }else if(PlayerReceiver.actionStatePause.equals(what)){
            Intent intent = new Intent(PlayerReceiver.actionStatePause);
            LearnApp.getInstance().sendBroadcast(intent);
        }
    }


    //触发发生错误的回调
    private void onError(int code, String msg, Bundle bundle) {

        // Both calls run before the listeners, so every error listener sees the status
        // STATE_STOPPED.
        pause();
        stop();
        for(PlayerErrorListener errorListener : mErrorListener){
            errorListener.onError(code, msg, bundle);
        }

    }

    private void playData() {
        // The play-state broadcast goes out before the data check, so with empty data it is
        // followed by the pause-state broadcasts sent from onError.
        notifyChange(PlayerReceiver.actionStatePlay);

        if(mDataList == null || mDataList.size() == 0){
            onError(ERROR_NO_DATA_TO_PLAY, null, null);
            return;
        }


        // A cursor at or past the list size, for example after setData with a shorter list, goes
        // to ERROR_PLAYER_CURSOR_ERROR.
        if(mDataList.size() > mCurrentDataPosition){
            mTTSAudioPlayer.play(mDataList.get(mCurrentDataPosition));
            // The first progress update comes after 100 ms instead of a full interval.
            handler.sendEmptyMessageDelayed(STATE_UPDATE_PROGRESS, 100);
            LogUtil.debug(TAG + " playData and handler send msg");
        } else {
            //此处触发报错
            onError(ERROR_PLAYER_CURSOR_ERROR, null, null);
        }

    }

    private void setPosition(int position){
        mCurrentDataPosition = position;
    }


    @Override
    public long getCurrentPosition() {
        if(mTTSAudioPlayer != null){
            return (long)mTTSAudioPlayer.getCurrentPosition();
        }else{
            return 0;
        }
    }

    @Override
    public long getDuration() {
        if(mTTSAudioPlayer != null){
            return (long) mTTSAudioPlayer.getDuration();
        }else{
            return 0;
        }
    }


    @Override
    public int getState() {
        return status;
    }

    @Override
    public boolean isPlaying() {
        // Overrides the interface default and asks the audio player, not the status field.
        return mTTSAudioPlayer.isPlaying();
    }

    @Override
    public void seekTo(String s) {

    }

    @Override
    public void onProgress() {
        // Reports the current position and then the duration to each listener; only the handler
        // checks for -1, so a direct call before the audio is ready can pass a duration of -1.
        if(mProgressListeners != null && mProgressListeners.size() > 0){

            long duration = mTTSAudioPlayer.getDuration();
            long current = mTTSAudioPlayer.getCurrentPosition();

            LogUtil.debug("duration: " + duration);
            LogUtil.debug("current: " + current);

            for(ProgressListener listener : mProgressListeners){
                listener.onProgress(current, duration);
            }

        }
    }


    @Override
    public void pause() {
        handler.removeCallbacksAndMessages(null);

        // A position is saved only once a duration is known, which means the audio is ready.
        if(mTTSAudioPlayer.getDuration() != -1) {
            //表示已经有长度了
            mTTSAudioPlayer.savePosition(mTTSAudioPlayer.getCurrentPosition());
        }



        // The audio is stopped, not paused, and the status becomes STATE_STOPPED rather than
        // STATE_PAUSE, so getState cannot tell a pause from a stop.
        mTTSAudioPlayer.stop();
        status = STATE_STOPPED;   //设置为停止状态

        notifyChange(PlayerReceiver.actionStatePause);
    }

    @Override
    public void play() {
        if (isFinished) {
            reset();
        }

        // The status is set before playData because the audio listener ignores completion and
        // error events unless the status is STATE_PLAYING.
        status = STATE_PLAYING;
        checkSettings();
        playData();

        mAudioFocusHelper.requestFocus();

    }

    /**
     * 播放列表中的第几个
     * @param id
     */
    public void  playAtPosition(int id){

        // Ids outside 0..size-1 are ignored without an error; removing the pending progress
        // message first keeps playData from starting a second update loop.
        if(id >= 0 && id <= mDataList.size() - 1){

            handler.removeMessages(STATE_UPDATE_PROGRESS);
            setPosition(id);

            play();
        }

    }

    @Override
    public void playNext() {
        // Pausing first saves the position and clears messages before the cursor moves; on the
        // last item the cursor stays put and ERROR_CURRENT_IS_LAST is reported.
        pause();
        int next = moveToNext();
        if (next >= 0) {
            play();
        } else {
            onError(ERROR_CURRENT_IS_LAST, null, null);
        }
    }

    @Override
    public void playPrevious() {
        pause();
        int next = moveToPrevious();
        if (next >= 0) {
            play();
        } else {
            onError(ERROR_CURRENT_IS_FIRST, null, null);
        }
    }

    @Override
    public void release() {
        // The data list is emptied and the audio listener is removed, but the progress and error
        // listener lists are kept.
        handler.removeCallbacksAndMessages(null);
        mDataList.clear();
        mTTSAudioPlayer.removeListener(mAudioListener);
        mTTSAudioPlayer.stop();

    }

    public void removeProgressListener(ProgressListener listener){
        mProgressListeners.remove(listener);
    }

    @Override
    public void reset() {
        // reset also clears the data, so setData must be called again before the next play has
        // anything to play.
        setPosition(0);
        mDataList.clear();
        status = IPlayer.STATE_IDLE;
        isFinished = false;
    }

    @Override
    public void setAudioFocusChangedListener(AudioManager.OnAudioFocusChangeListener listener) {
        mAudioFocusHelper.setOnAudioFocusChangeListener(listener);
    }

    /**
     * 设置播放速度
     * @param rate
     */
    public void setPlayRate(float rate){
        // This goes straight to the audio player's setPlayRate, while setRate only stores mRate
        // for checkSettings to apply at the next play.
        mTTSAudioPlayer.setPlayRate(rate);
    }


    /**
     * 添加进度监听器， 方便外部获取播放进度信息
     * @param progressListener
     */
    public void setProgressListeners(ProgressListener progressListener){
        mProgressListeners.add(progressListener);
    }

    /**
     * 设置播放速率
     * @param mRate
     */
    public void setRate(float mRate){
        this.mRate = mRate;
    }

    @Override
    public PlayItem getCurrentData() {
        return null;
    }

    @Override
    public void stop() {
        // The audio is stopped only if it is playing; stop itself removes no handler messages.
        if(mTTSAudioPlayer.isPlaying()){
            mTTSAudioPlayer.stop();
        }
        status = STATE_STOPPED;   //设置为停止状态
        notifyChange(PlayerReceiver.actionStatePause);
    }

    @Override
    public void toggleToPlay() {
        // The choice depends on the audio player's playing flag, not on the status field.
        if(mTTSAudioPlayer.isPlaying()){
            LogUtil.debug("toggleToPlay pause");
            pause();
        }else {
            LogUtil.debug("toggleToPlay play");
            play();
        }
    }

    @Override
    public String getCurrent() {

        // Assumes the cursor is inside the list; only an empty list is checked.
        if(mDataList != null && mDataList.size() > 0){
            return mDataList.get(mCurrentDataPosition);
        }else{
            return null;
        }
    }

    @Override
    public void seekTo(int position) {
        if(mTTSAudioPlayer != null){
            // The position is passed through unchanged, in whatever units the audio player uses.
            mTTSAudioPlayer.seekTo(position);
        }
    }
}
