/*
 * Draws a circular progress ring: a full background circle, then a gradient arc that starts at the
 * top and sweeps progress/max of 360 degrees, with an optional filled dot at the top. Colors,
 * stroke width and max are read once from XML attributes in the constructor. Center and arc bounds
 * are recomputed on every size change, and onDraw uses them. Each progress change goes through
 * setProgressInternal, which clamps the value and either redraws at once or runs a ValueAnimator
 * whose updates write progress and invalidate. Progress and max are carried across state saves by
 * SavedState.
 */
package com.zenritec.recite.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.zenritec.recite.R;

/**
 * 圆环进度条 渲染渐变颜色和进度值
 */
@SuppressLint("AppCompatCustomView")
public final class RoundProgressBar extends View {
    /**
     * 圆心X坐标 和 Y坐标
     */
    @IntRange(from = 0)
    public int center;
    /**
     * 划动的圆形颜色
     */
    @ColorInt
    public int progressStartColor;
    /**
     * End color of the sweep gradient. If either gradient color resolves to white in initAttrs,
     * both are replaced by one ring color, which gives a solid arc.
     */
    @ColorInt
    public int progressEndColor;
    /**
     * 圆形的颜色
     */
    @ColorInt
    public int bgColor;
    /**
     * 中心颜色
     */
    @ColorInt
    public int centerColor;
    /**
     * 最大进度值
     */
    @IntRange(from = 0)
    public int max = 100;
    /**
     * 圆环宽度
     */
    public float strokeWidth;
    /**
     * Kept in 0..max by setProgressInternal. During an animation it holds the animator's latest
     * value, so getProgress reports the in-between value.
     */
    @IntRange(from = 0)
    public int progress;
    /**
     * Square bounds inset by half the stroke and rebuilt in onSizeChanged. For example, width 200
     * and stroke 10 give center 100, radius 95 and bounds 5..195, so the outer edge of the stroke
     * touches the view edge.
     */
    public RectF arcBounds;
    public Paint progressPaint, bgPaint;
    /**
     * Null when the center color is white, and then onDraw skips the dot.
     */
    @Nullable
    public Paint centerPaint;
    /**
     * The current progress animation, or null after cancelAnimator; it is replaced on each
     * animated change.
     */
    public ValueAnimator animator;
    /**
     * Called with the progress field and max when an animation ends.
     */
    public AnimateFinishListener animateFinishListener;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void updateProgress(ValueAnimator animation) {
        if (animator != null) {
            // Copies the animator's current int into progress and asks for a redraw; every frame
            // of the animation built in setProgressInternal passes through here.
            progress = (int) animator.getAnimatedValue();
            invalidate();
        }
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgressInternal(progress, false, -1);
    }

    /**
     * A duration of zero or less falls back to the default duration, which is based on the
     * distance.
     */
    public void setProgressWithDuration(int progress, long duration) {
        setProgressInternal(progress, true, duration);
    }

    public void setProgressAnimated(int progress, boolean animated) {
        setProgressInternal(progress, animated, -1);
    }

    public void setAnimateFinishListener(AnimateFinishListener animateFinishListener) {
        this.animateFinishListener = animateFinishListener;
    }

    @SuppressWarnings("unused")
    public final void initAttrs(Context context, AttributeSet attrs, int defStyle) {

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar);

        progressStartColor = a.getColor(5, Color.WHITE);//渐变的开始颜色
        progressEndColor = a.getColor(3, Color.WHITE);//渐变的结束颜色
        // White doubles as "not set": if either gradient end is white, both take the single ring
        // color (green when that is absent too).
        if (progressStartColor == Color.WHITE || progressEndColor == Color.WHITE) {
            @ColorInt int color = a.getColor(4, Color.GREEN);//开始结束颜色未配置 使用默认圆环颜色
            progressStartColor = color;
            progressEndColor = color;
        }
        bgColor = a.getColor(2, Color.TRANSPARENT);//总进度的颜色
        // getDimension returns pixels, so the default width is 5 px.
        strokeWidth = a.getDimension(6, 5);//圆圈的宽度
        centerColor = a.getColor(7, Color.WHITE);//中心颜色
        max = a.getInteger(1, 100);

        a.recycle();

