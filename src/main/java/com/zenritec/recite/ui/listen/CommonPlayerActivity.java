/*
 * Base screen for player pages that starts and binds the playback service, sends transport
 * commands to its LocalBinder, and receives play/pause changes through a broadcast receiver that
 * lives from onCreate to onDestroy. Once the binding connects, the activity is added as play and
 * error listener and onServiceBound runs. Subclasses override onServiceBound, onPlayStateChanged,
 * onPlay and onTick to update their views. Every control except previous does nothing while
 * playerService is null, so the service must be bound first.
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
import com.zenritec.recite.ui.listen.service.CommonPlayerService;
import com.zenritec.recite.utils.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import question.Word;

import app.player3.TickListener;
import app.player3.ErrorListener;
import app.player3.PlayListener;

/**
 * 绑定播放服务并接收播放状态广播的播放页基类
 */
public abstract class CommonPlayerActivity extends BaseActivity implements TickListener, ErrorListener, PlayListener {


    /**
     * Holds the activity through a WeakReference so the registered receiver does not keep a
     * destroyed activity reachable. Broadcasts that arrive after the activity is collected, or
     * that carry no action, are dropped. The pause action gives onPlayStateChanged(false), the
     * play action gives true, and any other action is ignored.
     */
    public static final class StateReceiver extends BroadcastReceiver {
        public final WeakReference<CommonPlayerActivity> activityRef;

        public StateReceiver(final CommonPlayerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            CommonPlayerActivity activity = activityRef.get();
            if (activity != null && action != null) {
                if ("com.wanmei.english.action.state.pause".equals(action)) {
                    activity.onPlayStateChanged(false);
                } else if ("com.wanmei.english.action.state.play".equals(action)) {
                    activity.onPlayStateChanged(true);
                }
            }
        }
    }

    /**
     * The binder is cast straight to LocalBinder, so the service must return that type from
     * onBind. Listeners are added before onServiceBound runs, so a subclass hook that starts
     * playback already receives callbacks. On disconnect only the reference is cleared.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            playerService = (CommonPlayerService.LocalBinder) service;
            playerService.addPlayListener(CommonPlayerActivity.this);
            playerService.addErrorListener(CommonPlayerActivity.this);
            onServiceBound();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            playerService = null;
        }
    };

    public StateReceiver stateReceiver;

    public CommonPlayerService.LocalBinder playerService;

    /**
     * True between onResume and onPause; onError reads it to drop toasts while the screen is not
     * in front.
     */
    public boolean resumed;

    public void next() {
        if (playerService != null) {
            playerService.next();
        }
    }

    /**
     * When unbound, this starts the service with null data and requests a binding instead of
     * stepping back; no previous item is requested in that call.
     */
    public void previous() {
        if (playerService != null) {
            playerService.previous();
        } else {
            startPlayerWithData(null);
            bindPlayerService();
        }
    }

    public void onServiceBound() {

    }

    /**
     * Sends the create action with the word list under the extra key data, which may be null as
     * previous passes. Any exception from startService is swallowed, so a failed start is silent.
     */
    public void startPlayerWithData(ArrayList<Word> data) {
        Intent intent = new Intent(this, CommonPlayerService.class);
        intent.setAction("com.wanmei.english.action.create");
        intent.putExtra("data", data);
        try {
            startService(intent);
        } catch (Exception e) {
        }
    }

    public void stopPlayerService() {
        try {
            stopService(new Intent(this, CommonPlayerService.class));
        } catch (Exception e) {
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed; playerService is set only later, in
     * onServiceConnected.
     */
    public void bindPlayerService() {
        bindService(new Intent(this, CommonPlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * unbindService throws IllegalArgumentException for a connection that is not bound; that is
     * caught and only logged.
     */
    public void unbindPlayerService() {
        try {
            unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 2 gives the English-definition label and 4 the example-sentence label; any other type
     * returns null, so callers must handle null.
     */
    public String getTypeName(int type) {
        String type_str = null;
        switch (type) {
            case 2:
                type_str = "英文释义";
                break;
            case 4:
                type_str = "例句";
                break;
        }
        return type_str;
    }

    public void pausePlayback() {
        if (playerService != null) {
            playerService.pause();
        }
    }

    public void resumePlayback() {
        if (playerService != null) {
            playerService.play();
        }
    }

    public boolean isPlaying2() {
        return playerService != null && playerService.isPlayingState();
    }

    public void stopPlayback() {
        if (playerService != null) {
            playerService.stop();
        }
    }

    /**
     * When playing, this pauses and then stops the service; otherwise it resumes.
     */
    public void togglePlayback() {
        if (playerService != null) {
            if (isPlaying2()) {
                pausePlayback();
                stopPlayback();
            } else {
                resumePlayback();
            }
        }
    }

    public void replayWord(Word word) {
        if (playerService != null && word != null) {
            playerService.pause();
            playerService.play();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateReceiver = new StateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.wanmei.english.action.state.pause");
        filter.addAction("com.wanmei.english.action.state.play");
        registerReceiver(stateReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed only while still bound, and the connection is not unbound here.
        // Receiver errors are swallowed so destroy always completes.
        if (playerService != null) {
            playerService.removePlayListener(this);
            playerService.removeErrorListener(this);
        }
        try {
            unregisterReceiver(stateReceiver);
        } catch (Exception e) {
        }

    }

    public void onPlayStateChanged(boolean showPause) {

    }

    @Override
    public void onPlay(int position, String imageUrl, Word word, int wordType) {

    }

    @Override
    public void onTick(long current) {

    }

    @Override
    public void onError(int reason, String content, Bundle data) {
        if (!resumed) {
            return;
        }
        // Reasons 0 and 1 report the first or last article, 2 a bad audio resource and 5 a network
        // failure. Any other code shows the generic internal-error text, because the default arm
        // sits first in the switch.
        switch (reason) {
            default:
                ToastHelper.showMessage(this, "播放器内部错误");
                break;
            case 5:
                ToastHelper.showNetworkErrorFor(this);
                break;
            case 2:
                ToastHelper.showMessage(this, "播放的音频资源有误");
                break;
            case 1:
                ToastHelper.showMessage(this, "当前已是最后一篇文章");
                break;
            case 0:
                ToastHelper.showMessage(this, "当前已是第一篇文章");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }
}
