/*
 * Zoom is applied only at draw time: onDraw scales the canvas around the last pinch focus before
 * the drawee draws, so layout and the drawee hierarchy are left as they are. The detector built in
 * init sends pinch steps to onScale, which clamps the running scale, stores the focus and redraws.
 * onTouchEvent passes each event to the detector first, then keeps the gesture while zoomed.
 */
package com.zenritec.recite.widget.img.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.zenritec.recite.widget.img.VDraweeView;

import zoom.OnScaleChangeListener;

/**
 * Drawee view the user can pinch to zoom (scale 1 to 3 around the pinch focus). Each scale step
 * is reported to the OnScaleChangeListener. setImageSize keeps the decoded image size; setScale(1)
 * resets the zoom (VDraweeView does so before its exit animation).
 */
public class PhotoDraweeView extends VDraweeView {
    public static final float MIN_SCALE = 1.0f;
    public static final float MAX_SCALE = 3.0f;
    /**
     * Running total zoom, never outside MIN_SCALE..MAX_SCALE, because onScale and setScale both
     * clamp it.
     */
    public float scale = MIN_SCALE;
    /**
     * Pivot of the canvas scale in view coordinates; only a pinch updates it, so setScale keeps
     * the last pinch focus.
     */
    public float focusX;
    public float focusY;
    public int imageWidth;
    public int imageHeight;
    public OnScaleChangeListener onScaleChangeListener;
    public ScaleGestureDetector scaleDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this after super, so scaleDetector exists before the first touch
     * arrives.
     */
    private void init() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: scale 2.5 and a raw factor of 1.5 give 3.75, clamped to 3; factor below
                // becomes 3 / 2.5 = 1.2, so the listener gets the change actually applied.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = newScale / scale;
                scale = newScale;
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                invalidate();
                if (onScaleChangeListener != null) {
                    onScaleChangeListener.onScaleChange(factor, focusX, focusY);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees the event first so isInProgress below already reflects it.
        scaleDetector.onTouchEvent(event);
        // While zoomed or pinching, the parent must not take the gesture.
        if (scale > MIN_SCALE || scaleDetector.isInProgress()) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Consumed here, so the drawee's own click handling is skipped while zoomed or
            // pinching.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring to this count keeps the zoom from applying to anything drawn later
        // on the same canvas.
        int count = canvas.save();
        canvas.scale(scale, scale, focusX, focusY);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        // Example: setScale(0.5) stores 1 and setScale(5) stores 3.
        this.scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        invalidate();
    }

    public void setImageSize(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        // A new image size always starts unzoomed.
        setScale(MIN_SCALE);
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.onScaleChangeListener = listener;
    }
}
