/*
 * A LinearLayout that clips its drawing to a rectangle set from outside, driven by the clip
 * animations. The canvas state is saved on the first clipped draw and restored on the first draw
 * after clearClip.
 */
package ui.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ClipLinearLayout extends LinearLayout implements Clippable {
    @SuppressWarnings("unused")
    public static final String TAG = ClipLinearLayout.class.getSimpleName();

    public RectF 		clipRect;

    /**
     * clipping records whether a save is open on the canvas; savedClipState holds the count
     * returned by save, or -1 when there is none.
     */
    public boolean		clipping = false;
    public int 		savedClipState = -1;

    public ClipLinearLayout(Context context) {
        super(context);
    }

    public ClipLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unused")
    public ClipLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    public void clearClip() {
        clipRect = null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.clipRect != null) {
            if(!clipping) {
                savedClipState = canvas.save();
                clipping = true;
            }

            canvas.clipRect(clipRect);
        } else if (clipping) {
            int count = canvas.getSaveCount();
            // save returns at least 1, so a positive count that is not above the current depth is
            // a save that can still be restored.
            if (savedClipState > 0 && savedClipState <= count) {
                canvas.restoreToCount(savedClipState);
            }

            clipping = false;
            savedClipState = -1;
        }

        super.onDraw(canvas);
    }

    public void setClipRect(RectF rect) {
        this.clipRect = rect;
        // ViewGroups skip onDraw by default; turning that off is what lets onDraw apply the clip.
        this.setWillNotDraw(false);
        invalidate();
    }

}
