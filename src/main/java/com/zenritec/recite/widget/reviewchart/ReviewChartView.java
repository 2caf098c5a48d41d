/*
 * Draws a bar chart of labelled counts. The first entry is a "today" bar filled with three stacked
 * colour bands, and the remaining entries are gradient bars scaled against the largest value.
 * setData stores the list, the reviewed count, the target and three band weights, then recomputes
 * ratios and layout. onSizeChanged feeds the measured size into computeLayout, and onDraw paints
 * dashed grid lines and then the bars. A ValueAnimator drives animProgress from 0 to 1 and redraws
 * on every frame, so drawBars reports animated positions through ChartCallback; the public layout
 * fields are shared state and must be recomputed whenever the data or the size changes.
 */
package com.zenritec.recite.widget.reviewchart;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReviewChartView extends View {
    /**
     * Invoked only from drawBars, on every draw while the list is non-empty. With a positive
     * reviewed count only onReviewedUpdate fires; with zero, onReviewedUpdate fires with 0 and
     * then onTargetUpdate also fires.
     */
    public interface ChartCallback {
        /**
         * @param targetCount  目标
         * @param X            柱状图X坐标
         * @param barWidth     柱子宽度
         * @param targetNumY   目标Y坐标
         * @param b          动画是否结束
         */
        void onTargetUpdate(int targetCount, int X, int barWidth, int targetNumY,boolean b);

        /**
         * 今日复习量更新回调
         *
         * @param animReviewedCount 动画复习量
         * @param todayBarX         柱状图X坐标
         * @param todayBarY         柱状图Y坐标
         */
        void onReviewedUpdate(int animReviewedCount, int todayBarX, int todayBarY);
    }

    /**
     * Gradient for the non-today bars: index 0 sits at the bar's top-left corner and index 1 at
     * its bottom-right corner.
     */
    public int[] gradientColors = new int[]{
            ResourceUtils.getColor(R.color.color_other_day_start),
            ResourceUtils.getColor(R.color.color_other_day_end)
    };

    /**
     * Indexes 0 and 1 form the gradient shader assigned to oPaint in drawBars; index 2 is set on
     * the fill paint just before the band drawing.
     */
    public int[] highlightColors = new int[]{
            Color.parseColor("#59F2B2"),
            Color.parseColor("#34D290"),
            Color.parseColor("#DDFFF1")
    };

    // 今日柱子文字颜色
    public int todayColor = Color.parseColor("#82FFCB");
    // 网格线颜色
    public int gridColor = ResourceUtils.getColor(R.color.color_dash_line);
    //虚线颜色
    public int gridDashColor = ResourceUtils.getColor(R.color.color_dash_line);

    /**
     * Filled from the measured size in onSizeChanged and 0 before it, so a layout computed by
     * setData before the first size pass has negative chart sizes until onSizeChanged recomputes
     * it.
     */
    public int viewWidth;
    public int viewHeight;

    // 图表绘制区域
    public int chartLeft;
    public int chartTop;
    public int chartRight;
    public int chartBottom;
    public int chartWidth;
    public int chartHeight;

    // padding
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;

    // 网格线
    public int gridStep;

    // 柱子
    public int barWidth;
    /**
     * Gap between slots, and also the drawn width of every bar in drawBars, while barWidth only
     * adds to the stride from slot to slot.
     */
    public int barSpacing;

    // 数据
    public List<Pair<String, Integer>> dataList;
    /**
     * Mirrors dataList.size() but is refreshed only in initDimensions, so it must be recomputed
     * whenever dataList is replaced.
     */
    public int itemCount;
    public int reviewedCount = 0;
    public int targetCount = 0;
    /**
     * Each value divided by the largest value, so the tallest bar is 1; targetRatio uses the same
     * divisor and can exceed 1.
     */
    public float[] ratios;
    public float targetRatio;
    /**
     * Shares of the today bar given to each colour band, normalised in setData so they sum to 1.
     */
    public float redRatio, yellowRatio, greenRatio;

    // 其他尺寸
    public int labelTextSize;
    public int todayTextSize;
    public int barTextSize;
    public int labelColor;
    public int barTextColor;
    public int labelOffset;
    /**
     * Baseline that all bars grow up from, labelOffset above chartBottom.
     */
    public int originY;
    public Paint paint;

    /**
     * Starts at 1 so a chart drawn without startAnimation shows its final state.
     */
    public float animProgress = 1f;
    public ValueAnimator animator;
    public ChartCallback callback;


    public ReviewChartView(Context context) {
        this(context, null);
    }

    public ReviewChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ReviewChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created before init because initDimensions reads its size.
        dataList = new ArrayList<>();
        init();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void init() {
        // Forces software rendering for the whole view, so every draw pass runs on the CPU.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initDimensions();
        createAnimator();
        resetPaint();
    }

    /**
     * A 1.5 s decelerating animation from 0 to 1. Start resets progress to 0, and both end and
     * cancel snap it to 1 and redraw, so a cancelled run never leaves the chart half drawn.
     */
    public final void createAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@Nullable ValueAnimator animation) {
                // Skips frames with no value instead of unboxing null.
                if (animation == null || animation.getAnimatedValue() == null) {
                    return;
                }
                animProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animProgress = 0f;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animProgress = 1f;
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animProgress = 1f;
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Sizes are fixed dp converted to pixels. itemCount must be updated before computeRatios and
     * computeLayout, because both read it.
     */
    public final void initDimensions() {
        paddingLeft = paddingRight = ScreenUtils2.dp2px(50);
        paddingTop = paddingBottom = ScreenUtils2.dp2px(30);
        labelTextSize = ScreenUtils2.dp2px(16);
        todayTextSize = ScreenUtils2.dp2px(14);
        barTextSize = ScreenUtils2.dp2px(12);
        labelColor = getResources().getColor(R.color.color_text_title_main);
        barTextColor = getResources().getColor(R.color.color_other_text_alpha);
        labelOffset = ScreenUtils2.dp2px(3);
        barSpacing = ScreenUtils2.dp2px(17);
        itemCount = dataList.size();
        computeRatios();
        computeLayout();
    }

    /**
     * Finds the maximum from a sorted copy, then walks dataList in its own order. For example,
     * values [40, 100, 25] with target 80 give ratios [0.4, 1, 0.25] and targetRatio 0.8. A zero
     * maximum makes every ratio 0. An empty list returns early and keeps the previous arrays.
     */
    public final void computeRatios() {
        if (itemCount == 0) {
            return;
        }
        ratios = new float[itemCount];
        List<Integer> values = new ArrayList<>();
        for (Pair<String, Integer> item : dataList) {
            values.add(item.second);
        }
        Collections.sort(values);
        int maxValue = values.get(values.size() - 1);
        int i = 0;
        for (Pair<String, Integer> item : dataList) {
            ratios[i] = maxValue == 0 ? 0f : (float) item.second / maxValue;
            i++;
        }
        targetRatio = maxValue == 0 ? 0f : (float) targetCount / maxValue;
    }

    public final void computeLayout() {
        // Example: a 1000x600 px view with 150 px side and 90 px vertical padding gives chartWidth
        // 700, chartHeight 420, gridStep 93 and, with labelOffset 9, originY 501.
        chartWidth = viewWidth - paddingLeft - paddingRight;
        chartHeight = viewHeight - paddingTop - paddingBottom;
        chartLeft = paddingLeft;
        chartTop = paddingTop;
        chartRight = chartLeft + chartWidth;
        chartBottom = chartTop + chartHeight;
        gridStep = (int) (chartHeight / 4.5f);
        if (itemCount > 0) {
            // Splits the width left after itemCount gaps into equal slots; with 7 items and
            // spacing 51 this is (700 - 357) / 7 = 49. With no items it falls back to -1, which
            // drawBars never uses because it returns early.
            barWidth = (int) ((chartWidth - barSpacing * itemCount) / (float) itemCount);
        } else {
            barWidth = -1;
        }
        originY = chartTop + chartHeight - labelOffset;
    }

    /**
     * Allocates a fresh Paint each time, so a shader or colour set for one bar cannot leak into
     * the next drawing step.
     */
    public final void resetPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        paint.setShader(null);
        paint.setPathEffect(null);
    }

    /**
     * Keeps the caller's list by reference and clamps a negative reviewed count to 0. ratios must
     * hold at least three weights (red, yellow, green). A null or short list throws, is caught and
     * printed, and leaves the previous band shares in place. Weights 2, 3, 5 become 0.2, 0.3, 0.5.
     * A zero sum sets only greenRatio to 1, so red and yellow keep their earlier values. The
     * animation is not started here.
     */
    public void setData(@NotNull List<Pair<String, Integer>> newData, int reviewedCount, int targetNum,List<Float> ratios) {
        this.dataList = newData;
        this.reviewedCount = reviewedCount;
        if(reviewedCount<0){
            this.reviewedCount = 0;
        }
        this.targetCount = targetNum;

        // 处理比例数据
        try {
            float ratio1 = ratios.get(0);
            float ratio2 = ratios.get(1);
            float ratio3 = ratios.get(2);
            float sum = ratio1 + ratio2 + ratio3;
            if (sum == 0) {
                greenRatio = 1;
            } else {
                redRatio = ratio1 / sum;
                yellowRatio = ratio2 / sum;
                greenRatio = ratio3 / sum;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Recomputes itemCount, ratios and layout from the new list before the redraw is
        // requested.
        initDimensions();
        requestLayout();
        invalidate();
    }

    public void startAnimation() {
        if (animator == null) {
            createAnimator();
        }
        // Runs the shared animator; its start listener resets animProgress to 0.
        animator.start();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is reset first so state left by the previous frame's today bar does not carry
        // over; grid lines are drawn before bars so bars sit on top.
        resetPaint();
        drawGridLines(canvas);
        drawBars(canvas);
    }

    public final void drawGridLines(Canvas canvas) {
        Paint gridLinePaint = new Paint();
        gridLinePaint.setAntiAlias(true);
        gridLinePaint.setStyle(Paint.Style.STROKE);
        gridLinePaint.setStrokeWidth(ScreenUtils2.dp2px(1));
        gridLinePaint.setColor(gridColor);
        gridLinePaint.setPathEffect(new DashPathEffect(new float[]{ScreenUtils2.dp2px(4), ScreenUtils2.dp2px(3)}, 0));
        // The y position is truncated to whole pixels once, and the same gridStep is added for
        // each following line; the first four lines use a 4/3 dp dash pattern.
        float y = (int) (paddingTop + gridStep * 0.5);
        canvas.drawLine(paddingLeft, y, paddingLeft + chartWidth, y, gridLinePaint);
        y = (y + gridStep);
        canvas.drawLine(paddingLeft, y, paddingLeft + chartWidth, y, gridLinePaint);
        y = y + gridStep;
        canvas.drawLine(paddingLeft, y, paddingLeft + chartWidth, y, gridLinePaint);
        gridLinePaint.setColor(gridColor);
        y = y + gridStep;
        canvas.drawLine(paddingLeft, y, paddingLeft + chartWidth, y, gridLinePaint);
        // The fifth, lowest line switches to a 5/4 dp dash pattern and gridDashColor.
        gridLinePaint.setPathEffect(new DashPathEffect(new float[]{ScreenUtils2.dp2px(5), ScreenUtils2.dp2px(4)}, 0));
        gridLinePaint.setColor(gridDashColor);
        y = y + gridStep;
        canvas.drawLine(paddingLeft, y, paddingLeft + chartWidth, y, gridLinePaint);
    }

    public final void drawBars(Canvas canvas) {
        if (itemCount == 0) {
            return;
        }
        paint.setStrokeWidth(ScreenUtils2.dp2px(1));
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(barTextColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(barTextSize);
        textPaint.setStrokeWidth(12);
        // x0 is the left edge of each non-today bar. With paddingLeft 150, barWidth 49 and spacing
        // 51, today sits at 174, bar 1 at 274, bar 2 at 374, and so on, with a stride of barWidth
        // + barSpacing.
        int x0 = 0;
        if (itemCount - 1 > 0) {
            for (int i = 1; i < itemCount; i++) {
                if (i == 1) {
                    x0 = (int) (paddingLeft + barWidth * 0.5 + barSpacing + barWidth);
                } else {
                    x0 += barSpacing + barWidth;
                }
                LogUtil.error("i = " + i + " x0-> " + x0);
                // Bar height is chartHeight times its ratio above originY; ratio 0.5 with
                // chartHeight 420 and originY 501 gives top 291.
                int barTop = (int) (originY - chartHeight * ratios[i]);
                LinearGradient gradient = new LinearGradient(x0, barTop, x0 + barSpacing, originY, gradientColors[0], gradientColors[1], Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                canvas.drawRoundRect(x0, barTop, x0 + barSpacing, originY, ScreenUtils2.dp2px(5f), ScreenUtils2.dp2px(5f), paint);
                String text = dataList.get(i).first;
                // Centre of the barSpacing-wide bar, used for both the label and the value text.
                float textX = x0 + (x0 + barSpacing - x0) / 2f;
                // The label is placed two thirds into the bottom padding, and the formatted value
                // a third of the top padding above the bar.
                canvas.drawText(text, textX, chartBottom + paddingBottom * 2 / 3f, textPaint);
                canvas.drawText("" + NumberFormatUtils.formatCount(dataList.get(i).second), textX, barTop - paddingTop / 3f, textPaint);
            }
        }
        float todayRatio;
        // Today's reviewed share of its own total. The field itself is clamped to that total, so
        // later frames and callbacks see the clamped value: total 80 with 100 reviewed becomes 80
        // and ratio 1, while 20 reviewed gives 0.25.
        if (dataList.get(0).second == 0 || reviewedCount == 0) {
            todayRatio = 0;
        } else {
            if (reviewedCount >= dataList.get(0).second) {
                reviewedCount = dataList.get(0).second;
            }
            todayRatio = (float) reviewedCount / dataList.get(0).second;
        }
        // --------- 今日柱 ---------
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(labelColor);
        textPaint.setStrokeWidth(12);
        // The today slot starts half a barWidth inside the left padding.
        int todayX = (int) (paddingLeft + barWidth * 0.5);
        int todayRight = todayX + barSpacing;
        float yRatio;
        // The today bar grows with animProgress only when nothing is reviewed; otherwise it is
        // drawn at full height at once.
        if (todayRatio == 0) {
            yRatio = animProgress;
        } else {
            yRatio = 1;
        }
        int todayTop = (int) (originY - chartHeight * ratios[0] * yRatio);
        int todayBottom = originY;
        // 计算三色矩形的高度（按比例分配）
        float currentMaxHeight = chartHeight * ratios[0];
        float currentRedHeight = currentMaxHeight * redRatio;
        float currentYellowHeight = currentMaxHeight * yellowRatio;
        float currentGreenHeight = currentMaxHeight * greenRatio;
        resetPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(highlightColors[2]);
        // save/restore scopes the rounded clip to the band drawing, so the text and icon that
        // follow are not clipped.
        canvas.save();
        clipRoundRect(canvas, todayX, todayRight, todayBottom, chartHeight * ratios[0] * (yRatio));
        drawRedYellowGreen(canvas, todayX, todayRight, todayBottom, chartHeight * ratios[0] * (yRatio), currentRedHeight, currentYellowHeight, currentGreenHeight, paint);
        canvas.restore();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils2.dp2px(1.5f));
        paint.setColor(todayColor);
        int value = dataList.get(0).second;
        textPaint.setTextSize(todayTextSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        String valueText = "" + NumberFormatUtils.formatCount(dataList.get(0).second);
        float textX = todayX + (todayRight - todayX) / 2f;
        canvas.drawText(valueText, textX, todayTop - paddingTop / 3f, textPaint);
        Paint oPaint = new Paint();
        oPaint.setAntiAlias(true);
        oPaint.setShadowLayer(ScreenUtils2.dp2px(5f), 0f, 0f, Color.parseColor("#33f6f6f6"));

        // With zero reviewed this reports 0 at half the top padding above the bar top; the else
        // branch below then also reports the target.
        if (callback != null && reviewedCount == 0) {
            int animReviewedCount = (int) ((reviewedCount) * animProgress);
            callback.onReviewedUpdate(animReviewedCount, todayX, todayTop-paddingTop/2);
        }

        // --------- 动画渐出复习数量 ---------
        int n = (int) (originY - (chartHeight * ratios[0] * todayRatio) * animProgress);

        if (callback != null && reviewedCount > 0) {
            int animReviewedCount = (int) ((reviewedCount) * animProgress);
            callback.onReviewedUpdate(animReviewedCount, todayX, n);
        } else {
            // The target position is not animated; barSpacing is passed as the bar width, and the
            // last argument becomes true once progress reaches 1.
            int n2 = (int) (originY - (chartHeight * targetRatio)); // 目标柱状图顶部Y坐标
            if (callback != null)
                callback.onTargetUpdate(targetCount, todayX, barSpacing, n2,animProgress>=1f);
        }

        oPaint.setShader(new LinearGradient(todayX - ScreenUtils2.dp2px(2f),
                n - ScreenUtils2.dp2px(2f),
                todayRight + ScreenUtils2.dp2px(2f),
                todayBottom + ScreenUtils2.dp2px(2f),
                highlightColors[0],
                highlightColors[1],
                Shader.TileMode.CLAMP));
        // Only when some reviews exist is a 1 dp-high rect set at the reviewed level n across the
        // today bar.
        if (todayRatio != 0) {
            Rect rect2 = new Rect();
            rect2.bottom = n - ScreenUtils2.dp2px(1);
            rect2.left = todayX;
            rect2.right = todayRight;
            rect2.top = n;
            oPaint.reset();
            oPaint.setColor(Color.parseColor("#664D4D4D"));
            canvas.drawRect(rect2, oPaint);
        }
        // Uses the bold today-sized text paint, so the today label differs from the other bars'
        // labels.
        String text = dataList.get(0).first;
        canvas.drawText(text, textX, chartBottom + paddingBottom * 2 / 3f, textPaint);
        // The hint icon is scaled to 12x7 dp on each draw and placed 2 dp right of the today bar,
        // three quarters into the bottom padding.
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_hint_today)).getBitmap();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scaleWidth = (float) ScreenUtils2.dp2px(12f) / bitmapWidth;
        float scaleHeight = (float) ScreenUtils2.dp2px(7f) / bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        canvas.drawBitmap(resizedBitmap, todayX + ScreenUtils2.dp2px(2), chartBottom + paddingBottom * 3 / 4f, paint);
    }

    /**
     * 绘制红黄绿矩形
     */
    public final void drawRedYellowGreen(Canvas canvas,
                                    float left, float right, float bottomY,
                                    float currentMaxHeight, float currentRedHeight, float currentYellowHeight, float currentGreenHeight, Paint paint) {
        LogUtil.error("drawRedYellowGreen start");
        // Picks how many bands fit in the current height, using floor and ceil to absorb rounding.
        // Example: max 420 with shares 0.2/0.3/0.5 gives red 84, yellow 126 and green 210. An
        // animated height of 100 exceeds 84 but not 210, so red is drawn up to 84 and yellow from
        // 84 to 100. The full height of 420 reaches the third branch; a height of 60 draws only
        // red.
        if (Math.floor(currentMaxHeight) <= Math.ceil(currentRedHeight)) {
            // 只绘制红色矩形
            RectF redRect = new RectF(left, bottomY, right, bottomY - currentMaxHeight);
            paint.setColor(Color.parseColor("#FD6A65"));
            canvas.drawRect(redRect, paint);
            LogUtil.error("drawRedYellowGreen 1");
        } else if (Math.floor(currentMaxHeight) <= Math.ceil(currentRedHeight + currentYellowHeight)) {
            // 绘制红色和黄色矩形
            RectF redRect = new RectF(left, bottomY, right, bottomY - currentRedHeight);
            RectF yellowRect = new RectF(left, bottomY - currentRedHeight, right, bottomY - currentMaxHeight);

            paint.setColor(Color.parseColor("#FD6A65"));
            canvas.drawRect(redRect, paint);
            paint.setColor(Color.parseColor("#FFE373"));
            canvas.drawRect(yellowRect, paint);
            LogUtil.error("drawRedYellowGreen 2");
        } else if (Math.floor(currentMaxHeight) <= Math.ceil(currentRedHeight + currentYellowHeight + currentGreenHeight)) {
            // 绘制红色、黄色和绿色矩形
            RectF redRect = new RectF(left, bottomY, right, bottomY - currentRedHeight);
            RectF yellowRect = new RectF(left, bottomY - currentRedHeight, right, bottomY - currentRedHeight - currentYellowHeight);
            RectF greenRect = new RectF(left, bottomY - currentRedHeight - currentYellowHeight, right, bottomY - currentMaxHeight);

            paint.setColor(Color.parseColor("#FD6A65"));
            canvas.drawRect(redRect, paint);
            paint.setColor(Color.parseColor("#FFE373"));
            canvas.drawRect(yellowRect, paint);
            paint.setColor(Color.parseColor("#48DD9F"));
            canvas.drawRect(greenRect, paint);
            LogUtil.error("drawRedYellowGreen 3");
        }
        LogUtil.error("drawRedYellowGreen end");
    }

    public final void clipRoundRect(Canvas canvas, int left, int right, int bottom, float barHeight) {
        Path path = new Path();
        // The clip gives the square band rectangles 5 dp rounded corners; because the clip
        // persists on the canvas, callers must wrap it in save and restore.
        float radius = ScreenUtils2.dp2px(5f); // 圆角半径
        path.addRoundRect(
                left, bottom - barHeight,
                right, bottom,
                radius, radius,
                Path.Direction.CCW
        );
        canvas.clipPath(path);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the layout is recomputed here, because ratios depend on the data and not on the
        // size.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        computeLayout();
    }

    public void setmAnimationCallback(ChartCallback mAnimationCallback) {
        // The stored callback is read on every draw pass in drawBars; null disables all reports.
        this.callback = mAnimationCallback;
    }
}
