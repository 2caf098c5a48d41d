/*
 * Plays short audio clips from urls, raw resources or local files through a small pool of
 * MediaPlayer objects, and sends each player event to the registered PlaybackCallback listeners.
 * Each play call stops any active clip. swapPlayer then retires the current player to
 * releasingPlayers, takes one from idlePlayers, and resets the retired one on a background
 * executor so it can be reused; both queues are guarded by lock. Preparation is asynchronous:
 * prepareSource, prepareAsset or prepareFile set STATE_PREPARING, and onPrepared applies the rate,
 * starts playback and performs any pending seek. Three shared instances differ by instanceType: 1
 * requests audio focus and relays focus changes, 3 turns proxy server errors for the current url
 * into error 404, and 2 does neither.
 */
package com.zenritec.recite.ui.listen.player;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.video.JzvdPlayer;
import com.torlalin.enviornment.utils.NetworkUtils2;

import audioplayer.AudioFocusHelper;
import app.player3.PlaybackCallback;
import proxy.ServerErrorListener;
import executor.AppExecutors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TTSAudioPlayer implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnInfoListener {
    /**
     * A four-thread pool used only through execute in swapPlayer, to reset retired players off the
     * calling thread.
     */
    public ExecutorService executor =
            Executors.newScheduledThreadPool(4);
    /**
     * Players ready for the next clip, added by swapPlayer and by the background resets, and
     * accessed under lock. The queue is FIFO, so swapPlayer takes the longest-waiting player.
     */
    public Queue<MediaPlayer> idlePlayers =
            new ArrayDeque<MediaPlayer>();
    /**
     * Players retired by swapPlayer that are waiting for their background reset; guarded by lock.
     */
    public Queue<MediaPlayer> releasingPlayers =
            new ArrayDeque<MediaPlayer>();
    /**
     * Monitor for idlePlayers and releasingPlayers, shared by the calling thread and the executor
     * tasks.
     */
    public final Object lock = new Object();
    // Player states
    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 4;
    /**
     * Code sent to listeners when setDataSource or prepareAsync throws.
     */
    public static final int ERROR_GENERIC = -1;

    /**
     * Sent through onError when an uncached url is requested with breakWhenNoNet set and no
     * network connection.
     */
    public static int ERROR_NO_NETWORK = -1000;

    /**
     * Maps the lifecycle names onto the STATE_ constants: RELEASED 0, IDLE 1, STARTED (preparing)
     * 2, PAUSED 3, STOPPED 4, PLAYING 3 + 2 = 5, ERROR 6. All seven values are distinct, so
     * playerState can hold either naming.
     */
    @IntDef({PlayerState.PLAYER_STATE_IDLE, PlayerState.PLAYER_STATE_STARTED,
            PlayerState.PLAYER_STATE_PAUSED,
            PlayerState.PLAYER_STATE_STOPPED,
            PlayerState.PLAYER_STATE_PLAYING, PlayerState.PLAYER_STATE_RELEASED, PlayerState.PLAYER_STATE_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerState {
        int PLAYER_STATE_IDLE = STATE_IDLE;
        int PLAYER_STATE_STARTED = STATE_PREPARING;
        int PLAYER_STATE_PAUSED = STATE_PAUSED;
        int PLAYER_STATE_STOPPED = STATE_STOPPED;
        int PLAYER_STATE_PLAYING = STATE_PAUSED + 2;
        int PLAYER_STATE_RELEASED = 0;
        int PLAYER_STATE_ERROR = 6;
    }

    /**
     * The player in use, replaced on each play call. It is null before the first play call and
     * after release.
     */
    public MediaPlayer mediaPlayer;
    /**
     * 1 for the audio-focus instance, 2 for the plain one, 3 for the one tied to proxy server
     * errors; set once in the constructor.
     */
    public int instanceType = 0;

    /**
     * Holds a STATE_ or PlayerState value. It is written by play calls and by MediaPlayer
     * callbacks, and read by isActive, the stop checks and onInfo.
     */
    public int playerState = STATE_IDLE;
    /**
     * Offset in ms that onPrepared seeks to once playback starts; 0 means no seek.
     */
    public long seekWhenPrepared;
    public long duration = -1; // known after preparation

    /**
     * Created lazily in addListener as a CopyOnWriteArrayList, so callbacks can add or remove
     * listeners while a notification loop is iterating. It stays null until the first addListener.
     */
    public List<PlaybackCallback> listeners;

    /**
     * The url as the caller gave it, compared with the proxy's error key in serverErrorListener.
     */
    public String currentUrl;
    /**
     * Read from the user settings when the instance is created and applied in onPrepared.
     * applyPlaybackRate refreshes it from the same setting after a change.
     */
    public float playRate = UserSettings.getInstance().getSpeedMode();
    public AudioFocusHelper audioFocusManager;
    public List<OnAudioFocusChangeListener> focusListeners
            = new ArrayList<>();
    /**
     * Non-null only while audioFocusListener is dispatching, which lets removeFocusListener remove
     * the listener being notified.
     */
    public Iterator<OnAudioFocusChangeListener> focusIterator;
    /**
     * Tag for stopIfPageMatches. Every play method clears it, and playPageUrl sets it after
     * playing.
     */
    public String pageId;
    /**
     * The value actually given to setDataSource: the proxy url, the raw url for streaming or when
     * no proxy exists, or the resource id as text.
     */
    public String currentSource;
    /**
     * True for the streaming audio endpoint; it turns on the buffer pause and resume in onInfo.
     */
    public boolean streaming = false;
    /**
     * Set while onInfo has paused a streaming player for buffering, so that only this pause is
     * undone when buffering ends.
     */
    public boolean bufferPaused = false;

    public void setRate(float rate) {
        this.playRate = rate;
    }

    /**
     * If opening the resource fails, asset stays null and prepareAsset throws inside its try, so
     * listeners get ERROR_GENERIC instead of a crash.
     */
    public void playRawResource(int res) {
        currentSource = String.valueOf(res);
        pageId = "";
        AssetFileDescriptor asset = null;
        try {
            Resources resources = LearnApp.getInstance()
                    .getResources();
            asset = resources.openRawResourceFd(res);
        } catch (Exception e) {

        }
        // Stop before swapping so listeners get onStop for the old clip. Paused, preparing or
        // playing players are stopped; idle or stopped ones are left alone.
        if (playerState == STATE_PAUSED || playerState == STATE_PREPARING || playerState == PlayerState.PLAYER_STATE_PLAYING) {
            stop();
        }
        swapPlayer();
        prepareAsset(asset);
        // MediaPlayer no longer needs the descriptor after setDataSource returns, so it is closed
        // here; asset is null when opening failed.
        if (asset != null) {
            try {
                asset.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 页面播放实时播放场景
     *
     * @param pageId
     * @param url
     */
    public void playPageUrl(String pageId, String url, boolean breakWhenNoNet) {

        // If playUrl returns early (empty url or no network), pageId is still recorded.
        playUrl(url, breakWhenNoNet);
        // playUrl clears the page id, so it is set afterwards
        this.pageId = pageId;

    }

    /**
     * Plays an audio url the way WordAudioPlayer plays word audio: without network an uncached
     * url reports ERROR_NO_NETWORK instead of playing.
     */
    public void play(String url) {
        playUrl(url, true);
    }

    public void play(int res) {
        playRawResource(res);
    }

    /**
     * No file shows a preload path for audio (the proxy caches a url when it is first played), so
     * nothing is fetched ahead here.
     */
    public void preload(String url) {
    }

    public void playUrlAllowOffline(String url) {
        playUrl(url, false);
    }

    /**
     * Picks the source, optionally refuses to play offline, stops the current clip, swaps in a
     * pooled player and starts async preparation. An empty url is ignored without any callback.
     */
    public void playUrl(String url, boolean breakWhenNoNet) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        pageId = "";
        currentUrl = url;
        // Streaming audio bypasses the proxy and plays from the raw url; the flag also turns on
        // the buffer handling in onInfo.
        streaming = url != null && url.contains("/ai-speak/message/streaming/audio");
        if (streaming || JzvdPlayer.getServer() == null) {
            currentSource = url;
        } else {
            currentSource =
                    JzvdPlayer.getServer().getProxyUrl(url);
        }
        // When breakWhenNoNet is set, the url is uncached and there is no connection, every
        // listener gets ERROR_NO_NETWORK. The old clip keeps its state, but currentUrl and
        // currentSource already name the new url. Without a proxy server this check is skipped.
        if (JzvdPlayer.getServer() != null
                && !JzvdPlayer.getServer().isCached(url)
                && !NetworkUtils2.isConnected() && breakWhenNoNet) {
            if (listeners != null) {
                for (PlaybackCallback listener : listeners) {
                    listener.onError(ERROR_NO_NETWORK, null);
                }
            }
            return;
        }

        if (playerState == STATE_PAUSED || playerState == STATE_PREPARING || playerState == PlayerState.PLAYER_STATE_PLAYING) {
            stop();
        }
        // Cleared here as well as in stop, because stop is skipped when the previous clip had
        // already ended.
        bufferPaused = false;
        swapPlayer();
        prepareSource();
        // Only the focus instance asks for audio focus, after preparation has started.
        if (instanceType == 1) {
            audioFocusManager.requestFocus();
        }
    }

    /**
     * Plays a local path. Unlike playUrl it does no proxy or network check, requests no focus and
     * leaves currentUrl unchanged.
     */
    public void playFile(String file) {
        if (TextUtils.isEmpty(file)) {
            return;
        }
        pageId = "";
        if (playerState == STATE_PAUSED || playerState == STATE_PREPARING || playerState == PlayerState.PLAYER_STATE_PLAYING) {
            stop();
        }
        swapPlayer();
        prepareFile(file);
    }

    /**
     * Plays the urls one after another through playUrlAllowOffline. An empty list plays nothing
     * but still registers a listener, which removes itself at the next completion of any clip.
     */
    public void playQueue(List<String> queue) {
        Iterator<String> iter = queue.iterator();
        // Stopping before the queue listener is added means the onStop this fires cannot remove
        // it.
        if (iter.hasNext() && (playerState == STATE_PAUSED || playerState == STATE_PREPARING || playerState == PlayerState.PLAYER_STATE_PLAYING)) {
            stop();
        }
        this.addListener(new PlaybackCallback() {
            public void onStart() {
            }

            public void onPrepared() {
            }

            public void onPause() {
            }

            public void onStop() {
                removeListener(this);
            }

            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }

            // onCompletion sets STATE_STOPPED before this runs, so the next playUrlAllowOffline
            // skips stop() and this listener is not removed by its own onStop. E.g. for [a, b], a
            // starts below, a's completion starts b, and b's completion removes the listener.
            public void onComplete() {
                if (iter.hasNext()) {
                    String url = iter.next();
                    playUrlAllowOffline(url);
                } else {
                    removeListener(this);
                }
            }

            public void onError(int reason, Bundle extra) {
                removeListener(this);
            }
        });

        if (iter.hasNext()) {
            String url = iter.next();
            playUrlAllowOffline(url);
        }
    }

    /**
     * Same sequencing as playQueue, but it forwards onStart, onStop and onError to listener, which
     * may be null. onStart arrives once per clip, and onComplete only after the last url.
     */
    public void playQueueWithListener(List<String> queue, PlaybackCallback listener) {
        Iterator<String> iter = queue.iterator();
        if (iter.hasNext() && (playerState == STATE_PAUSED || playerState == STATE_PREPARING || playerState == PlayerState.PLAYER_STATE_PLAYING)) {
            stop();
        }
        this.addListener(new PlaybackCallback() {
            public void onStart() {
                if (listener != null) listener.onStart();
            }

            public void onPrepared() {
            }

            public void onPause() {
            }

            public void onStop() {
                if (listener != null) listener.onStop();
                removeListener(this);
            }

            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }

            public void onComplete() {
                if (iter.hasNext()) {
                    String url = iter.next();
                    playUrlAllowOffline(url);
                } else {
                    removeListener(this);
                    // The wrapper is removed before forwarding, so the caller can start new
                    // playback from onComplete without the wrapper reacting to it.
                    if (listener != null) listener.onComplete();
                }
            }

            public void onError(int reason, Bundle extra) {
                removeListener(this);
                if (listener != null) listener.onError(reason, extra);
            }
        });

        if (iter.hasNext()) {
            String url = iter.next();
            playUrlAllowOffline(url);
        }
    }

    /**
     * Stops only a preparing or playing clip; a paused one stays paused.
     */
    public void stopIfPlaying() {
        if (null == this.mediaPlayer) {
            return;
        }
        if (playerState == STATE_PREPARING || playerState == PlayerState.PLAYER_STATE_PLAYING) {
            stop();
        }

    }

    /**
     * Stops in any state, sending onStop to listeners even when playback had already ended.
     */
    public void stopNow() {
        if (null == this.mediaPlayer) {
            return;
        }
        stop();

    }

    /**
     * Stops only when pageId equals the tag set by playPageUrl; TextUtils.equals treats two nulls
     * as equal.
     */
    public void stopIfPageMatches(String pageId) {
        if (TextUtils.equals(pageId, this.pageId)) {
            stopIfPlaying();
        }
    }

    /**
     * Gets the duration of the current (known after loading) Set MediaPlayer object
     */
    public long getDuration() {
        // -1 until onPrepared stores the prepared length in ms; each prepare call sets it back to
        // -1.
        return this.duration;
    }


    /**
     * Returns the current playback position in the current Set MediaPlayer object, in msec
     *
     */
    public long getCurrentPosition() {
        // 0 before the first play call, when no player exists yet.
        if (this.mediaPlayer != null) {
            return this.mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Position and length in ms of the current clip, filled by getProgress.
     */
    public static class PlaybackProgress {
        public int currentPos;
        public int duration;

        public int getCurrentPos() {
            return currentPos;
        }

        public int getDuration() {
            return duration;
        }

        public void setCurrentPos(int currentPos) {
            this.currentPos = currentPos;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    /**
     * A single shared instance: each getProgress call overwrites and returns the same object.
     */
    public PlaybackProgress progress = new PlaybackProgress();

    public PlaybackProgress getProgress() {
        // Needs a player, so it is only usable once a play call has run swapPlayer.
        progress.setCurrentPos(this.mediaPlayer.getCurrentPosition());
        progress.setDuration(this.mediaPlayer.getDuration());
        return progress;
    }

    /**
     * Seeks at once only while the player is actually playing. Otherwise, including while paused,
     * the offset is stored and applied by onPrepared after the next preparation.
     */
    public void seekTo(int msec) {
        if (this.mediaPlayer != null) {
            if (!this.mediaPlayer.isPlaying()) {
                this.seekWhenPrepared = msec;
            } else {
                this.mediaPlayer.seekTo(msec);
            }
        }
    }


    /**
     * Ignored unless a clip is preparing or playing; playRate is not set to the argument.
     */
    public void setPlayRate(float playRate) {
        if (mediaPlayer == null) return;
        if (!isActive()) return;
        applyPlaybackRate(playRate);
    }

    /**
     * Playback params need API 23, so older devices keep their speed. The current speed defaults
     * to 1.0 if it can't be read, and params are set only when the difference exceeds 0.001. E.g.
     * 1.2 against 1.0 differs by 0.2 and is applied; 1.0 against 1.0 is skipped.
     */
    public final void applyPlaybackRate(float rate) {
        if (Build.VERSION.SDK_INT >= 23) {
            float currentSpeed = 1.0f;
            try {
                currentSpeed = mediaPlayer.getPlaybackParams().getSpeed();
            } catch (Exception e) {
            }
            try {
                if (Math.abs(rate - currentSpeed) > 0.001f) {
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(rate));
                    // After a change, playRate is refreshed from the saved speed setting, not from
                    // rate.
                    setRate(UserSettings.getInstance().getSpeedMode());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setSeekWhenPrepared(long seekWhenPrepared) {
        this.seekWhenPrepared = seekWhenPrepared;
    }

    /**
     * audioFocusListener calls listeners in insertion order; the list allows duplicates.
     */
    public void addFocusListener(OnAudioFocusChangeListener focusListener) {
        this.focusListeners.add(focusListener);
    }

    /**
     * During dispatch, the iterator removes the element it last returned, which is the listener
     * being notified, whatever focusListener is. Outside dispatch, the given listener is removed
     * by equality. Errors, such as a second removal in one dispatch, are only logged.
     */
    public void removeFocusListener(OnAudioFocusChangeListener focusListener) {
        try {
            if (null != focusIterator) {
                focusIterator.remove();
            } else {
                focusListeners.remove(focusListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs the fresh or reset player that swapPlayer supplies, since setDataSource works only
     * from the idle state. Returns false for an empty source without notifying anyone.
     */
    public final boolean prepareSource() {
        duration = -1;
        if (TextUtils.isEmpty(currentSource)) {
            return false;
        }
        try {
            playerState = STATE_PREPARING;
            mediaPlayer.setDataSource(currentSource);
            mediaPlayer.prepareAsync(); // prepare async to not block main
            // thread
            notifyBuffering();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the state becomes ERROR and every listener gets ERROR_GENERIC; no
            // onPrepared follows for this clip.
            playerState = PlayerState.PLAYER_STATE_ERROR;
            if (listeners != null) {
                for (PlaybackCallback listener : listeners) {
                    listener.onError(ERROR_GENERIC, null);
                }
            }
            return false;
        }
    }

    public final void notifyBuffering() {
        if (listeners != null) {
            for (PlaybackCallback listener : listeners) {
                listener.onPause();
            }
        }
    }

    /**
     * Fired from onPrepared, before playback starts.
     */
    public final void notifyPreparing() {
        if (listeners != null) {
            for (PlaybackCallback listener : listeners) {
                listener.onPrepared();
            }
        }
    }

    /**
     * Like prepareSource, but plays the descriptor's byte range, so a raw resource stored inside
     * the package file can be played. It sends no onPause and has no empty check, so a null asset
     * lands in the catch.
     */
    public final boolean prepareAsset(AssetFileDescriptor asset) {
        duration = -1;
        try {
            playerState = STATE_PREPARING;
            mediaPlayer.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
            mediaPlayer.prepareAsync(); // prepare async to not block main
            // thread
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            playerState = PlayerState.PLAYER_STATE_ERROR;
            if (listeners != null) {
                for (PlaybackCallback listener : listeners) {
                    listener.onError(ERROR_GENERIC, null);
                }
            }
            return false;
        }
    }

    /**
     * 播放文件
     */
    public final boolean prepareFile(String file) {
        duration = -1;
        if (TextUtils.isEmpty(file)) {
            return false;
        }

        try {
            playerState = STATE_PREPARING;
            mediaPlayer.setDataSource(file);
            mediaPlayer.prepareAsync(); // prepare async to not block main
            // thread
            notifyBuffering();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            playerState = PlayerState.PLAYER_STATE_ERROR;
            if (listeners != null) {
                for (PlaybackCallback listener : listeners) {
                    listener.onError(ERROR_GENERIC, null);
                }
            }
            return false;
        }
    }


    /**
     * Sets PAUSED, which keeps onPrepared from auto-starting and makes the next play call stop
     * this clip; no listener is told.
     */
    public final void pause() {
        playerState = STATE_PAUSED;
        mediaPlayer.pause();
    }

    /**
     * Also the start path used by onPrepared, so listeners get onStart both at the first start and
     * on each resume.
     */
    public final void resume() {
        playerState = PlayerState.PLAYER_STATE_PLAYING;
        mediaPlayer.start();
        if (listeners != null) {
            for (PlaybackCallback listener : listeners) {
                listener.onStart();
            }
        }
    }

    /**
     * Sends onStop to every listener, which is how the queue wrappers detect an interrupted queue.
     */
    public final void stop() {
        playerState = STATE_STOPPED;
        bufferPaused = false;
        mediaPlayer.stop();
        if (listeners != null) {
            for (PlaybackCallback listener : listeners) {
                listener.onStop();
            }
        }
    }

    /**
     * Returns the current player to the idle state so it can take a new source, and clears the
     * streaming flags; notFoundTask relies on it.
     */
    public final void reset() {
        playerState = STATE_IDLE;
        streaming = false;
        bufferPaused = false;
        mediaPlayer.reset();
    }

    /**
     * The player is dropped rather than pooled, so the next swapPlayer has no old player to
     * retire.
     */
    public final void release() {
        playerState = PlayerState.PLAYER_STATE_RELEASED;
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * Also drops the queue wrappers, so running queues stop advancing.
     */
    public void clearListeners() {
        if (listeners != null)
            listeners.clear();
    }

    /**
     * Adds a player to the idle pool, either a newly created one or a retired one after its reset.
     */
    public final void returnPlayer(MediaPlayer player) {
        synchronized (lock) {
            idlePlayers.add(player);
        }
    }

    /**
     * Counts idle and resetting players together, not the one in use. E.g. 1 idle and 2 releasing
     * gives 3 < 4, so there is room; 2 and 2 gives 4, so there is none.
     */
    public final boolean hasPoolCapacity() {
        synchronized (lock) {
            return 4 > idlePlayers.size() + releasingPlayers.size();
        }
    }

    /**
     * Registers this instance for every MediaPlayer event, so callbacks from any pooled player
     * land here; it also sets playerState to IDLE.
     */
    public final MediaPlayer createPlayer() {
        final MediaPlayer mp = new MediaPlayer();
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnErrorListener(this);
        mp.setOnCompletionListener(this);
        mp.setOnPreparedListener(this);
        mp.setOnBufferingUpdateListener(this);
        mp.setOnInfoListener(this);
        playerState = STATE_IDLE;
        return mp;
    }


    /**
     * On the first call the pool is empty and there is no current player, so one player is
     * created, added and polled straight back, and no reset task runs. Later calls add a new
     * player while the pool holds fewer than four, retire the current player and take the oldest
     * idle one.
     */
    public final void swapPlayer() {
        try {
            // The isEmpty test ensures the poll below finds a player even when the pool is full.
            if (hasPoolCapacity() || idlePlayers.isEmpty()) {
                MediaPlayer newPlayer = createPlayer();
                returnPlayer(newPlayer);
            }


            if (null != this.mediaPlayer) {
                synchronized (lock) {
                    releasingPlayers.add(this.mediaPlayer);
                }
            }

            synchronized (lock) {
                mediaPlayer = idlePlayers.poll();
            }


            // reset retired players off the calling thread and put them back into the pool
            if (releasingPlayers.size() > 0) {
                // Each task polls one retired player, resets it on a pool thread and returns it to
                // idlePlayers, where a later swapPlayer can reuse it.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        MediaPlayer mp;
                        synchronized (lock) {
                            mp = releasingPlayers.poll();
                        }
                        mp.reset();
                        returnPlayer(mp);
                    }
                });
            }
        } catch (Exception e) {

        }
    }


    // Called when playback is over
    @Override
    public void onCompletion(MediaPlayer mp) {
        // STOPPED keeps isActive false, so rate changes and stopIfPlaying ignore the finished
        // player.
        playerState = STATE_STOPPED;
        this.mediaPlayer.stop();

        if (this.listeners != null) {
            for (PlaybackCallback listener : this.listeners) {
                listener.onComplete();
            }
        }
    }

    // Error occured with MediaPlayer
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion. The state becomes ERROR only after the listeners have been told.
        bufferPaused = false;
        if (this.listeners != null) {
            for (PlaybackCallback listener : this.listeners) {
                listener.onError(what, null);
            }
        }
        playerState = PlayerState.PLAYER_STATE_ERROR;
        return true;
    }

    // Called when MediaPlayer is ready
    @Override
    public void onPrepared(MediaPlayer player) {
        // duration is recorded even when the clip was stopped or paused during preparation.
        // Playback starts only if the state is still PREPARING or PLAYING.
        duration = mediaPlayer.getDuration();
        notifyPreparing();
        if (isActive()) {
            applyPlaybackRate(playRate);
            // The pending seek is cleared before seekTo. resume runs first so that seekTo sees a
            // playing player and seeks, instead of storing the offset again.
            long prepareSeek = this.seekWhenPrepared;
            this.resume();
            if (prepareSeek != 0) {
                this.seekWhenPrepared = 0;
                this.seekTo((int) prepareSeek);
            }
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Relays the buffering percent (0 to 100) from whichever pooled player raised it.
        if (this.listeners != null) {
            for (PlaybackCallback listener : this.listeners) {
                listener.onBufferingUpdate(mp, percent);
            }
        }
    }

    // AudioFocus Listeners
    private OnAudioFocusChangeListener audioFocusListener = new OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

            // Dispatches through a shared iterator so a listener can remove itself with
            // removeFocusListener while being notified. The field is cleared afterwards so later
            // removals go by equality.
            focusIterator = focusListeners.iterator();
            while (focusIterator.hasNext()) {
                focusIterator.next().onAudioFocusChange(focusChange);
            }
            focusIterator = null;
        }
    };

    /**
     * Runs on the main thread when the proxy reports an error for the current url. It forgets the
     * url, stops an active player, resets it to IDLE and sends error 404 to every listener.
     */
    public Runnable notFoundTask = new Runnable() {
        @Override
        public void run() {
            currentUrl = null;
            currentSource = null;
            MediaPlayer mp = mediaPlayer;
            if (mp == null) {
                return;
            }
            int state = playerState;
            // stop is called only in the preparing or playing states; reset follows in every case
            // so the player can take a new source.
            if (state == STATE_PREPARING || state == PlayerState.PLAYER_STATE_PLAYING) {
                mp.stop();
            }
            reset();
            if (listeners != null) {
                for (PlaybackCallback listener : listeners) {
                    listener.onError(404, null);
                }
            }
        }
    };

    /**
     * Only errors whose key equals currentUrl are handled, so errors for earlier urls are ignored;
     * the handling is posted to the main thread.
     */
    public ServerErrorListener serverErrorListener = new ServerErrorListener() {
        @Override
        public void onServerError(String key, Throwable throwable) {
            if (TextUtils.equals(key, currentUrl)) {
                AppExecutors
                        .getInstance()
                        .mainThread().execute(notFoundTask);
            }
        }
    };

    /**
     * Registers the error listener again for instance type 3 when a server exists, e.g. when none
     * existed at construction.
     */
    public void reattachServerListener() {
        if (instanceType == 3 && JzvdPlayer.getServer() != null) {
            JzvdPlayer.getServer().registerErrorListener(serverErrorListener);
        }
    }

    /**
     * Type 1 takes the shared AudioFocusHelper and routes focus changes to audioFocusListener.
     * Type 3 hooks server errors if a server exists at that moment. Other types set up neither.
     */
    public TTSAudioPlayer(int instanceType) {
        this.instanceType = instanceType;
        if (instanceType == 1) {
            this.audioFocusManager = AudioFocusHelper.Holder.instance;
            this.audioFocusManager.setListener(audioFocusListener);
        } else if (instanceType == 3 && JzvdPlayer.getServer() != null) {
            JzvdPlayer.getServer().registerErrorListener(serverErrorListener);
        }
    }

    /**
     * Adds a callback to receive updates on the Set MediaPlayer.
     *
     * @param callback The callback.
     */
    public void addListener(PlaybackCallback callback) {

        if (this.listeners == null) {
            this.listeners = new CopyOnWriteArrayList<PlaybackCallback>();
        }

        // Adding the same callback twice is ignored.
        if (!this.listeners.contains(callback)) {
            this.listeners.add(callback);
        }
    }

    public void removeListener(PlaybackCallback callback) {
        // Null or unregistered callbacks are ignored.
        if (this.listeners != null && callback != null && this.listeners.contains(callback)) {
            this.listeners.remove(callback);
        }
    }

    /**
     * Get the url source loaded into the set media player
     *
     * @return the media player's url
     */
    public String getUrl() {
        // Null after a 404 from the proxy; playFile and playRawResource leave it unchanged.
        return this.currentUrl;
    }

    /**
     * PAUSED (3) is not active, so onPrepared won't start a paused clip and setPlayRate ignores
     * it.
     */
    public boolean isActive() {
        return playerState == PlayerState.PLAYER_STATE_PLAYING || playerState == STATE_PREPARING;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only streaming audio is handled here. A buffer stall pauses the player while playerState
        // stays PLAYING. When buffering ends, the player restarts only if this method paused it
        // and playerState is still PLAYING.
        if (streaming) {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    if (playerState == PlayerState.PLAYER_STATE_PLAYING && !bufferPaused) {
                        bufferPaused = true;
                        try {
                            if (mp.isPlaying()) {
                                mp.pause();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    if (bufferPaused) {
                        if (playerState == PlayerState.PLAYER_STATE_PLAYING) {
                            bufferPaused = false;
                            try {
                                if (!mp.isPlaying()) {
                                    mp.start();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Each holder builds its instance on first access through its getter, since a nested class is
     * initialized only on first use.
     */
    public static class FocusPlayerHolder {
        public static final TTSAudioPlayer INSTANCE = new TTSAudioPlayer(1);
    }

    public static class PlainPlayerHolder {
        public static final TTSAudioPlayer INSTANCE = new TTSAudioPlayer(2);
    }

    public static class ServerPlayerHolder {
        public static final TTSAudioPlayer INSTANCE = new TTSAudioPlayer(3);
    }

    public static TTSAudioPlayer getFocusPlayer() {
        return FocusPlayerHolder.INSTANCE;
    }

    public static TTSAudioPlayer getPlainPlayer() {
        return PlainPlayerHolder.INSTANCE;
    }

    public static TTSAudioPlayer getServerPlayer() {
        return ServerPlayerHolder.INSTANCE;
    }
}
