/*
 * Turns a view's touch stream into click and long-press callbacks. ACTION_DOWN posts a delayed
 * message through a WeakHandler that fires the long press after 400 ms. Moving past touch slop or
 * ACTION_CANCEL clears active and removes that message. ACTION_UP removes it and fires the click
 * only if the gesture is still active and no callback has fired yet. Flags are reset on every
 * down. The touch listener returns false, so the view's own touch handling still receives each
 * event.
 */
package com.zenritec.recite.widget;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.weakhandler.WeakHandler;
import com.torlalin.enviornment.utils.LogUtil;

/**
 * Component to help detect click/longclick
 */
public class TouchClickDetector {
    public static final int MSG_LONG_PRESS = 0;

    public WeakHandler<TouchClickDetector> handler;
    public View view;
    public float touchSlop;

    /**
     * True from a down until a move past slop, a cancel or an up. Both callbacks require it.
     */
    public boolean active = true;
    public float downX;
    public float downY;

    public final long longPressDelay = 400;

    public ClickCallback clickListener;
    public LongPressCallback longPressListener;

    /**
     * Setting clickFired before calling the listener keeps the following ACTION_UP from also
     * firing a click.
     */
    public final void dispatchLongPress() {
        if (longPressListener != null && active) {
            clickFired = true;
            longPressListener.onLongPress();
        }
    }

    /**
     * Records whether a callback has fired during the current gesture. Cleared at each
     * ACTION_DOWN.
     */
    public boolean clickFired = false;
    /**
     * Read only at ACTION_DOWN, so changing it mid-gesture does not cancel a long press that is
     * already scheduled.
     */
    public boolean longPressEnabled = true;

    public TouchClickDetector(View view) {
        this.view = view;
        setupListeners();
    }

    public final void setupListeners() {
        // With a null view, nothing is attached and handler stays null.
        if (view == null) {
            return;
        }
        handler = new WeakHandler<>(this);
        handler.setCallback(new WeakHandler.MessageCallback() {
            @Override
            public void onMessage(Message msg) {
                if (msg.what == MSG_LONG_PRESS) {
                    dispatchLongPress();
                }
            }
        });
        touchSlop = ViewConfiguration.getTouchSlop();
        // A clickable view consumes ACTION_DOWN in its own onTouchEvent, so it keeps receiving the
        // MOVE and UP events this listener relies on, even though onTouch returns false.
        view.setClickable(true);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.error("onTouch ACTION_DOWN");
                        active = true;
                        clickFired = false;
                        downX = x;
                        downY = y;
                        if (longPressEnabled) {
                            handler.sendEmptyMessageDelayed(MSG_LONG_PRESS, longPressDelay);
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        LogUtil.error("onTouch ACTION_CANCEL");
                        handler.removeMessages(MSG_LONG_PRESS);
                        active = false;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        LogUtil.error("onTouch ACTION_MOVE");
                        // With a slop of 8 and a down at (10,10), a move to (15,20) gives
                        // max(5,10) = 10, which is greater than 8, so the gesture cancels.
                        float deltaX = x - downX;
                        float deltaY = y - downY;
                        // Cancels when either axis exceeds slop, measured from the first down.
                        float max = Math.max(Math.abs(deltaX), Math.abs(deltaY));
                        if (max > touchSlop) {
                            active = false;
                            handler.removeMessages(MSG_LONG_PRESS);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        LogUtil.error("onTouch ACTION_UP");
                        handler.removeMessages(MSG_LONG_PRESS);
                        // An earlier long press or a move past slop suppresses the click.
                        if (clickListener != null && !clickFired && active) {
                            clickFired = true;
                            clickListener.onClick();
                        }
                        // Clearing active after the up keeps a long-press message that is already
                        // queued from firing for a finished gesture.
                        active = false;
                        break;
                }
                return false;
            }
        });

    }

    public void setClickListener(ClickCallback clicker) {
        clickListener = clicker;
    }


    public void setLongPressListener(LongPressCallback longPress) {
        longPressListener = longPress;
    }


    public void setLongPressEnabled(boolean longPressEnable) {
        longPressEnabled = longPressEnable;
    }
    public interface ClickCallback {
        void onClick();
    }

    public interface LongPressCallback {
        void onLongPress();
    }

}
