/*
 * Text view that draws a dashed line under the text of each TextSegment span. After the normal
 * text draw, onDraw maps every span to one horizontal segment per line it covers, measured with
 * the view's Layout, then strokes each segment with one Paint and Path built in initAttrs. The
 * dash color defaults to the main title color, can be set with the dash_textColor attribute, and
 * can be changed later through setDashColor.
 */
package com.zenritec.recite.utils.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import app.text2.TextSegment;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class DashLineTextView extends AppCompatTextView {
    /**
     * Created in initAttrs, which every constructor reaches through the three-argument one, so it
     * is set once construction ends.
     */
    public Paint dashPaint;
    public Path dashPath;
    /**
     * Dash color as a resolved ARGB value; setDashColor changes only the paint, not this field.
     */
    public int textColor;

    public DashLineTextView(Context context) {
        this(context, null);
    }

    public DashLineTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * 读取自定义属性内容
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        textColor = ResourceUtils.getColor(R.color.color_text_title_main);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.DashTextView);
            // Green is just the getColor fallback; hasValue was checked first, so the attribute's
            // own value is what gets used.
            if (typedArray.hasValue(R.styleable.DashTextView_dash_textColor)) {
                textColor = typedArray.getColor(R.styleable.DashTextView_dash_textColor,
                        ContextCompat.getColor(getContext(), R.color.app_color_green));
            }
            // Released right after reading, since TypedArray instances are pooled.
            typedArray.recycle();
        }
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(textColor);
        // Stroke is 3 pixels wide; the effect draws 10-pixel dashes with 6-pixel gaps starting at
        // phase 0.
        dashPaint.setStrokeWidth(3);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
        dashPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        // Before the first measure there is no Layout, so no positions exist and only the text is
        // drawn.
        if (layout == null) {
            return;
        }
        SpannableStringBuilder spannable = SpannableStringBuilder.valueOf(getText());
        // With no TextSegment spans the array is empty and nothing is underlined.
        TextSegment[] spans = spannable.getSpans(0, spannable.length(), TextSegment.class);
        List<RectF> lastRectList = new ArrayList<>();
        for (TextSegment span : spans) {
            // These x positions are used directly only on the span's first and last lines; inner
            // lines take the line edges.
            float start = layout.getPrimaryHorizontal(spannable.getSpanStart(span));
            float end = layout.getPrimaryHorizontal(spannable.getSpanEnd(span));
            int startLine = layout.getLineForOffset(spannable.getSpanStart(span));
            int endLine = layout.getLineForOffset(spannable.getSpanEnd(span));

            if (endLine != startLine) {
                for (int i = startLine; i <= endLine; i++) {
                    // 这里分为三种情况讨论：
                    // 1、第一行：左边为start，右边为layout.getLineRight(i);
                    // 2、最后一行：左边为layout.getLineLeft(i)，右边为end;
                    // 3、中间的行：左边为layout.getLineLeft(i)，右边为layout.getLineRight(i);

                    Rect bounds = new Rect();
                    getLineBounds(i, bounds);
                    float endRight = layout.getLineRight(i);
                    float startLeft = layout.getLineLeft(i);

                    if (i == startLine) {
                        RectF rectF = new RectF();
                        rectF.left = start;
                        rectF.right = endRight;
                        // Each dash line sits 1 dp above the bottom of its line bounds, converted
                        // to pixels by ScreenUtils2.
                        rectF.bottom = bounds.bottom - ScreenUtils2.dp2px(1.0F);
                        lastRectList.add(rectF);
                    } else if (i == endLine) {
                        RectF rectF = new RectF();
                        rectF.left = startLeft;
                        rectF.right = end;
                        rectF.bottom = bounds.bottom - ScreenUtils2.dp2px(1.0F);
                        lastRectList.add(rectF);
                    } else {
                        RectF rectF = new RectF();
                        rectF.left = startLeft;
                        rectF.right = endRight;
                        rectF.bottom = bounds.bottom - ScreenUtils2.dp2px(1.0F);
                        lastRectList.add(rectF);
                    }
                }
            } else {
                RectF rectF = new RectF();
                rectF.left = start;
                rectF.right = end;
                Rect bounds = new Rect();
                getLineBounds(startLine, bounds);
                rectF.bottom = bounds.bottom - ScreenUtils2.dp2px(1.0F);
                lastRectList.add(rectF);
            }
        }
        for (RectF rectF : lastRectList) {
            // The single Path is reset for every segment, so each drawPath strokes only the
            // current line and not earlier ones.
            dashPath.reset();
            dashPath.moveTo(rectF.left, rectF.bottom);
            dashPath.lineTo(rectF.right, rectF.bottom);
            canvas.drawPath(dashPath, dashPaint);
        }
    }

    /**
     * 更改虚线颜色
     */
    public void setDashColor(@ColorRes int dashColor) {
        // Takes a color resource id, resolves it, and invalidates so onDraw runs again with the
        // new color.
        this.dashPaint.setColor(getResources().getColor(dashColor));
        invalidate();
    }
}
