/*
 * Holds an optional RectF given through Clippable and clips the canvas to it in onDraw before
 * LinearLayout's own drawing. setClipRect and clearClip only store or drop the rect and
 * invalidate. onDraw records whether it has saved canvas state, so that a later draw with no rect
 * can restore to that save count.
 */
package com.zenritec.recite.widget.cliplayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ui.clip.Clippable;

/**
 * LinearLayout that clips the canvas to the rect set through Clippable before its own onDraw.
 * With no rect it draws without a clip.
 */
public class ClippingLinearLayout extends LinearLayout implements Clippable {

    private static final String TAG = ClippingLinearLayout.class.getSimpleName();

    private boolean clipSaved = false;
    private int savedLayer = -1;
    private RectF clipRect;

    public ClippingLinearLayout(Context context) {
        super(context);
    }

    @Override
    public void setClipRect(RectF clip) {
        // LL 默认 willNotDraw 常量 可能导致裁剪区域失效 此处主动关闭优化
        this.clipRect = clip;
        setWillNotDraw(false);
        // Forces a redraw so that the next onDraw picks up the new rect.
        invalidate();
    }

    @Override
    public void clearClip() {
        this.clipRect = null;
        // With the rect gone, the next onDraw takes the restore branch if a save was recorded
        // earlier.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (clipRect != null) {
            if (!clipSaved) {
                // The save happens only once while a rect is set; savedLayer keeps the count it
                // returned for the later restore.
                savedLayer = canvas.save();
                clipSaved = true;
            }
            // The clip is applied on every draw that has a rect, including draws after the first
            // save.
            canvas.clipRect(clipRect);
        } else if (clipSaved) {
            int currentCount = canvas.getSaveCount();
            // 检查 savedLayer是否有效
            if (savedLayer > 0 && savedLayer <= currentCount) {
                canvas.restoreToCount(savedLayer);
            }
            clipSaved = false;
            // Resetting to -1 makes the validity check fail until a new save is recorded.
            savedLayer = -1;
        }
        // Runs last in every branch, so the layout's own onDraw output is limited to the clip when
        // one was applied.
        super.onDraw(canvas);
    }

    public ClippingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClippingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClippingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
