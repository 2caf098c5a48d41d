/*
 * Relative layout that implements Clippable by clipping its own drawing to a rectangle.
 * setClipRect stores the rectangle and turns drawing on, clearClip drops it, and both invalidate.
 * onDraw saves the canvas on the first clipped pass and restores to that saved count on the first
 * pass after clearing.
 */
package com.zenritec.recite.widget.cliplayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ui.clip.Clippable;

public class ClippingRelativeLayout extends RelativeLayout  implements Clippable{

    public static final String TAG = "ClippingRelativeLayout";
    public   RectF clipRect;
    public boolean clipApplied = false;
    /**
     * Holds the value returned by canvas.save(), or -1 when nothing has been saved.
     */
    public int savedSaveCount = -1;

    public ClippingRelativeLayout(Context context) {
        super(context);
    }

    public ClippingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClippingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClippingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setClipRect(RectF rect) {
        clipRect = rect;

        // Layouts skip onDraw by default, so without this call the clip would never be applied.
        setWillNotDraw(false);
        invalidate();
    }

    @Override
    public void clearClip() {
        clipRect = null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 首次裁剪前保存画布状态，清除裁剪时恢复
        if (null != clipRect) {
            if (!clipApplied) {
                savedSaveCount = canvas.save();
                clipApplied = true;
            }
            canvas.clipRect(clipRect);
        } else if (clipApplied) {
            int count = canvas.getSaveCount();
            // Restores only a count that is positive and no deeper than the canvas now holds,
            // which skips the -1 sentinel. The flag and count are reset either way.
            if (savedSaveCount > 0 && savedSaveCount <= count) {
                canvas.restoreToCount(savedSaveCount);
            }
            clipApplied = false;
            savedSaveCount = -1;
        }


        super.onDraw(canvas);
    }
}
