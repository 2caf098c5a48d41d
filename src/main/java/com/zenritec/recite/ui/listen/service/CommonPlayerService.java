/*
 * Runs word playback as a started and bound foreground service. Intents dispatched through accept
 * and calls on LocalBinder drive a TtsPlayer, and most changes refresh one foreground
 * notification. The bound flag decides whether state actions and creation post a notification,
 * whether regaining focus resumes playback, and whether shutdown stops the service. Losing audio
 * focus pauses and stops a playing player and marks focusLost, so that only that pause is undone
 * when focus returns.
 */
package com.zenritec.recite.ui.listen.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.contextarticle.ContextArticleDetailActivityH5;
import com.zenritec.recite.ui.listen.player.PlayerSettings;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;

import java.util.List;

import io.reactivex.functions.Consumer;

import app.player2.PlayerNotifier;
import app.player2.PlayerReceiver;

import app.player3.ErrorListener;
import app.player3.PlayListener;
import app.player3.PlaybackCallback;
import app.player3.TtsPlayer;

import question.Word;

import audioplayer.SeekablePlayer;

/**
 * 语音播放服务
 */
public class CommonPlayerService extends Service implements Consumer<Intent>, PlayListener, PlaybackCallback {
    /**
     * Returned to every client from onBind.
     */
    public LocalBinder binder = new LocalBinder();
    public Bitmap coverBitmap;
    public String title = "";
    public TtsPlayer player;
    public PlayerNotifier notifier;
    /**
     * Set on create, bind, rebind and the create action; cleared on unbind and shutdown.
     */
    public boolean bound;
    public PlayerReceiver notificationHelper;
    public boolean keyIsOn;
    public String coverUrl;
    /**
     * Marks that playback stopped because of focus loss, so regaining focus resumes only in that
     * case and not after a user pause.
     */
    public boolean focusLost;
    /**
     * Decides which notification layout updateNotification builds.
     */
    public Class<?> targetActivity;
    /**
     * Kept for stopSelf(startId), which Android ignores unless it is the latest start id, so a
     * newer start request keeps the service alive.
     */
    public int lastStartId;
    public ServiceCallback stateListener;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        bound = true;
        return binder;
    }

    @Override
    public void onRebind(final Intent intent) {
        bound = true;
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        bound = false;
        boolean b = true;
        // Returning true makes Android call onRebind for later binds.
        return b;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the updateNotification check below, so creating the service always posts the
        // foreground notification.
        bound = true;
        player = new TtsPlayer();
        player.addPlayListener(this);
        notificationHelper = PlayerReceiver.register(this, this);
        notifier = new PlayerNotifier(this);
        TTSAudioPlayer.getFocusPlayer().addListener(this);
        player.setAudioFocusListener(new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // Transient loss and full loss get the same handling; other focus changes, such as
                // ducking, are ignored.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    if (player.getState() == 1) {
                        pausePlayback();
                        stopPlayback();
                        focusLost = true;
                    }
                } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    if (!focusLost) {
                        return;//仅在因失去焦点而停止时才恢复播放
                    }
                    // Playback resumes only while bound; focusLost is cleared either way.
                    if (bound) {
                        resumePlayback();
                    }
                    focusLost = false;
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    if (player.getState() == 1) {
                        pausePlayback();
                        stopPlayback();
                        focusLost = true;
                    }
                }
            }
        });
        if (bound) {
            updateNotification();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback and drops foreground before the player and listeners are released.
        shutdown();
        player.removePlayListener(this);
        player.release();
        TTSAudioPlayer.getFocusPlayer().removeListener(this);
        PlayerReceiver.unregister(this, notificationHelper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        if (intent != null) {
            try {
                // Exceptions from dispatch are printed and swallowed, including the one a switch
                // on a null action string throws, so a bad intent does not end the command.
                accept(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void accept(Intent intent) throws Exception {
        String action = intent.getAction();
        switch (action) {
            case "com.wanmei.english.action.previous":
                playPrevious();
                break;
            case "com.wanmei.english.action.next":
                playNext();
                break;
            case "com.wanmei.english.action.create":
                // The "data" extra is cast unchecked to a list of strings; a null or empty list
                // leaves the player's data unchanged.
                List<String> words = (List<String>) intent.getSerializableExtra("data");
                coverUrl = intent.getStringExtra("cover");
                loadWords(words);
                bound = true;
                break;
            case "com.wanmei.english.action.on":
                keyIsOn = intent.getBooleanExtra("KEY_IS_ON", false);
                break;
            case "com.wanmei.english.action.cancel":
                this.shutdown();
                break;
            case "com.wanmei.english.action.pause":
                pausePlayback();
                stopPlayback();
                // The callback is told only after playback has stopped.
                if(stateListener!=null)
                {
                    stateListener.onReady();
                }
                break;
            case "com.wanmei.english.action.resume":
                resumePlayback();
                break;
            // These state actions match the ones ListenPlayer broadcasts; they only refresh the
            // notification while bound.
            case "com.wanmei.english.action.state.play":
            case "com.wanmei.english.action.state.pause":
                if (bound) {
                    updateNotification();
                }
                break;
        }
    }

    public void shutdown() {
        pausePlayback();
        stopPlayback();
        removeForeground();
        // stopSelf runs once per bound period, since bound is cleared right after.
        if (bound) {
            stopSelf(lastStartId);
            bound = false;
        }
    }

    public void playNext() {
        player.playNext();
        updateNotification();
    }

    public void playPrevious() {
        player.playPrevious();
        updateNotification();
    }

    public boolean isPlaying() {
        // State 1 is the playing state; a null player counts as not playing.
        return player != null && player.getState() == 1;
    }

    /**
     * Only pauses; callers that need the stopped state and a fresh notification also call
     * stopPlayback.
     */
    public void pausePlayback() {
        player.pause();
    }
    public final void loadWords(List<String> words) {
        if (words != null && words.size() > 0)
            player.setData(words);
    }

    public void resumePlayback() {
        player.play();
    }

    public void stopPlayback() {
        player.stop();
        updateNotification();
    }

    public final void updateNotification() {
        String title = this.title;
        // Id 1111 is fixed, so each call replaces the same notification. No target activity
        // selects the reading layout, the context-article activity gets its own layout, and any
        // other activity gets the file-helper layout; classes are compared by canonical name.
        startForeground(1111,
                targetActivity != null ? targetActivity.getCanonicalName().equals(ContextArticleDetailActivityH5.class.getCanonicalName()) ? notifier.buildContextArticleNotification(this, title, coverBitmap, isPlaying()) : notifier.buildFileHelperNotification(this, title, coverBitmap, isPlaying()) : notifier.buildSReadNotification(this, title, coverBitmap, isPlaying()));

    }

    public final void removeForeground() {
        stopForeground(true);
    }

    @Override
    public void onPlay(int dataType, String data, Word bean, int index) {
        // Each new clip refreshes the notification so that its play state follows the player.
        updateNotification();
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onError(int code, @Nullable Bundle bundle) {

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

    @Override
    public void onComplete() {
        stopPlayback();
    }

    /**
     * Gives bound clients direct control of the service's player and notification; the playback
     * calls go through the same service methods that the intents use.
     */
    public class LocalBinder extends Binder implements SeekablePlayer<String> {

        public TtsPlayer getPlayer() {
            return player;
        }

        public void stopService() {
            // Only drops foreground status and removes the notification; the service itself keeps
            // running.
            CommonPlayerService.this.removeForeground();
        }

        public String getCurrentWord() {
            // Null before the player exists.
            return player != null ? player.getCurrentItem() : null;
        }

        public boolean isPlayingState() {
            return isPlaying();
        }

        /**
         * Stored for the next updateNotification; nothing is refreshed here.
         */
        public void setTitleAndTarget(String title, Class<?> activity) {
            CommonPlayerService.this.title = title;
            CommonPlayerService.this.targetActivity = activity;
        }


        public List<Word> getWords() {
            return null;
        }


        public void removeErrorListener(ErrorListener l) {
            player.removeErrorListener(l);
        }

        public void removePlayListener(PlayListener l) {
            player.removePlayListener(l);
        }


        public void addErrorListener(ErrorListener errorListener) {
            player.addErrorListener(errorListener);
        }

        public void setTitleOnly(String title) {
            CommonPlayerService.this.title = title;
        }

        public void addPlayListener(PlayListener l) {
            player.addPlayListener(l);
        }

        public void setServiceCallback(ServiceCallback listener) {
            // A null listener is ignored, so the current one cannot be cleared this way.
            if (listener != null) {
                stateListener = listener;
            }
        }


        @Override
        public void setRepeatMode(int mode) {

        }

        @Override
        public void seekTo(int chineseAudioType) {
            player.seekTo(chineseAudioType);
        }

        @Override
        public void pause() {
            pausePlayback();
        }

        @Override
        public void play() {
            resumePlayback();
        }

        @Override
        public void selectIndex(int index) {

        }

        @Override
        public void previous() {
            playPrevious();
        }

        @Override
        public void next() {
            playNext();
        }

        @Override
        public void setSource(String url) {
            coverUrl = url;
            // Only network URLs load a bitmap, and other values are stored without changing the
            // cover; the 180 by 240 bitmap arrives asynchronously and refreshes the notification
            // when ready.
            if (URLUtil.isNetworkUrl(url)) {
                Glide.with(LearnApp.getContext())
                        .load(url)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>(180, 240) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                coverBitmap = resource;
                                updateNotification();
                            }
                        });
            }
        }

        @Override
        public void setPlaylist(List<String> playlist) {
            loadWords(playlist);
        }

        @Override
        public void enqueue(String word) {

        }

        @Override
        public void stop() {
            stopPlayback();
        }


        @Override
        public PlayerSettings getSettings2() {
            return player.getSettings();
        }


        @Override
        public boolean isActive() {
            // Reports the bound flag, not whether audio is playing.
            return bound;
        }

    }

    /**
     * Called after the pause action has stopped playback.
     */
    public interface ServiceCallback {
        void onReady();
    }

}
