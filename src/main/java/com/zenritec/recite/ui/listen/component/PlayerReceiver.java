/*
 * A broadcast receiver that passes player control intents, player state intents and screen on/off
 * intents to one Consumer callback. register creates the receiver, attaches the consumer,
 * registers it with the given context and returns it, so the caller can later hand the same object
 * to unregister. onReceive drops intents that have no action and catches any exception the
 * consumer throws.
 */
package com.zenritec.recite.ui.listen.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.functions.Consumer;

/** 音乐状态接受
 *
 */
public class PlayerReceiver extends BroadcastReceiver {
    public static final String actionPrevious = "com.wanmei.english.action.previous";
    public static final String actionPause = "com.wanmei.english.action.pause";
    public static final String actionResume = "com.wanmei.english.action.resume";
    public static final String actionNext = "com.wanmei.english.action.next";
    public static final String actionCancel = "com.wanmei.english.action.cancel";
    public static final String actionOn = "com.wanmei.english.action.on";
    public static final String actionCreate = "com.wanmei.english.action.create";

    public static final String actionStatePlay = "com.wanmei.english.action.state.play";
    public static final String actionStatePause = "com.wanmei.english.action.state.pause";

    public static final String extraIsOn = "is_on";
    public static final String extraCover = "cover";
    public static final String extraData = "data";

    /**
     * Set only by register; while it is null, onReceive does nothing.
     */
    private Consumer<Intent> listener;

    public static PlayerReceiver register(Context context, Consumer<Intent> listener) {
        PlayerReceiver receiver = new PlayerReceiver();
        receiver.listener = listener;
        IntentFilter filter = new IntentFilter();

        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");

        filter.addAction(actionPause);
        filter.addAction(actionResume);
        filter.addAction(actionPrevious);
        filter.addAction(actionNext);
        filter.addAction(actionCancel);
        filter.addAction(actionOn);
        filter.addAction(actionStatePlay);
        filter.addAction(actionStatePause);

        // The receiver stays registered until unregister is called with this same context and
        // receiver.
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    /**
     * Any exception from unregisterReceiver is ignored, so unregistering a receiver twice, or one
     * that was never registered, has no effect.
     */
    public static void unregister(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without an action never reach the listener.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        if (listener != null) {
            // Consumer.accept declares Exception, so this try is required; a failure is printed
            // and not rethrown.
            try {
                listener.accept(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
