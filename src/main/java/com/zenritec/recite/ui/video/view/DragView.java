/*
 * A fixed-width view that shows its icon as a background stretched to its full size, with a height
 * equal to the parent's offered height minus a bottom inset. Callers test touches with
 * isInsideHitArea, which widens the bounds by a dp margin, and keep drag distance and pressed
 * state in plain fields.
 */
package com.zenritec.recite.ui.video.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 扩大寻点手势容易
 */
public class DragView extends View {

    private static final int HIT_SLOP_DP = 15; // 视觉触摸区域的扩展范围，单位为 dp

    private int width;

    private int bottomInset;

    private Drawable icon;

    /**
     * Margin added to each side of the hit rectangle; 15 dp becomes 30 px at a density of 2.
     */
    private final int hitSlopPx;
    private boolean pressed;

    private int dragDistance;

    public DragView(@NonNull Context context, int width, int bottomInset, Drawable icon) {
        super(context);
        this.width = width;
        this.icon = icon;
        this.bottomInset = bottomInset;

        // 将 HIT_SLOP_DP 转换为像素
        hitSlopPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, HIT_SLOP_DP,
                context.getResources().getDisplayMetrics());


        setBackground(icon);
    }


    public int getDragDistance() {
        return dragDistance;
    }

    /**
     * x and y are in the parent's coordinates, as getHitRect is; with 30 px slop, a view at left
     * 10 and width 40 accepts x from -20 up to, but not including, 80.
     */
    public boolean isInsideHitArea(int x, int y) {
        Rect hitRect = new Rect();
        getHitRect(hitRect);
        hitRect.left -= hitSlopPx;
        hitRect.right += hitSlopPx;
        hitRect.top -= hitSlopPx;
        hitRect.bottom += hitSlopPx;
        return hitRect.contains(x, y);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        setBackground(icon);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDragDistance(int dragDistance) {
        this.dragDistance = dragDistance;
    }

    @Override
    public boolean isPressed() {
        return pressed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes are forced to EXACTLY; for example, an offered height of 600 with an inset of
        // 48 gives 552.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec)-bottomInset, MeasureSpec.EXACTLY));

        icon.setBounds(0, 0, width, getMeasuredHeight());

    }

    /**
     * Keeps the flag in its own field without calling the base implementation, so isPressed
     * returns only what was set here.
     */
    @Override
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
