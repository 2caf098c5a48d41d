/*
 * Reports keyboard height changes for an activity by checking, on each global layout pass, the
 * visible display frame's height against a tracked full height. Listeners fire only when the
 * visible height changes. startListening attaches the layout listener and stopListening detaches
 * it.
 */
package com.torlalin.enviornment.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

public class KeyboardHeightProvider {
    public Activity activity;
    public boolean initialized = false;
    /**
     * Starts at the screen height on the first layout and is then adjusted to match what the
     * window shows.
     */
    public double fullHeight;
    public double previousHeight;
    public KeyboardListener listener;

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            final int height = rect.height();
            int top = ScreenUtils2.getWindowTopInset(activity);
            // Set on the first layout, or again by a caller through setInitialized.
            if(!initialized) {
                fullHeight = ScreenUtils.getScreenHeight(activity);
                initialized = true;
            }
            // A visible height within ScreenUtils2.dp2px(100) of fullHeight counts as no keyboard,
            // and fullHeight adopts that height.
            if(fullHeight - height < ScreenUtils2.dp2px(100.0F)) {
                fullHeight = height;
            }
            if(fullHeight < rect.bottom) {
                fullHeight = rect.bottom;
            }
            // Closed means the visible height equals fullHeight minus the top inset. Any other new
            // height is reported with fullHeight and the inset so the caller can derive the
            // keyboard height.
            if((height == fullHeight - top) && previousHeight != height) {
                if(listener != null) listener.onKeyboardClosed();
            } else if(previousHeight != height) {
                if(listener != null) listener.onKeyboardChanged(fullHeight, height, top);
            }
            previousHeight = height;
        }
    };

    public KeyboardHeightProvider(Activity activity) {
        this.activity = activity;
    }

    public void startListening(KeyboardListener listener) {
        this.listener = listener;
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Detaches the listener from the decor view's observer and drops the reference to it.
     */
    public void stopListening() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        this.listener = null;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setFullHeight(int fullHeight) {
        this.fullHeight = fullHeight;
    }

    public interface KeyboardListener {
        void onKeyboardChanged(double fullHeight, int currentHeight, int topBar);
        void onKeyboardClosed();
    }
}