        //画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // The SweepGradient shader set in each onDraw takes over from this color when the arc is
        // painted.
        progressPaint.setColor(progressEndColor);
        //设置画笔为圆角
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(bgColor);
        //设置画笔为圆角
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        // White again means "none": no center paint is created and no dot is drawn.
        if (centerColor != Color.WHITE) {//中心色
            centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            centerPaint.setStyle(Paint.Style.FILL);
            centerPaint.setColor(centerColor);
        }
        // Lets onSaveInstanceState run so that progress and max are saved; the framework also
        // requires the view to have an id for this.
        setSaveEnabled(true);
    }

    /**
     * 注销动画
     */
    public void cancelAnimator() {
        if (animator != null) {
            // cancel runs while the listeners are still attached, so the end callback still fires
            // and a finish listener receives the progress reached so far.
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
        }
        animator = null;
    }

    @IntRange(from = 0)
    public final int measureSize(int measureSpec) {
        int result = 0;
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        result = specSize;
        // Exact specs are used as given. Other modes use the diameter from the last size change,
        // capped by an AT_MOST limit; for example, center 60 under AT_MOST 100 gives 100.
        if (specMode != MeasureSpec.EXACTLY) {
            result = center * 2;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * 清除动画结束监听
     */
    public void clearAnimateFinishListener() {
        if (animateFinishListener != null) {
            animateFinishListener = null;
        }
    }

    public void setProgressInternal(int progress, boolean animated, long duration) {
        // Clamps into 0..max: -5 becomes 0, and 150 with max 100 becomes 100.
        progress = Math.min(Math.max(0, progress), max);
        int currProcess = this.progress;

        // When the clamped value equals the current one, nothing is redrawn, animated or reported.
        if (currProcess == progress) return;

        if (!animated) {
            this.progress = progress;
            invalidate();
            return;
        }

        // Listeners are removed before cancel so the replaced animation does not report a finish
        // with a midway value.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        // The animation starts from the current value, which may be mid-animation, so a new target
        // continues from where the arc is.
        animator = ValueAnimator.ofInt(currProcess, progress);

        if (duration <= 0) {
            // this.progress is still the old value here, so the default is 30 ms per unit of
            // change, capped at 550 ms: 20 to 30 takes 300 ms, and 0 to 100 takes 550 ms.
            duration = Math.min(Math.abs((this.progress - progress) * 30), 550);
        }
        animator.setDuration(duration);
        animator.addUpdateListener(valueAnimator -> updateProgress(valueAnimator));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animateFinishListener != null) {
                    animateFinishListener.onAnimateFinish(RoundProgressBar.this.progress, max);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画最外层总体大圆环
        canvas.drawArc(arcBounds, 0, 360, false, bgPaint);
        // Rotating by -90 moves angle 0 from three o'clock to twelve, so both the arc and the
        // gradient begin at the top.
        canvas.rotate(-90, center, center);
        //设置渐变
        SweepGradient gradient = new SweepGradient(center, center, progressStartColor, progressEndColor);
        progressPaint.setShader(gradient);
        int progressSweep = 0;
        if (max > 0) {
            // For example, progress 25 of max 100 gives 90 degrees; the max > 0 guard avoids a
            // division by zero and leaves the arc empty.
            progressSweep = (int) (progress * 360 * 1f / max);
        }
        canvas.drawArc(arcBounds, 0, progressSweep, false, progressPaint);
        if (centerPaint != null) {
            // Undoes the rotation so the dot, centered on (center, strokeWidth/2) with a radius of
            // half the stroke, sits at the top of the ring where the arc starts.
            canvas.rotate(90, center, center);
            canvas.drawCircle(center, strokeWidth / 2, strokeWidth / 2, centerPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Parcelable built by onSaveInstanceState; any other type fails the cast.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        progress = ss.progress;
        max = ss.max;
        // Only progress and max are restored; colors come from the attributes again.
        requestLayout();
        invalidate();
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        RoundProgressBar.SavedState ss = new RoundProgressBar.SavedState(superState);
        ss.max = max;
        ss.progress = progress;
        return ss;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width is read, and both coordinates take this value, so the ring's diameter
        // follows the width.
        center = getWidth() / 2;
        int radius = (int) (center - strokeWidth / 2f);
        arcBounds = new RectF(center - radius, center - radius, center + radius, center + radius);
    }

    public void setRoundColor(int color) {
        this.progressStartColor = color;
        this.progressEndColor = color;
    }

    public interface AnimateFinishListener {
        void onAnimateFinish(int progress, int max);
    }

    /**
     * Adds progress and max on top of the View's own saved state.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public RoundProgressBar.SavedState createFromParcel(Parcel in) {
                return new RoundProgressBar.SavedState(in);
            }

            public RoundProgressBar.SavedState[] newArray(int size) {
                return new RoundProgressBar.SavedState[size];
            }
        };

        public int progress;
        public int max;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Writing progress and then max must match the read order in the Parcel constructor.
            out.writeInt(this.progress);
            out.writeInt(this.max);
        }

        public SavedState(Parcel in) {
            super(in);
            progress = in.readInt();
            max = in.readInt();
        }
    }
}
