/*
 * Draws a filled triangle pointing up, down, left or right inside a width by height pixel box. The
 * two-argument constructor reads the colour, size and direction from the TriangleView styleable.
 * The one-argument constructor keeps the defaults: black, 50 by 50, pointing up. onMeasure reports
 * exactly that box whatever the parent asks for. onDraw builds a new three-point path for the
 * current shape on every draw.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;

/**
 * 三角形
 */
public class TriangleView extends View {

    public final int TYPE_UP = 0;

    public final int TYPE_DOWN = 1;

    public final int TYPE_LEFT = 2;

    public final int TYPE_RIGHT = 3;

    /**
     * Matches one of the TYPE_ values. Any other value leaves the path empty, so nothing is drawn.
     */
    public int shape;

    public Paint paint = new Paint();

    public int color = Color.BLACK;
    public int width = 50;
    public int height = 50;


    public TriangleView(Context context) {
        super(context);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TriangleView, 0, 0);

        // The indices are positions in the R.styleable.TriangleView array. getDimension returns
        // pixels, and the cast truncates any fraction.
        color = typedArray.getColor(3, color);
        width = (int) typedArray.getDimension(2, width);
        height = (int) typedArray.getDimension(1, height);
        // The default is 0, so a missing attribute draws an upward triangle.
        shape = typedArray.getInt(0, shape);
        typedArray.recycle();



    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        switch (shape){
            case TYPE_UP:
                path.moveTo( 0, height);
                path.lineTo( width, height);
                // The apex uses integer division, so a width of 51 puts it at x 25.
                path.lineTo( width / 2,0);
                break;
            case TYPE_DOWN:
                path.moveTo(0, 0);
                path.lineTo(width / 2, height);
                path.lineTo(width, 0);
                break;

            case TYPE_LEFT:
                path.moveTo(0, 0);
                path.lineTo(0, height);
                path.lineTo(width, height / 2);
                break;

            case TYPE_RIGHT:
                path.moveTo(0, height / 2);
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
        }
        // close() adds the third edge back to the first point before the fill.
        path.close();
        canvas.drawPath(path, paint);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This replaces whatever super measured. A view declared as match_parent is still measured
        // at the attribute size, or 50 by 50 px by default.
        setMeasuredDimension(width, height);
    }
}
