/*
 * Relays screen on/off and player control broadcasts to a single Consumer callback. register
 * builds a receiver, stores the callback, subscribes it to the listed actions on the given context
 * and returns it so the caller can later pass it to unregister. PlayerNotifier uses the previous,
 * pause, resume, next and cancel actions as the broadcasts fired by its notification buttons.
 */
package app.player2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.functions.Consumer;

/**
 * 播放收听相关通知接收
 */
public class PlayerReceiver extends BroadcastReceiver {
    public static final String EXTRA_IS_ON = "is_on";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_COVER = "cover";

    public static final String ACTION_PREVIOUS = "com.wanmei.english.action.previous";
    public static final String ACTION_PAUSE = "com.wanmei.english.action.pause";
    public static final String ACTION_RESUME = "com.wanmei.english.action.resume";
    public static final String ACTION_NEXT = "com.wanmei.english.action.next";
    public static final String ACTION_CANCEL = "com.wanmei.english.action.cancel";
    public static final String ACTION_ON = "com.wanmei.english.action.on";
    public static final String ACTION_CREATE= "com.wanmei.english.action.create";
    public static final String ACTION_STATE_PAUSE = "com.wanmei.english.action.state.pause";
    public static final String ACTION_STATE_PLAY = "com.wanmei.english.action.state.play";

    /**
     * register sets this callback. While it is null, onReceive drops every intent.
     */
    public Consumer<Intent> callback;

    /**
     * Only the actions added to this filter reach the callback; ACTION_CREATE and the EXTRA_ keys
     * are not used here.
     */
    public static PlayerReceiver register(Context context, Consumer<Intent> consumer) {
        PlayerReceiver receiver = new PlayerReceiver();
        receiver.callback = consumer;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(ACTION_PAUSE);
        filter.addAction(ACTION_RESUME);
        filter.addAction(ACTION_PREVIOUS);
        filter.addAction(ACTION_NEXT);
        filter.addAction(ACTION_CANCEL);
        filter.addAction(ACTION_ON);
        filter.addAction(ACTION_STATE_PLAY);
        filter.addAction(ACTION_STATE_PAUSE);

        context.registerReceiver(receiver, filter);

        return receiver;
    }

    /**
     * Exceptions are swallowed, so unregistering a receiver that is not currently registered
     * simply does nothing.
     */
    public static void unregister(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception ignored) {

        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without an action are dropped before the callback sees them.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        if (callback != null) {
            // An exception from the callback is printed and discarded, so it never escapes
            // onReceive.
            try {
                callback.accept(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
