/*
 * A draggable handle for a range slider. It draws its drawable as the background and measures
 * itself to a fixed dragWidth and to the offered height minus lineOutHead. It accepts touches
 * within an enlarged area around itself. The owner records which tick the handle sits on through
 * setTickIndex and tracks pressing through the handle's own flag.
 */
package rangeslider;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;


public class RangeHandleView extends View {

    public Drawable dragDrawable;
    public static final int HIT_SLOP_DP = 15;
    public final int hitSlop;
    public int dragWidth;
    public int rangeIndex;
    public boolean pressed;
    public int lineOutHead;
    public RangeHandleView(@NonNull Context context,int dragWidth,int lineOutHead,Drawable drawable) {
        super(context);
        this.dragWidth = dragWidth;
        this.dragDrawable = drawable;
        this.lineOutHead = lineOutHead;
        // 15 dp converted to pixels for the current density, e.g. 45 px at density 3.
        hitSlop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HIT_SLOP_DP, context.getResources().getDisplayMetrics());
        setBackground(dragDrawable);
    }



    // 触摸区域向四周扩大 hitSlop
    public boolean hitTest(int x, int y) {
        // getHitRect gives the bounds in the parent's coordinates, so x and y must be in the
        // parent's space too.
        Rect hitRect = new Rect();
        getHitRect(hitRect);
        hitRect.left -= hitSlop;
        hitRect.right += hitSlop;
        hitRect.top -= hitSlop;
        hitRect.bottom += hitSlop;
        return hitRect.contains(x, y);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes are forced EXACTLY, e.g. an offered height of 120 with lineOutHead 20 gives
        // 100 px; the drawable bounds then follow the measured size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(dragWidth,MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - lineOutHead, MeasureSpec.EXACTLY));
        dragDrawable.setBounds(0, 0, dragWidth, getMeasuredHeight());
    }

    public void setDragDrawable(Drawable dragDrawable) {
        this.dragDrawable = dragDrawable;
        setBackground(dragDrawable);
    }

    public int getRangeIndex() {
        return rangeIndex;
    }

    @Override
    public boolean isPressed() {
        return pressed;
    }

    /**
     * Only stores the width; it is applied at the next measure pass.
     */
    public void setDragWidth(int dragWidth) {
        this.dragWidth = dragWidth;
    }

    /**
     * Only stores the flag; View's own pressed state and drawable state are not changed by it.
     */
    @Override
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setTickIndex(int tickIndex) {
        this.rangeIndex = tickIndex;
    }
}
