/*
 * Draws a rounded bar that fills from left to right in looping cycles. Each cycle uses a new
 * random color drawn over the previous cycle's color. setProgress builds an endlessly repeating
 * animator from 0 to the target over 3000 ms and starts it. Each frame updates progress and
 * requests a redraw. When the value falls back to 0, onCycleComplete moves the old fill color to
 * the background, picks a new fill color and notifies restartListener.
 */
package app.progress;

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

import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.Random;

public class DualColorProgressBar extends View {

    public int maxProgress = 100;
    public int progress;

    public int viewWidth;
    public int viewHeight;

    public int cornerRadius;
    public Paint backgroundPaint;
    public Paint progressPaint;

    public RectF backgroundRect = new RectF();
    public RectF progressRect = new RectF();
    public AnimatorSet animatorSet; // 用于管理动画

    /**
     * Palette for random picks. Each entry must be a string Color.parseColor accepts, or picking
     * that entry throws.
     */
    public String[] colors = {
            "#ffff00",  // Bright Yellow
            "#ffccff",  // pastel pink
            "#cc9900",
            "#cc66cc",  // lavender
            "#990033",  // Dark Red
            "#3399cc",  // sky blue
            "#009933",  // Dark Green
            "#996633",  // Brownish
            "#ffc1c1",
            "#cd2626",
            "#00FA9A",
            "#00CD00",
            "#00868B",
            "#0000EE"
    };

    public Random random = new Random();
    public String currentColor; // 用于记录当前颜色

    public DualColorProgressBar(Context context) {
        this(context, null);
    }

    public DualColorProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DualColorProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        cornerRadius = ScreenUtils2.dp2pxWithContext(context, 4.0f);

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        currentColor = colors[random.nextInt(colors.length)]; // 初始颜色
        backgroundPaint.setColor(Color.parseColor(currentColor));

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
        // The two picks are independent, so the background and fill can start with the same color.
        // currentColor ends up holding the fill color, which onCycleComplete later reuses as the
        // background.
        currentColor = colors[random.nextInt(colors.length)]; // 初始颜色
        progressPaint.setColor(Color.parseColor(currentColor));
    }

    public final void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public final void animateProgress(int targetProgress, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(0, targetProgress);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置先加速后减速的插值器

        animator.addUpdateListener((ValueAnimator animation) -> {
            if (animation == null || animation.getAnimatedValue() == null) {
                return;
            }
            int animatedValue = (int) animation.getAnimatedValue();
            // Only the first 0 frame after a nonzero value counts as a restart, so repeated 0
            // frames at the start of a cycle swap colors once. setProgress stores a nonzero target
            // before the animator begins, so the very first frame also triggers a swap.
            if (progress != animatedValue && animatedValue == 0) {
                // 动画重新从 0 开始时切换颜色
                onCycleComplete();
            }

            progress = animatedValue;
            postInvalidate();
        });

        // Each repeat starts again at 0 instead of reversing. This produces the 0 value that the
        // update listener watches for.
        animator.setRepeatCount(ValueAnimator.INFINITE); // 设置为无限循环
        animator.setRepeatMode(ValueAnimator.RESTART); // 设置重复模式

        animatorSet = new AnimatorSet();
        animatorSet.play(animator);
    }

    public static class ExponentialInterpolator implements Interpolator {

        public static final float scale = 8f;
        /**
         * curve(1) is about 0.9994, since scaledX is 8 there. normalizer scales it up to 1, and
         * offset is then 1 - 1, about 0, added only to positive values.
         */
        public static final float normalizer = 1f / curve(1);
        public static final float offset = 1 - (curve(1) * normalizer);

        public static float curve(float x) {
            final float scaledX = x * scale;
            // Below scaledX 1 the first formula applies, and from 1 up the second one does. At
            // scaledX = 1 both give about 0.3679, so the two pieces meet.
            return scaledX < 1f ? scaledX - (1 - (float) Math.exp(-scaledX)) : (1f - (float) Math.exp(1 - scaledX)) * 0.63212055f + 0.36787945f;
        }

        @Override
        public float getInterpolation(float input) {
            final float interpolatedValue = curve(input) * normalizer;
            return (interpolatedValue > 0 ? interpolatedValue + offset : interpolatedValue);
        }
    }

    public final void onCycleComplete() {
        // 一轮结束后切换颜色
        if (currentColor != null) {
            backgroundPaint.setColor(Color.parseColor(currentColor)); // 使用前一轮的进度条颜色为背景色
        }
        currentColor = colors[random.nextInt(colors.length)]; // 新的颜色
        progressPaint.setColor(Color.parseColor(currentColor)); // 设置新的进度条颜色

        if (restartListener != null) {
            restartListener.accept(null);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // The old animator set is cancelled before a new one replaces it, so only the new loop
        // drives progress.
        cancelAnimation();
        animateProgress(progress, 3000);
        startAnimation();

    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public ValueCallback2 restartListener;

    public void setProgressBarRestartListener(ValueCallback2 videoDownloadListener) {
        this.restartListener = videoDownloadListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        backgroundRect.set(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
        // The fill width is viewWidth times progress/maxProgress. For example, width 300 with
        // progress 40 of 100 gives 120 px.
        progressRect.set(0, 0, (int) (viewWidth * (1.0f * progress / maxProgress)), viewHeight);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used as given, whatever the mode, so the bar takes the full size the
        // parent offers.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public final void startAnimation() {
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation(); // 在视图分离时取消动画
    }
}
