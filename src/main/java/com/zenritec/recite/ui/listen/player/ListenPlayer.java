/*
 * Plays a list of words aloud, one audio clip at a time. For the word at currentIndex it builds
 * pendingWords, a queue with one entry per configured audio type that has a URL, and hands the
 * head entry to the shared TTS focus player. When a clip completes or fails, playerCallback posts
 * message 1 after the head's interval. messageHandler then pops the queue or moves to the next
 * word through advanceWord, and calls play again while the state is still 1. Skipping, seeking and
 * the repeat mode reshape the queue and index, errors stop playback before reaching the error
 * listeners, and a countdown driven by the settings' position stops playback when it runs out.
 */
package com.zenritec.recite.ui.listen.player;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import question.Word;

import app.player3.BasePlayer;
import app.player3.ConditionCheck;
import app.player3.ErrorListener;
import app.player3.PlayListener;
import app.player3.PlaybackCallback;
import app.player3.TickListener;

import audioplayer.AudioFocusHelper;

import callback.ValueCallback2;

import playdata.PlayDataSettings;
import playdata.WordPlayData;

/**
 * 单词播放器
 */
public class ListenPlayer extends BasePlayer<Word> implements ConditionCheck {

    /**
     * ACTIVE_STATE equals the value play() writes into state; the callbacks and the handler only
     * continue the chain while state matches it.
     */
    public static final int ACTIVE_STATE = 1;
    public TTSAudioPlayer ttsPlayer;

    /**
     * stop() writes 3 and reset() writes 0; only play() sets 1.
     */
    public int state = 0;//0:idle 1:playing 3:paused
    public int currentIndex = 0;
    /**
     * Holds the clips still to play for the current word, head first. getStats and
     * speakCurrentWord read the head, advanceWord pops it, and any index change clears it so
     * playCurrentWord rebuilds it for the new word.
     */
    public LinkedList<WordPlayData> pendingWords = new LinkedList<>();
    /**
     * Set when advanceWord runs off the end of the list without wrapping, so the next play()
     * restarts from index 0 through reset().
     */
    public boolean needsReset = false;
    /**
     * Once release() sets this, playback callbacks are ignored.
     */
    public boolean released = false;

