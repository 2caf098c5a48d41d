/*
 * An abstract base activity that drives a bound PlayerService through its PlayerBinder and
 * receives the player's tick, error and play callbacks. A subclass calls bindPlayerService. The
 * connection then stores the binder, registers this activity as a listener, and calls the
 * onServiceReady hook. Until then every control method does nothing, because each checks for a
 * null binder. A StateReceiver registered in onCreate turns pause and play broadcasts into
 * onPauseStateChanged calls. isResumed, kept by onPause and onResume, decides whether onError
 * shows anything.
 */
package com.zenritec.recite.ui.listen;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.listen.service.PlayerService;
import com.zenritec.recite.utils.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import question.Word;

import app.player3.TickListener;
import app.player3.ErrorListener;
import app.player3.PlayListener;

public abstract class TtsPlayerActivity extends BaseActivity
        implements TickListener, ErrorListener, PlayListener {

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected, so it is null before binding
     * completes and after the service goes away.
     */
    public PlayerService.PlayerBinder playerBinder;
    /**
     * Only rememberPlayingState writes this, and only to true; nothing in this class clears it.
     */
    public boolean wasPlayingBeforeSeek = false;

    public void bindPlayerService() {
        // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later
        // through serviceConnection, not during this call.
        bindService(new Intent(this, PlayerService.class),
                this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindPlayerService() {
        try {
            // unbindService throws IllegalArgumentException when the connection is not bound. The
            // catch lets this be called without a successful bind.
            unbindService(this.serviceConnection);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts PlayerService with the create action before binding, as CommonPlayerActivity's
     * startPlayerWithData does for its service; the "data" extra may be null. A failure to start
     * is ignored.
     */
    public void initPlayer(ArrayList<Word> data) {
        Intent intent = new Intent(this, PlayerService.class);
        intent.setAction("com.wanmei.english.action.create");
        intent.putExtra("data", data);
        try {
            startService(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Stops the service initPlayer started (CommonPlayerActivity's stopPlayerService).
     */
    public void stopPlay() {
        try {
            stopService(new Intent(this, PlayerService.class));
        } catch (Exception e) {
        }
    }

    /**
     * Hook that runs after the binder is stored and all three listeners are registered, so
     * overrides can call the control methods straight away.
     */
    public void onServiceReady() {
    }

    public boolean isPlaying() {
        // False both while unbound and when the binder reports that it is not playing.
        return this.playerBinder != null && this.playerBinder.isPlaying();
    }

    public void rememberPlayingState() {
        if (this.isPlaying()) this.wasPlayingBeforeSeek = true;
    }

    public void setPlaybackPosition(int position) {
        if (this.playerBinder != null) this.playerBinder.setRepeatMode(position);
    }

    public void seekTo(int position) {
        if (this.playerBinder != null) this.playerBinder.selectIndex(position);
    }

    /**
     * Pauses whatever is playing, queues the given word and resumes playback. Nothing happens if
     * unbound or if word is null.
     */
    public void playWord(Word word) {
        if (this.playerBinder != null && word != null) {
            this.playerBinder.pause();
            this.playerBinder.enqueue(word);
            this.playerBinder.play();
        }
    }

    public void play() {
        if (this.playerBinder != null) this.playerBinder.play();
    }

    public void pause() {
        if (this.playerBinder != null) this.playerBinder.pause();
    }

    public void stop() {
        if (this.playerBinder != null) this.playerBinder.stop();
    }

    public void previous() {
        if (this.playerBinder != null) this.playerBinder.previous();
    }

    public void next() {
        if (this.playerBinder != null) this.playerBinder.next();
    }

    public void togglePlayPause() {
        // While playing, this pauses and then stops; otherwise it starts playback.
        if (this.playerBinder != null) {
            if (this.isPlaying()) {
                this.pause();
                this.stop();
            } else {
                this.play();
            }
        }
    }

    /**
     * Which part of the word the player speaks (PlayerSettings.WORD_TYPE: 0 word, 2 English
     * explanation, 4 English example).
     */
    public void playSpeakType(int wordType) {
        if (this.playerBinder != null) this.playerBinder.getSettings2().setWordType(wordType);
    }

    /**
     * Acts only while playing, so through togglePlayPause it always ends in pause and stop. It
     * never starts playback.
     */
    public void togglePlayback() {
        if (this.isPlaying()) this.togglePlayPause();
    }

    /**
     * The same instance must go to bindService and unbindService, or the unbind call cannot match
     * the binding.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            // The cast throws ClassCastException if the service hands back a binder of another
            // type.
            playerBinder = (PlayerService.PlayerBinder) binder;

            // These registrations are undone in onDestroy, but only if the binder is still set
            // then.
            playerBinder.addStateListener(TtsPlayerActivity.this);
            playerBinder.addProgressListener(TtsPlayerActivity.this);
            playerBinder.addPlayListener(TtsPlayerActivity.this);

            onServiceReady();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Android calls this when the service's process dies unexpectedly. Clearing the binder
            // turns later control calls into no-ops.
            playerBinder = null;
        }
    };

    @Override
    public void onError(int code, String type, Bundle arguments) {
        // Errors that arrive between onPause and onResume are dropped without a message.
        if (!isResumed) {
            return;
        }

        // Codes 0, 1 and 5 each get their own message. Every other code, 2 included, falls to a
        // plain showMessage call.
        switch (code) {
            case 0:
                ToastHelper.showMessage(this, "\u5f53\u524d\u5df2\u662f\u7b2c\u4e00\u4e2a\u5355\u8bcd");
                break;
            case 1:
                ToastHelper.showMessage(this, "\u5f53\u524d\u5df2\u662f\u6700\u540e\u4e00\u4e2a\u5355\u8bcd");
                break;
            case 2:
                ToastHelper.showMessage(this, "");
                break;
            case 5:
                ToastHelper.showNetworkErrorFor(this);
                break;
            default:
                ToastHelper.showMessage(this, "");
        }
    }

    @Override
    public void onPlay(int code, String id, Word current, int type) {
    }

    @Override
    public void onTick(long duration) {
    }

    public StateReceiver stateReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver holds this activity only weakly; it is unregistered again in onDestroy.
        stateReceiver = new StateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wanmei.english.action.state.pause");
        intentFilter.addAction("com.wanmei.english.action.state.play");
        registerReceiver(stateReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The reference is cleared first, so a broadcast already in flight finds no activity.
            // A failure to unregister is ignored.
            stateReceiver.clearActivity();
            unregisterReceiver(stateReceiver);
        } catch (Exception e) {
        }
        // Listeners are only removed here. Unbinding is left to unbindPlayerService.
        if (this.playerBinder != null) {
            playerBinder.removeStateListener(TtsPlayerActivity.this);
            playerBinder.removeProgressListener(TtsPlayerActivity.this);
            playerBinder.removePlayListener(TtsPlayerActivity.this);
        }
    }

    public void onPauseStateChanged(boolean playing) {
    }

    /**
     * A static class with a WeakReference, so the registered receiver does not keep a finished
     * activity reachable.
     */
    public static final class StateReceiver extends BroadcastReceiver {

        public final WeakReference<TtsPlayerActivity> activityRef;

        public StateReceiver(final TtsPlayerActivity activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            final TtsPlayerActivity activity = this.activityRef.get();
            // The pause action reports false and the play action reports true. Other actions, a
            // null action or a cleared reference are ignored.
            if (activity != null && action != null) {
                if ("com.wanmei.english.action.state.pause".equals(action)) {
                    activity.onPauseStateChanged(false);
                } else if ("com.wanmei.english.action.state.play".equals(action)) {
                    activity.onPauseStateChanged(true);
                }
            }
        }

        public void clearActivity() {
            this.activityRef.clear();
        }
    }

    /**
     * True from onResume until onPause, and false before the first onResume.
     */
    public boolean isResumed;


    @Override
    public void onPause() {
        super.onPause();
        this.isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
    }

    public String getTypeLabel(int code) {
        // Codes 2 and 4 return a label and every other code returns null, so callers must handle
        // null.
        switch (code) {
            case 2:
                return "";
            case 4:
                return "";
        }
        return null;
    }
}
