/*
 * Draws a rounded bar that repeatedly grows from zero to the last progress set, changing colors
 * each cycle. setProgress cancels any running set, builds an infinitely restarting 3-second
 * ValueAnimator from 0 to the target and starts it. Each update writes the animated value into
 * progress and redraws. When the value drops back to 0, the progress color becomes the track
 * color, a new random progress color is taken from the palette and colorChangeCallback is told.
 * ExpoInterpolator is a standalone easing curve.
 */
package com.zenritec.recite.widget.progressbar;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import callback.ValueCallback2;
import com.torlalin.enviornment.utils.DensityUtils;

import java.util.Random;

public class LxyProgressBar extends View {

    /**
     * Denominator for the drawn width; progress uses the same units.
     */
    private int maxProgress = 100;
    private String[] palette = new String[]{"#ffff00", "#ffccff", "#cc9900", "#cc66cc", "#990033", "#3399cc", "#009933", "#996633",
            "#ffc1c1", "#cd2626", "#00FA9A", "#00CD00", "#00868B", "#0000EE"};
    Random random = new Random();
    private Paint trackPaint;//轨道画笔
    private Paint progressPaint;//进度画笔
    private RectF trackRect = new RectF();
    private RectF progressRect = new RectF();
    /**
     * Set to the target by setProgress, then overwritten by each animator update, so during
     * animation it holds the current animated value.
     */
    private int progress;//当前进度
    private int viewHeight;
    private int viewWidth;
    private int cornerRadius; //圆角
    private String currentColor;
    private AnimatorSet animatorSet;
    public ValueCallback2 colorChangeCallback;

    public LxyProgressBar(Context context) {
        this(context, null);
    }

    public LxyProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LxyProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        // Because progress now holds the target, an animated value of 0 differs from it and picks
        // new colors, unless the target is itself 0.
        this.progress = progress;
        cancelAnimation();
        createProgressAnimator(progress, 3 * 1000);
        startAnimatorSet();
    }

    public void setColorChangeCallback(ValueCallback2 colorChangeCallback) {
        this.colorChangeCallback = colorChangeCallback;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    private void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    private void initPaints(Context context) {
        cornerRadius = DensityUtils.dp2px(context, 4);
        //初始化轨道画笔（空白轨道）
        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setAntiAlias(true);
        // Track and progress colors are drawn independently and can coincide.
        currentColor = palette[random.nextInt(palette.length)];
        trackPaint.setColor(Color.parseColor(currentColor));
        //初始化进度画笔
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
        currentColor = palette[random.nextInt(palette.length)];
        progressPaint.setColor(Color.parseColor(currentColor));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //轨道矩形
        trackRect.set(0, 0, viewWidth, viewHeight);//矩形调整至左上角原点（0，0）
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);
        //进度矩形
        progressRect.set(0, 0, (int) ((progress * 1.0f / maxProgress) * viewWidth), viewHeight);
        // Filled width is progress/maxProgress of the view width; e.g. 45 of 100 on a 300px view
        // gives 135px.
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are used whatever the mode, so wrap_content takes all the space offered.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    private void createProgressAnimator(int mDestinationValue, int duration) {
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, mDestinationValue);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || animation.getAnimatedValue() == null)
                    return;

                int value = (int) animation.getAnimatedValue();
                // Colors change only when the value falls to 0 from another value, as when a
                // restarted cycle begins; repeated 0 updates do not trigger it.
                if (progress != value) {
                    if (value == 0) {
                        pickNextColor();
                    }
                }
                progress = value;
                postInvalidate();
            }
        });
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.setRepeatMode(ValueAnimator.RESTART);
        //放入动画集合
        animatorSet = new AnimatorSet();
        animatorSet.play(progressAnimator);
    }

    private void pickNextColor() {
        // The old progress color becomes the track, so the new bar grows over the previous cycle's
        // color.
        if (currentColor != null) {
            trackPaint.setColor(Color.parseColor(currentColor));
        }
        currentColor = palette[random.nextInt(palette.length)];
        progressPaint.setColor(Color.parseColor(currentColor));
        if (colorChangeCallback != null) {
            // The callback receives null; it only signals that colors changed.
            colorChangeCallback.accept(null);
        }
    }

    private void startAnimatorSet() {
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    /**
     * Scaled input below 1 follows x - 1 + e^-x, above it rises from 1/e toward 1; both branches
     * give 1/e at scaled input 1, so the curve is continuous at input 0.125.
     */
    public static class ExpoInterpolator implements Interpolator {
        private static final float scale = 8f;
        private static final float normalizer = 1f / easeCurve(1f); //将曲线重映射到[0, 1] x [0, 1]。
        /**
         * normalizer times easeCurve(1) is 1 up to float rounding, so offset is about 0 and only
         * absorbs that rounding.
         */
        private static final float offset = 1 - (normalizer * easeCurve(1f));

        private static float easeCurve(float x) {
            x = scale * x;
            if (x < 1) {
                return x - (1 - (float) Math.exp(-x));
            } else {
                // e.g. input 0.5 scales to 4, giving 1/e + (1 - e^-3)(1 - 1/e) ≈ 0.968, which the
                // normalizer of about 1.0006 turns into about 0.969.
                float start = 0.36787944117f;   // 1 / e
                x = 1 - (float) Math.exp(1 - x);
                return start + (x * (1 - start));
            }
        }

        @Override
        public float getInterpolation(float x) {
            float y = normalizer * easeCurve(x);
            // Output 0 at input 0 is returned as is; only positive values get the offset.
            return y > 0 ? y + offset : y;
        }
    }
}
