/*
 * Reads a list of words aloud through the TTSAudioPlayer, speaking the current word's PlayItem
 * queue one item at a time. When an item finishes, or fails while the network is up, a READ_NEXT
 * message is posted after that item's interval. The handler stops the audio, advances the queue or
 * the word cursor, and plays again if the status is still playing. Reaching the end with no repeat
 * sends ERROR_CURRENT_IS_LAST to the error listeners. A countdown timer started through the
 * settings callback stops playback when it runs out and reports the remaining time to the
 * countdown listeners.
 */
package com.zenritec.recite.ui.listen.player;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.listen.bean.PlayItem;
import com.zenritec.recite.ui.listen.bean.PlayDataSettings;
import com.zenritec.recite.ui.listen.component.PlayerReceiver;
import audioplayer.AudioFocusHelper;
import com.zenritec.recite.ui.listen.utils.Callback;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each Word is expanded into a queue of PlayItems, one per configured PlayDataSettings with non-empty
 * text. The head of the queue is the item being read.
 */
public class TTSPlayer extends AbsPlayer<Word> implements TtsPlayerController {

    /**
     * Holds IPlayer STATE_ values and starts at 0, which is STATE_IDLE.
     */
    private int status = 0;
    /**
     * Index in mDataList of the word whose items are queued in mPlayDataList.
     */
    private int parentPosition = 0;
    private static final int READ_NEXT = 1;
    private LinkedList<PlayItem> mPlayDataList;
    private boolean isFinished = false;
    /**
     * True only after the countdown finishes; cleared by play and whenever a new countdown is set.
     */
    private boolean isCountDownFinished;
    /**
     * The no-argument Handler constructor binds to the looper of the creating thread, so the
     * player must be created on a thread that has a looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == READ_NEXT) {
                // Stopping the audio and removing pending messages before advancing keeps one
                // READ_NEXT from overlapping another.
                pause();
                if (checkRange()) {
                    // If stop ran during the interval, the cursor still advances but nothing is
                    // played.
                    if (getState() == STATE_PLAYING) {
                        play();
                    }
                } else {
                    //Play end callback
                    onError(IPlayer.ERROR_CURRENT_IS_LAST, null, null);
                }
            }

        }
    };


    private TTSPlayerListener mAudioListener = new TTSPlayerListener() {
        @Override
        public void onComplete() {

            if (status != IPlayer.STATE_PLAYING) {
                return;
            }

            // The delay comes from the item that just finished, which is still the queue head
            // because checkRange pops it only later; an interval of 1500 starts the next item
            // about 1.5 s after completion.
            long interval = mPlayDataList.peekFirst().getInterval();
            mHandler.sendEmptyMessageDelayed(READ_NEXT,interval);

        }

        @Override
        public void onStart() {
            //开始播放前的回调
        }

        @Override
        public void onStop() {

        }

        @Override
        public void onError(int code, Bundle ext) {

            if( status != IPlayer.STATE_PLAYING){
                return;
            }

            // While connected, a failed item is treated as finished and skipped after its
            // interval; offline, ERROR_NET_WORK is reported instead.
            if(NetworkUtils2.isConnected()){
                long interval = mPlayDataList.peekFirst().getInterval();
                mHandler.sendEmptyMessageDelayed(READ_NEXT, interval);
            }else{
                TTSPlayer.this.onError(ERROR_NET_WORK,null, null);
            }

        }
    };

    private TTSAudioPlayer mTTSAudioPlayer;
    private AudioFocusHelper mAudioFocusHelper;

    protected CountDownTimer mCountDownTimer;
    protected List<CountDownListener> mCountDownListener = new ArrayList<>();


    public TTSPlayer() {
        mPlayDataList = new LinkedList<>();
        mTTSAudioPlayer = TTSAudioPlayer.getFocusPlayer();
        mTTSAudioPlayer.addListener(mAudioListener);
        mAudioFocusHelper = new AudioFocusHelper(LearnApp.getInstance());
        // Any running timer is cancelled first, so at most one countdown is active.
        mSettings.setCountDownCallback(new Callback<Long>() {
            @Override
            public void accept(Long millsOfFuture) {
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                isCountDownFinished = false;
                if (millsOfFuture != null && millsOfFuture > 0) {
                    // The length comes from getCountDownTime, not from millsOfFuture, which only
                    // decides whether a timer starts; listeners get a tick about every 1000 ms.
                    mCountDownTimer = new CountDownTimer(mSettings.getCountDownTime(), 1000) {
                        @Override
                        public void onFinish() {
                            for (CountDownListener listener : mCountDownListener) {
                                listener.onCountDown(0);
                            }
                            // Listeners receive 0 before playback is paused and stopped.
                            pause();
                            stop();
                            isCountDownFinished = true;
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            for (CountDownListener listener : mCountDownListener) {
                                listener.onCountDown(millisUntilFinished);
                            }
                        }
                    };
                    mCountDownTimer.start();
                } else {
                    // A null or non-positive value starts no timer and just reports 0.
                    for (CountDownListener listener : mCountDownListener) {
                        listener.onCountDown(0);
                    }
                }

            }
        });


    }

    /**
     * 判断是否还能next
     */
    private boolean checkRange() {
        // With two items queued, the spoken head is popped and true is returned; with one item
        // left it moves to the next word and clears the queue so playWords rebuilds it; on the
        // last word with no repeat it sets isFinished and returns false.
        isFinished = false;
        if (mPlayDataList.size() > 1) {
            mPlayDataList.pop();
            return true;
        } else if (moveToNext() >= 0) {
            return true;
        } else {
            isFinished = true;
            return false;
        }
    }

