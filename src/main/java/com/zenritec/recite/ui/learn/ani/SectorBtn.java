/*
 * Draws a round button split along the diagonal into an upper-left and a lower-right half-disc,
 * each with a white label, and animates their radii. onSizeChanged passes the view size to
 * computeRadii, which sets the full radius and two smaller rest values. Two ValueAnimators then
 * rewrite the shared leftRadius and rightRadius fields and invalidate, and onDraw paints from
 * those fields. pressLeft and pressRight set the active flags and then start the press animation;
 * expandLeft animates both sectors back to the rest radius.
 */
package com.zenritec.recite.ui.learn.ani;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 扇形按钮
 */
public class SectorBtn extends View {
    public Context context;
    public RectF arcBounds;
    public Paint paint;
    /**
     * Stays 0 until the first onSizeChanged, so every radius is 0 before then.
     */
    public int width, height;
    public int fullRadius;//完全展开的扇形
    public int leftRadius;//左扇形当前半径
    public int rightRadius;//右扇形当前半径

    public final int leftColor = Color.parseColor("#64E6C2");
    public final int rightColor = Color.parseColor("#34D290");
    public int rightTargetRadius;//按压后另一侧的半径
    public int leftTargetRadius;//常态下的半径
    public ValueAnimator leftAnimator;
    public ValueAnimator rightAnimator;

    /**
     * The rest radius is fullRadius * (1 - gapRatio) and the shrunk radius is fullRadius * (1 - 2
     * * gapRatio).
     */
    public float gapRatio = 0.05f;

    public boolean leftActive = false;
    public boolean rightActive = false;
    public String leftText = "";
    public String rightText = "";
    /**
     * Read only once, in init, so assigning it later does not change the paint's text size.
     */
    public int textSizeDp = 14;

    public SectorBtn(Context context) {
        this(context, null, -1);
    }

    public SectorBtn(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SectorBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(ScreenUtils2.dp2pxWithContext(this.context, textSizeDp));
        arcBounds = new RectF();
        initAnimators();
    }

    public final void initAnimators() {
        leftAnimator = ValueAnimator.ofFloat(0f, 1f);
        leftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    // Each frame interpolates from the radius the previous frame wrote, not from a
                    // fixed start, so most of the change happens early. At animatedValue 1 the
                    // result is exactly leftTargetRadius, and both sectors settle on that value.
                    leftRadius = (int) (leftRadius + (leftTargetRadius - leftRadius) * animatedValue);
                    rightRadius = (int) (rightRadius + (leftTargetRadius - rightRadius) * animatedValue);
                    invalidate();
                }
            }
        });
        leftAnimator.setDuration(300);
        rightAnimator = ValueAnimator.ofFloat(0f, 1f);
        rightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    // The flags are read on every frame. With neither flag set, a frame changes
                    // nothing and does not redraw.
                    if (leftActive) {
                        // The pressed sector grows to fullRadius and the other shrinks to
                        // rightTargetRadius, for example 100 and 90 in a 200-pixel square.
                        leftRadius = (int) (leftRadius + (fullRadius - leftRadius) * animatedValue);
                        rightRadius = (int) (rightRadius + (rightTargetRadius - rightRadius) * animatedValue);
                        invalidate();
                    } else if (rightActive) {
                        rightRadius = (int) (rightRadius + (fullRadius - rightRadius) * animatedValue);
                        leftRadius = (int) (leftRadius + (rightTargetRadius - leftRadius) * animatedValue);
                        invalidate();
                    }
                }
            }
        });
        rightAnimator.setDuration(300);
    }

    public final void computeRadii() {
        // Example: a 200x300 view gives fullRadius 100, leftTargetRadius 95 and rightTargetRadius
        // 90. Both current radii are reset to 95, so a resize drops any pressed look.
        fullRadius = Math.min(width, height) / 2;
        leftTargetRadius = (int) (fullRadius * (1 - gapRatio));
        rightTargetRadius = (int) (fullRadius * (1 - 2 * gapRatio));
        leftRadius = leftTargetRadius;
        rightRadius = leftTargetRadius;
    }

    /**
     * Animates both sectors from their current size back to the rest radius.
     */
    public void expandLeft() {
        leftAnimator.start();
    }

    /**
     * Starts rightAnimator as well; the flags set here decide which sector grows.
     */
    public void pressLeft() {
        leftActive = true;
        rightActive = false;
        rightAnimator.start();
    }

    public void pressRight() {
        leftActive = false;
        rightActive = true;
        rightAnimator.start();
    }


    /**
     * Only delegates to the superclass. The size used for drawing comes from onSizeChanged.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //移动原点为view中心点
        canvas.translate(width / 2, height / 2);
        // After the translate to the integer centre, each arc is laid out in a square around
        // (0,0).
        arcBounds.set(-leftRadius, -leftRadius, leftRadius, leftRadius);
        paint.setColor(leftColor);
        // Canvas angles run clockwise from the positive x axis, so the sweep from 135 to 315
        // passes left and top, giving the upper-left half.
        canvas.drawArc(arcBounds, 135, 180, true, paint);
        // The label sits at three quarters of the radius using integer division (radius 95 gives
        // 71), at 292 degrees. That point is above centre and slightly right, inside this sector,
        // and the default left-aligned text starts there.
        float leftX = (float) ((3 * leftRadius / 4) * Math.cos(292 * Math.PI / 180));
        float leftY = (float) ((3 * leftRadius / 4) * Math.sin(292 * Math.PI / 180));
        paint.setColor(Color.WHITE);
        canvas.drawText(leftText, leftX, leftY, paint);

        arcBounds.set(-rightRadius, -rightRadius, rightRadius, rightRadius);
        paint.setColor(rightColor);
        // Drawn after the left sector, so it paints over it wherever the two overlap.
        canvas.drawArc(arcBounds, 315, 180, true, paint);
        // At 337 degrees the label sits right of centre and slightly up, inside the sector that
        // runs from 315 through 0 to 135.
        float rightX = (float) ((3 * rightRadius / 4) * Math.cos(337 * Math.PI / 180));
        float rightY = (float) ((3 * rightRadius / 4) * Math.sin(337 * Math.PI / 180));
        paint.setColor(Color.WHITE);
        canvas.drawText(rightText, rightX, rightY, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Nothing is animated here; the next draw simply uses the reset radii.
        computeRadii();
    }

    public void setLeftText(String text) {
        this.leftText = text;
        invalidate();
    }

    public void setRightText(String text) {
        this.rightText = text;
        invalidate();
    }
}
