/*
 * Draws a row of rounded vertical bars, centred vertically, whose heights animate toward random
 * targets each time startWave is called. readAttributes reads colour, bar count and duration, then
 * builds the paint, the three height lists and the animator, so it runs before any drawing.
 * startWave picks new targets scaled by a weight and keeps the previous targets as start heights.
 * The animator's update listener blends between the two into currentHeights and invalidates, and
 * onDraw paints currentHeights. reset drops every bar to the minimum height without animating.
 */
package com.zenritec.recite.ui.video.speechgame.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.DeepCopyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class SoundEffectView extends View {

    public int waveColor;
    public Paint paint;

    public int defaultColor = Color.parseColor("#625EF8");
    public int barCount;  //音频条个数
    public int defaultDuration = 200;
    public int minBarHeight = ScreenUtils2.dp2px(3.0F);
    public int barWidth = ScreenUtils2.dp2px(2.0F);
    public List<Integer> targetHeights = new ArrayList<>();
    public List<Integer> currentHeights = new ArrayList<>();
    public List<Integer> startHeights = new ArrayList<>();

    public int viewHeight;

    public ValueAnimator animator;
    public long animDuration = 200L;

    public static final int WEIGHT_DEFAULT = 0;
    public static final int WEIGHT_SMALL = 1;
    public static final int WEIGHT_MEDIUM = 2;
    public static final int WEIGHT_LARGE = 3;


    /**
     * Linear blend per bar: start 6, target 30 and fraction 0.5 give 6 + 24 * 0.5 = 18. Each list
     * must hold at least barCount entries.
     */
    private void updateBars(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        for (int i = 0; i < barCount; i++) {
            int currentStartHeight = startHeights.get(i);
            int targetHeight = targetHeights.get(i);
            int currentHeight = (int) ((targetHeight - currentStartHeight) * fraction + currentStartHeight);
            currentHeights.set(i, currentHeight);
        }
        invalidate();
    }

    public SoundEffectView(Context context) {
        this(context, null);
    }

    public SoundEffectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SoundEffectView);
        if (null == a) {
            return;
        }
        try {
            waveColor = a.getColor(R.styleable.SoundEffectView_waveColor, defaultColor);
            // Six bars unless the layout sets barCount; the lists and the gap arithmetic in onDraw
            // all depend on this value.
            barCount = a.getInt(R.styleable.SoundEffectView_barCount, 6);
            animDuration = a.getInt(R.styleable.SoundEffectView_animDuration, defaultDuration);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }

        paint = new Paint();
        paint.setColor(waveColor);
        paint.setAntiAlias(true);

        // Order matters: resetHeights needs barCount, and initAnimator reads animDuration, both
        // set just above.
        resetHeights();
        initAnimator();
    }

    public void startWave(int weight) {
        viewHeight = getHeight();
        // Starts from the previous targets rather than currentHeights, so each new wave begins
        // where the last one was headed.
        startHeights = DeepCopyUtils.deepCopy(targetHeights);
        Random random = new Random();
        int maxHeight;
        switch (weight) {
            case WEIGHT_DEFAULT:
                // Default weight is a tenth of the view height but at least twice minBarHeight; a
                // 100px view with a 9px minimum gives max(10, 18) = 18.
                maxHeight = Math.max((int) (viewHeight / 10.0F), minBarHeight * 2);
                break;
            case WEIGHT_SMALL:
                maxHeight = viewHeight / 3;
                break;
            case WEIGHT_LARGE:
                maxHeight = viewHeight;
                break;
            case WEIGHT_MEDIUM:
            default:
                maxHeight = viewHeight * 2 / 3;
                break;
        }
        // nextInt(barCount) + 1 yields 1..barCount, so with 6 bars and maxHeight 120 a draw of 2
        // gives 3 / 6 * 120 = 60, floored at minBarHeight.
        for (int i = 0; i < barCount; i++) {
            // 高度为最大高度的(1/barCount, barCount/barCount) 随机高度
            int height = Math.max((int) ((random.nextInt(barCount) + 1) / (float) barCount * maxHeight), minBarHeight);
            targetHeights.set(i, height);
        }
        if (animator != null) {
            // Restarting the animator replays the fraction from 0 toward the new targets.
            animator.start();
        }
    }



    public final void initAnimator() {
        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addUpdateListener(this::updateBars);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(animDuration);
    }


    /**
     * Fills every list with barCount entries of minBarHeight, the size that updateBars and onDraw
     * index up to.
     */
    public final void resetHeights() {
        startHeights.clear();
        for (int i = 0; i < barCount; i++) {
            startHeights.add(minBarHeight);
        }
        currentHeights = DeepCopyUtils.deepCopy(startHeights);
        this.targetHeights = DeepCopyUtils.deepCopy(startHeights);
    }


    public void reset() {
        resetHeights();
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        viewHeight = getHeight();
        // Leftover width is split into barCount - 1 equal gaps; a 100px view with six 6px bars
        // gives (100 - 36) / 5 = 12.
        int xOffSet = (width - barWidth * barCount) / (barCount - 1);
        int leftX = 0;
        for (int i = 0; i < barCount; i++) {
            if (i != 0) {
                leftX = leftX + xOffSet;
            }
            int currentHeight = currentHeights.get(i);
            // Centres each bar vertically so it grows up and down equally.
            int topY = (viewHeight - currentHeight) / 2;
            RectF rectF = new RectF(leftX, topY, leftX + barWidth, topY + currentHeight);
            canvas.drawRoundRect(rectF, ScreenUtils2.dp2px(3.0F), ScreenUtils2.dp2px(3.0F), paint);
            leftX = leftX + barWidth;
        }
    }

    /**
     * Only the paint changes; the waveColor field keeps the value read from attributes.
     */
    public void setWaveColor(int color) {
        paint.setColor(color);
    }
}
