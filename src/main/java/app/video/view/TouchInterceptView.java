/*
 * Abstract player view that adds an intercept contract on top of CallbackLayout: subclasses report
 * and reset their intercepting state and react to position changes, while the listener set here is
 * only stored for them to notify.
 */
package app.video.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zenritec.recite.widget.video.callback.InterceptStateListener;

public abstract class TouchInterceptView extends CallbackLayout {

    /**
     * Null until setInterceptStateListener is called.
     */
    public InterceptStateListener interceptStateListener;

    public abstract boolean isIntercepting();

    public abstract void resetIntercept();

    public abstract void onInterceptChanged(int position);

    public void setInterceptStateListener(InterceptStateListener listener) {
        interceptStateListener = listener;
    }

    public TouchInterceptView(Context context) {
        super(context);
    }

    public TouchInterceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