    /**
     * 校验配置
     */
    private void checkSettings() {
        mTTSAudioPlayer.setRate(mSettings.getRate());
    }

    private int moveToNext() {
        // Repeat mode 1 wraps to word 0 and returns 0, which callers count as success.
        if (parentPosition+1 < mDataList.size()){
            mPlayDataList.clear();
            //因为 当前位置 为+1后的值
            setPosition(++parentPosition);
            isFinished = false;
            return parentPosition;
        }else if (mSettings.getRepeatMode() == 1) {
            setPosition(0);
            mPlayDataList.clear();
            return parentPosition;
        }else{
            return -1;
        }
    }

    private int moveToPrevious(){
        int index = parentPosition;
        if( index > 0){
            mPlayDataList.clear();
            setPosition(--index);
            isFinished = false;
            return parentPosition;
        }else if (index == 0 && mSettings.getRepeatMode() == 1 && mDataList.size() > 0) {
            mPlayDataList.clear();
            setPosition(mDataList.size() - 1);
            isFinished = false;
            return parentPosition;
        }else{
            return -1;
        }
    }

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

        // The status ends as STATE_STOPPED, so any READ_NEXT handled later will not start
        // playback.
        pause();
        stop();
        for(PlayerErrorListener errorListener : mErrorListener){
            errorListener.onError(code, msg, bundle);
        }

    }


    private void setPosition(int position){
        parentPosition = position;
    }


    @Override
    public int getState() {
        return status;
    }

    @Override
    public void pause() {
        // The status is left unchanged and the queue head is kept, so a later play speaks the same
        // item again.
        mTTSAudioPlayer.stop();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void play() {
        // isFinished is set when checkRange reaches the end; reset returns to word 0 and clears
        // the queue but keeps mDataList, so playback starts over.
        if (isFinished) {
            reset();
        }

        status = STATE_PLAYING;
        // Cleared so that a new play after a countdown is no longer reported as finished.
        isCountDownFinished = false;
        checkSettings();
        playWords();

        mAudioFocusHelper.requestFocus();

    }

    @Override
    public void playNext() {
        // Moving the cursor clears the queue, so play rebuilds it for the new word.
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
        int previous = moveToPrevious();
        if (previous >= 0) {
            play();
        } else {
            onError(ERROR_CURRENT_IS_FIRST, null, null);
        }
    }

    void playWords() {
        notifyChange(PlayerReceiver.actionStatePlay);

        // The queue is built only when empty, so a word already in progress continues from its
        // current head item.
        if(mDataList.size() > parentPosition && mPlayDataList.isEmpty()) {

            prepareData();
        }

        if (mDataList.size() > parentPosition && !mPlayDataList.isEmpty()) {
            readWord();
        }else if (mPlayDataList.isEmpty() && !mDataList.isEmpty()) {
            mHandler.sendEmptyMessage(READ_NEXT);
        }else if (mDataList.isEmpty()) {
            onError(ERROR_NO_DATA_TO_PLAY, null, null);
        } else {
            //此处触发报错
            onError(ERROR_PLAYER_CURSOR_ERROR, null, null);
        }
    }

    private void prepareData() {
        if(mPlayDataList.isEmpty() && mDataList.size() > parentPosition){
            List<PlayDataSettings> playSettings = mSettings.getPlaySettingList();
            // Items follow the order of the settings list, and each one keeps its own setting's
            // interval.
            for(PlayDataSettings playSetting : playSettings){
                int type = playSetting.getType();
                Word currentWord = mDataList.get(parentPosition);
                String text = WordUtils.getTextByType(currentWord, type);
                if(!TextUtils.isEmpty(text)){
                    PlayItem playItem = new PlayItem(playSetting.getType(), playSetting.getInterval(), text);
                    mPlayDataList.add(playItem);
                }
            }
        }

    }

    @Override
    public PlayItem getCurrentData() {
        return  mPlayDataList.peekFirst();
    }

    /**
     * 朗读单词
     */
    private void readWord() {
        PlayItem item = mPlayDataList.peekFirst();

        //增加回调来传递当前读的信息
        for(PlayListener listener : mIPlayListener){
            listener.onPlay(item.getType(), item.getWord(), mDataList.get(parentPosition));
        }

        mTTSAudioPlayer.play(item.getWord());
    }

    @Override
    public boolean isCountDownFinished() {
        return isCountDownFinished;
    }

    @Override
    public void release() {
        // Removing the audio listener stops later audio callbacks from reaching this player; the
        // queue and cursor are left as they are.
        mDataList.clear();
        mTTSAudioPlayer.removeListener(mAudioListener);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mTTSAudioPlayer.stop();
        mHandler.removeCallbacksAndMessages(null);

    }

    public void removeCountDownListener(CountDownListener listener){
        mCountDownListener.remove(listener);
    }

    @Override
    public void reset() {
        setPosition(0);
        mPlayDataList.clear();
        status = IPlayer.STATE_IDLE;
        isFinished = false;
    }

    @Override
    public void setAudioFocusChangedListener(AudioManager.OnAudioFocusChangeListener listener) {
        mAudioFocusHelper.setOnAudioFocusChangeListener(listener);
    }


    public void setCountDownListener(CountDownListener listener){
        mCountDownListener.add(listener);
    }


    @Override
    public void stop() {
        // stop neither stops the audio nor removes messages; callers such as onError and the timer
        // call pause first for that.
        status = STATE_STOPPED;
        notifyChange(PlayerReceiver.actionStatePause);

    }

    @Override
    public Word getCurrent() {
        Word word;
        try {
            // An index out of range returns null instead of throwing.
            word = mDataList.get(parentPosition);
        } catch (Exception e) {
            word = null;
            e.printStackTrace();
        }
        return word;
    }

    @Override
    public void seekTo(Word word) {
        // The search uses Word.equals; a word that is not found leaves everything as it is, and a
        // found one is read at the next play.
        int position = mDataList.indexOf(word);
        if (position >= 0) {
            setPosition(position);
            mPlayDataList.clear();
            isFinished = false;
        }
    }
}
