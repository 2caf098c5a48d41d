/*
 * Draws a solid rectangle in a fixed color across the view. startAnimation reveals it by growing
 * its width from 0 to the full view width over 200 ms. onAnimationUpdate stores each value and
 * invalidates, and onDraw uses that width only while the animator runs; otherwise it draws the
 * full width.
 */
package com.zenritec.recite.ui.brushword.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;

public class BrushLineView extends View implements ValueAnimator.AnimatorUpdateListener {
    public Paint paint;
    public ValueAnimator animator = null;
    public int animatedWidth;

    public void startAnimation(){
        // A running animator is first ended, which jumps it to its final value, and then unhooked
        // so it no longer repaints; animatedWidth is reset for the new run.
        if( animator != null && animator.isRunning()){
            animator.end();
            animator.removeUpdateListener(this);
        }
        animatedWidth = 0;
        this.setVisibility(VISIBLE);
        // The end width is fixed at the current width; before layout that is 0, and the run
        // reveals nothing.
        animator = ValueAnimator.ofInt(0,this.getWidth());
        animator.setDuration(200);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if(animation == null || animation.getAnimatedValue() == null){
            return;
        }
        animatedWidth = (int) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running reveal when the view leaves the window, so the animator no longer
        // invalidates a detached view.
        if( animator != null && animator.isRunning()){
            animator.end();
            animator.cancel();
        }
    }

    public BrushLineView(Context context) {
        this(context,null);
    }

    public BrushLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrushLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.color_fa645f));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if( animator != null && animator.isRunning()){
            canvas.drawRect(0,0,animatedWidth,this.getHeight(),paint);
        }else{
            canvas.drawRect(0,0,this.getWidth(),this.getHeight(),paint);
        }

    }
}
