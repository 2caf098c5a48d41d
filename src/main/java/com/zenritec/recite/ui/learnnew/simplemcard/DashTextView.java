/*
 * Text view that draws a dashed underline beneath each laid-out line of text, running from the
 * left edge to where that line's text ends. Every constructor calls initAttrs, which reads the
 * optional dash colour attribute and then calls initPaint. initPaint builds the stroke paint, the
 * reusable path and the bounds rect. onDraw rebuilds the path from the current layout on every
 * draw.
 */
package com.zenritec.recite.ui.learnnew.simplemcard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenritec.recite.R;

public class DashTextView extends AppCompatTextView {
    public Paint paint;
    /**
     * Colour resource id for the dashes. It defaults to color_text_title_main when no attribute
     * supplies one.
     */
    public int colorRes;
    public Path path;
    public Rect textBounds;

    public DashTextView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(colorRes));
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        // Strokes 3 px wide, drawn as 10 px dashes with 6 px gaps.
        paint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
        path = new Path();
        // Reserves 3 px below the text, matching the stroke width, so that the underline of the
        // last line has room.
        setPadding(0, 0, 0, 3);
        textBounds = new Rect();
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        colorRes = R.color.color_text_title_main;
        if (null != attrs) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashTextView);
            // Index 0 is the first attribute of the DashTextView styleable. When it is absent, the
            // default colour stays.
            if (typedArray.hasValue(0)) {
                colorRes = typedArray.getResourceId(0, R.color.color_text_title_main);
            }
            typedArray.recycle();
        }
        initPaint();
    }

    /**
     * Changes only the paint colour. colorRes keeps its old value and no redraw is requested, so
     * the new colour appears on the next draw.
     */
    public void setDashColor(@ColorRes int colorRes) {
        paint.setColor(getResources().getColor(colorRes));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        path.reset();
        for (int i = 0, n = getLineCount(); i < n; i++) {
            getLineBounds(i, textBounds);
            // getLineRight gives the x where the line's text ends. For two lines, the path holds
            // two separate moveTo/lineTo segments, each at its line's bottom, and both are drawn
            // in one drawPath call.
            float x = layout.getLineRight(i);
            int y = textBounds.bottom;
            path.moveTo(0, y);
            path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);
    }

    public DashTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);

    }

    public DashTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);

    }
}
