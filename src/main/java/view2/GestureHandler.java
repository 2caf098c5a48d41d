/*
 * A gesture listener that acts as a view's touch listener and feeds every touch event to a
 * GestureDetector. The detector calls back into onSingleTapConfirmed and onDoubleTap, which
 * forward to the stored listeners. attach wires the listeners, makes the view clickable and
 * registers the handler with a gesture container held by an activity-scoped SimpleCardViewModel.
 * Anything holding that container can later switch off double taps by calling setStopDoubleTap.
 */
package view2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.utils.ReciteSettings;

public class GestureHandler extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener{

    public GestureDetector gestureDetector;
    public boolean stopDoubleTap = false;
    public DoubleClickListener doubleClickListener;
    public SingleTapListener singleTapListener;

    public Context context;
    public View view;


    /**
     * The view's context must be a FragmentActivity, or the cast throws. All handlers attached in
     * one activity share that activity's ViewModel.
     */
    public static GestureHandler attach(final View view,
                                        SingleTapListener singleTapListener,
                                        DoubleClickListener doubleClickListener) {
        GestureHandler handler = new GestureHandler(view);
        handler.singleTapListener = singleTapListener;
        handler.doubleClickListener = doubleClickListener;

        view.setFocusable(true);
        // onDown keeps the default false, so onTouch can return false for ACTION_DOWN. A clickable
        // view still consumes the down in its own onTouchEvent, so the later move and up events
        // keep arriving.
        view.setClickable(true);
        view.setOnTouchListener(handler);

        //创建手势disposable并存储
        SimpleCardViewModel cardViewModel = ViewModelProviders.of(
                ((FragmentActivity) view.getContext()))
                .get(SimpleCardViewModel.class);
        // The handler is registered only when the ViewModel already holds a container; otherwise
        // it is not tracked.
        if (cardViewModel.getGestureDisposable() != null) {
            cardViewModel.getGestureDisposable().add(handler);
        }

        return handler;
    }

    public GestureHandler(View view) {
        context = view.getContext();
        this.view = view;
        // SimpleOnGestureListener also implements the double-tap interface, so passing this makes
        // the detector call onDoubleTap and onSingleTapConfirmed too.
        gestureDetector = new GestureDetector(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning the detector's result lets the view's own touch handling run whenever the
        // detector does not consume the event.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return super.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        super.onShowPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // A stopped handler still returns true, so the double tap is consumed with no listener
        // call.
        if (stopDoubleTap) {
            return true;
        }

        if (doubleClickListener != null) {
            //获取点击点
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            int[] points = new int[]{x, y};
            // The listener is notified only while this setting is on; otherwise the double tap is
            // consumed silently.
            if (ReciteSettings.getInstance().isDoubleTopGuide()){
                doubleClickListener.onDoubleClick(points);
            }
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return super.onDoubleTapEvent(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The detector calls this only after the double-tap timeout passes with no second tap, so
        // single taps arrive with a delay.
        if (singleTapListener != null) {
            singleTapListener.onSingleTap(view);
        }
        return true;
    }

    public GestureHandler getCustomGestureListener() {
        return customGestureListener;
    }

    public boolean isStopDoubleTap() {
        return stopDoubleTap;
    }

    public void setCustomGestureListener(GestureHandler customGestureListener) {
        this.customGestureListener = customGestureListener;
    }

    public void setDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    public void setSingleTapListener(SingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    public void setStopDoubleTap(boolean stopDoubleTap) {
        this.stopDoubleTap = stopDoubleTap;
    }

    /**
     * Stored and returned by its accessors only; touch handling never reads it.
     */
    public GestureHandler customGestureListener;
}
