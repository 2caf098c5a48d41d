/*
 * A FrameLayout that stores a single-tap listener, a double-click listener and a GestureHandler,
 * and forwards the stop-double-tap flag to that handler. The constructors call init, and both init
 * and setActivity have empty bodies.
 */
package view2;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * 单击双击手势识别
 */
public class CustomGestureView extends FrameLayout {

    public SingleTapListener singleTapListener;

    public static final String TAG = "CustomGestureView";
    public DoubleClickListener doubleClickListener;
    public CustomGestureView(Context context) {
        super(context);
        init();
    }

    public CustomGestureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setActivity(Activity activity) {
    }

    public GestureHandler gestureHandler;

    public final void init() {
    }

    public void setDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    public void setSingleTapListener(SingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    /**
     * A local copy of the flag; GestureHandler's own flag is what touch handling reads.
     */
    public boolean stopDoubleTap = false;

    public void setStopDoubleTap(boolean stopDoubleTap) {
        this.stopDoubleTap = stopDoubleTap;
        // gestureHandler must be assigned before this call, because it is dereferenced without a
        // null check.
        gestureHandler.setStopDoubleTap(stopDoubleTap);
    }
}