    public AudioFocusHelper focusController;

    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 means the current clip's interval has passed; pause() first drops any
            // other pending messages so only one advance happens.
            if (msg.what == 1) {
                pause();
                if (!advanceWord()) {
                    // Past the last word with no wrap, playback ends with code 1, and needsReset
                    // makes the next play() start over.
                    handleError(1, null, null);
                } else {
                    // A stop or pause during the interval changes state, so the chain ends here
                    // without playing.
                    if (getState() == ACTIVE_STATE) {
                        play();
                    }
                }
            }
        }
    };

    @Override
    public void addItem(Word item) {
        // addItem does not append: it only jumps to the item when it is already in the list, and
        // does nothing otherwise.
        int index = dataList.indexOf(item);
        if (index >= 0) {
            setIndex(index);
            pendingWords.clear();
            needsReset = false;
        }
    }

    /**
     * Out-of-range indexes are ignored; a valid jump discards the old word's queue so the next
     * play builds one for the new word.
     */
    public void jumpTo(int index) {
        if (index >= 0 && index < dataList.size()) {
            setIndex(index);
            pendingWords.clear();
            needsReset = false;
        }
    }

    /**
     * Only the two state actions are sent as broadcasts; any other string is ignored.
     */
    public final void broadcastState(String action) {
        if ("com.wanmei.english.action.state.play".equals(action)) {
            Intent intent = new Intent("com.wanmei.english.action.state.play");
            LearnApp.getContext().sendBroadcast(intent);
        } else if ("com.wanmei.english.action.state.pause".equals(action)) {
            Intent intent = new Intent("com.wanmei.english.action.state.pause");
            LearnApp.getContext().sendBroadcast(intent);
        }
    }

    @Override
    public void playPrevious() {
        // pause() cancels the current clip and any pending advance before the index moves.
        pause();
        int index = moveToPrevious();
        if (index >= 0) {
            play();
        } else {
            // At the first word with no wrap, playback stops with code 0.
            handleError(0, null, null);
        }
    }

    @Override
    public void playNext() {
        pause();
        int index = moveToNext();
        if (index >= 0) {
            play();
        } else {
            handleError(1, null, null);
        }
    }


    @Override
    public void onSeek(int chineseAudioType) {
        // Example: with queue [A,B,C] by type, seeking B gives pos 1 and the loop below removes A,
        // leaving [B,C]; seeking a type not in the queue leaves pos at -1 and triggers a rebuild.
        int pos = -1;
        if (!pendingWords.isEmpty()) {
            int size = pendingWords.size();
            for (int x = 0; x < size; x++) {
                if (pendingWords.get(x).getType() == chineseAudioType) {
                    pos = x;//-1 则重新填充
                    break;
                }
            }
        }

        // At pos 0 the requested type is already the head and nothing changes.
        if (pos > 0) {//删去前面的
            Iterator<WordPlayData> iterator = pendingWords.iterator();
            for (; iterator.hasNext() && pos > 0; ) {
                WordPlayData itemIteration = iterator.next();
                //从迭代器中删除
                iterator.remove();
                pos--;
            }
        }
        // The rebuild starts at the first setting of the requested type and keeps every later
        // setting that has a URL for the current word, so earlier types are dropped; if no setting
        // has that type, the queue is left as it was.
        if (pos == -1) {//重新填充
            List<PlayDataSettings> results = settings.getDataSettings();
            boolean isLoad=false;
            LinkedList<WordPlayData> playDataList = new LinkedList<>();
            for (PlayDataSettings pl:results)
            {
                if(isLoad||pl.getType()==chineseAudioType)
                {
                    isLoad=true;
                    String wordUrl = WordUtils.getWordAudioUrl(dataList.get(currentIndex), pl.getType());
                    if (!TextUtils.isEmpty(wordUrl)) {
                        WordPlayData playData = new WordPlayData(pl.getType(), pl.getInterval(), wordUrl);
                        playDataList.add(playData);
                    }
                }
            }
            if(isLoad) {
                pendingWords.clear();
                pendingWords.addAll(playDataList);
            }

        }
    }

    /**
     * Returns the new index, or -1 when already at the first word and repeat mode is not 1. With
     * repeat mode 1, index 0 wraps to the last word; for example, size 5 gives 4.
     */
    public final int moveToPrevious() {
        if (currentIndex > 0) {
            pendingWords.clear();
            setIndex(--currentIndex);
            needsReset = false;
            return currentIndex;
        } else if (currentIndex == 0) {
            int repeatMode = settings.getRepeatMode();
            if (repeatMode == 1 && dataList.size() > 0) {
                pendingWords.clear();
                setIndex(dataList.size() - 1);
                needsReset = false;
                return currentIndex;
            }
        }
        return -1;
    }

    /**
     * Returns the new index or -1. With repeat mode 1 the last word wraps to index 0; for example,
     * size 5 at index 4 gives 0.
     */
    public final int moveToNext() {
        if (currentIndex + 1 < dataList.size()) {
            pendingWords.clear();
            setIndex(++currentIndex);
            needsReset = false;
            return currentIndex;
        } else {
            int repeatMode = settings.getRepeatMode();
            if (repeatMode == 1) {
                setIndex(0);
                pendingWords.clear();
                return currentIndex;
            }
        }
        return -1;
    }

    /**
     * Playback is stopped before listeners hear of the error, so they see state 3 and the pause
     * broadcast has already gone out.
     */
    public final void handleError(int code, String msg, Bundle bundle) {
        pause();
        stop();
        for (ErrorListener l : this.errorListeners) {
            l.onError(code, msg, bundle);
        }
    }

    @Override
    public void pause() {
        ttsPlayer.stopIfPlaying();
        // Removing all messages cancels a pending advance, so a paused player does not move on
        // after the interval.
        messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void play() {
        // needsReset is only set when the list ran out, so playing after the end restarts from the
        // first word.
        if (needsReset) {
            reset();
        }
        state = 1;
        // Starting play clears the countdown's finished flag that isReady reports.
        timerFinished=false;
        applySettings();
        playCurrentWord();
        focusController.requestFocus();
    }


    public final void applySettings() {
        ttsPlayer.setRate(settings.getSpeechRate());
    }

    public void playCurrentWord() {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        broadcastState("com.wanmei.english.action.state.play");
        // The queue is built only when it is empty, so play after pause resumes with the current
        // clip instead of the first type.
        if (dataList.size() > currentIndex && pendingWords.isEmpty()) {
            prepareWords();
        }
        if (dataList.size() > currentIndex && !pendingWords.isEmpty()) {
            speakCurrentWord();
        } else {
            // A word with no audio URL is skipped through the handler instead of stopping
            // playback.
            // In repeat mode 1 with no audio for any word, playback ends with code 1 instead of
            // skipping round the list.
            if (pendingWords.isEmpty() && settings.getRepeatMode() == 1 && !hasAnyAudio()) {
                handleError(1, null, null);
            } else if (pendingWords.isEmpty()) {
                // With an empty queue, advanceWord moves straight to the next word, or ends with
                // code 1 at the end of a non-repeating list.
                messageHandler.sendEmptyMessage(1);
            } else {
                // Reached only when the index is at or beyond the list size while entries remain
                // queued: code 2 for an empty list, 3 otherwise.
                if (dataList.isEmpty()) {
                    handleError(2, null, null);
                } else {
                    handleError(3, null, null);
                }
            }
        }
    }

    /**
     * Adds one entry per play-data setting, in settings order, skipping types whose audio URL for
     * the current word is empty; each entry keeps that setting's interval for the gap after it.
     */
    public final void prepareWords() {
        if (pendingWords.isEmpty() && dataList.size() > currentIndex) {
            List<PlayDataSettings> playlist = settings.getDataSettings();
            for (PlayDataSettings pl : playlist) {
                String wordUrl = WordUtils.getWordAudioUrl(dataList.get(currentIndex), pl.getType());
                if (!TextUtils.isEmpty(wordUrl)) {
                    WordPlayData playData = new WordPlayData(pl.getType(), pl.getInterval(), wordUrl);
                    pendingWords.add(playData);
                }
            }
        }
    }

    /**
     * Scans every word against every setting and stops at the first non-empty URL.
     */
    private boolean hasAnyAudio() {
        List<PlayDataSettings> playlist = settings.getDataSettings();
        for (Word word : dataList) {
            for (PlayDataSettings pl : playlist) {
                if (!TextUtils.isEmpty(WordUtils.getWordAudioUrl(word, pl.getType()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void speakCurrentWord() {
        // Callers only reach this with a non-empty queue; listeners hear the clip's type and URL,
        // the word and its index before the audio starts.
        WordPlayData stats = pendingWords.peekFirst();
        for (PlayListener l : this.playListeners) {
            l.onPlay(stats.getType(), stats.getWord(), dataList.get(currentIndex), currentIndex);
        }

        ttsPlayer.playUrlAllowOffline(stats.getWord());
    }

    @Override
    public void reset() {
        // Returns to the first word with an empty queue and state 0.
        setIndex(0);
        pendingWords.clear();
        state = 0;
        needsReset = false;
    }

    @Override
    public void release() {
        // Set first so that callbacks arriving during teardown are ignored.
        released = true;
        dataList.clear();
        ttsPlayer.removeListener(this.playerCallback);
        if(countDownTimer!=null)
        {
            countDownTimer.cancel();
        }
        ttsPlayer.stopIfPlaying();
        messageHandler.removeCallbacksAndMessages(null);
    }

    public void removeTickListener(TickListener l) {
        tickListeners.remove(l);
    }

    public void addTickListener(TickListener l) {
        tickListeners.add(l);
    }


    @Override
    public WordPlayData getStats() {
        return pendingWords.peekFirst();
    }

    @Override
    public boolean isReady() {
        // True only after the countdown has run out; play() clears it again.
        return timerFinished;
    }

    @Override
    public Word getCurrentItem() {
        // An index outside the list, for example after release() cleared it, returns null instead
        // of throwing.
        try {
            return dataList.get(currentIndex);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void stop() {
        // Only the state and the broadcast change here; the audio itself is stopped by pause(),
        // which callers run first.
        state = 3;
        broadcastState("com.wanmei.english.action.state.pause");
    }

    public PlaybackCallback playerCallback = new PlaybackCallback() {
        @Override
        public void onPrepared() {

        }

        @Override
        public void onError(int code, Bundle bundle) {
            // Callbacks for clips on the shared player that arrive while this player is not
            // playing, such as after a stop, are dropped.
            if (state != ACTIVE_STATE) {
                return;
            }
            if (released) {
                return;
            }
            if (NetworkUtils2.isConnected()) {
                // With a connection, a failed clip is treated like a finished one and playback
                // moves on after its interval; offline, it stops with code 5.
                messageHandler.sendEmptyMessageDelayed(1, pendingWords.peekFirst().getInterval());
            } else {
                handleError(5, null, null);
            }
        }

        @Override
        public void onComplete() {
            if (state != ACTIVE_STATE) {
                return;
            }
            if (released) {
                return;
            }
            // The head entry's interval is used as the delay in milliseconds before the handler
            // advances.
            messageHandler.sendEmptyMessageDelayed(1, pendingWords.peekFirst().getInterval());
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {

        }
    };

    public List<TickListener> tickListeners = new ArrayList<>();
    /**
     * Kept between countdown callbacks so that a new position cancels the old timer.
     */
    public CountDownTimer countDownTimer;
    public boolean timerFinished;


    /**
     * Returns true when there is another clip to play, either the next queued type of the same
     * word or the first clip of the next word, and false at the end of a non-repeating list.
     */
    public final boolean advanceWord() {
        boolean success = true;
        needsReset = false;
        // With one entry left, it stays queued until moveToNext clears it for the new word.
        if (pendingWords.size() > 1) {
            pendingWords.pop();
        } else if (moveToNext() < 0) {
            needsReset = true;
            success = false;
        }
        return success;
    }

    public final void setIndex(int index) {
        currentIndex = index;
    }

    @Override
    public int getIndex() {
        return currentIndex;
    }

    public ListenPlayer() {
        // The player is the shared focus instance, so this callback fires for every clip played on
        // it; the state checks in playerCallback filter them.
        ttsPlayer = TTSAudioPlayer.getFocusPlayer();
        ttsPlayer.addListener(this.playerCallback);
        focusController = new AudioFocusHelper(LearnApp.getContext());
        // Each call to settings.setPosition comes here. A positive value starts a countdown of
        // that many milliseconds that ticks once a second, and anything else cancels the countdown
        // and reports 0. For example, setPosition(60000) ticks from about 60000 down and then
        // finishes.
        settings.setCountDownCallback(new ValueCallback2<Long>() {
            @Override
            public void accept(Long i) {
                if(countDownTimer!=null)
                {
                    countDownTimer.cancel();
                }
                timerFinished=false;
                if(i!=null&&i>0)
                {
                    // settings.getPosition() already holds i, because setPosition stores the value
                    // before calling back.
                    countDownTimer=new CountDownTimer(settings.getPosition(),1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            for (TickListener l : tickListeners) {
                                l.onTick(millisUntilFinished);
                            }
                        }
                        @Override
                        public void onFinish() {
                            for (TickListener l : tickListeners) {
                                l.onTick(0L);
                            }
                            // Resetting the position re-enters the callback with -1, which cancels
                            // the timer, clears timerFinished and ticks 0 again; timerFinished is
                            // set true only afterwards so the flag survives.
                            settings.setPosition(-1);
                            pause();
                            stop();
                            timerFinished=true;
                        }
                    };
                    countDownTimer.start();
                }else{
                    for (TickListener l : tickListeners) {
                        l.onTick(0L);
                    }
                }
            }
        });
    }

    @Override
    public void setAudioFocusListener(AudioManager.OnAudioFocusChangeListener focusChangeListener) {
        focusController.setListener(focusChangeListener);
    }
}
