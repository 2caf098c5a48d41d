/*
 * Draws the SimpleDraweeView image, then fills its corners with a solid color so the image looks
 * rounded. Mode, radius and color are read from XML in the constructor and can be changed later
 * with setRoundModel, setRadius and setRoundColor, each of which invalidates the view. onLayout
 * caches the view size. On every onDraw, drawCorner rebuilds the corner paths for the current mode
 * from that size and the radius, then fills them over the image. Nothing clips the image itself;
 * the rounding is only paint laid over it.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class CornerImageView extends SimpleDraweeView implements Drawable.Callback {


    /**
     * These are the mode values for setRoundModel and the XML mode attribute. Top, Left, Right and
     * Bottom each round two corners, AllRound rounds all four and Normal rounds none.
     */
    public static final int Top = 1;
    public static final int Left = 2;
    public static final int Right = 3;
    public static final int Bottom = 4;
    public static final int Normal = 5;
    public static final int AllRound = 6;


    /**
     * The shared fill paint, created lazily by initPaint or setRoundColor.
     */
    public Paint paint;
    public int paintColor;
    private float radius;
    private int mCurrentModel = AllRound;

    private Context mContext;

    private ColorFilter mNightFilter;
    private boolean fitNightMode = false;

    /**
     * The view size in pixels, cached by onLayout. Both values stay 0 until the first layout.
     */
    private float width;
    private float height;

    public Path leftUpPath;
    public Path leftDownPath;
    public Path rightUpPath;
    public Path rightDownPath;


    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        parseAttrs(context, attrs);
    }


    /**
     * Every mode except Normal draws only when the view is at least twice the radius in both
     * directions; for example, a 16px radius needs at least 32x32. Before the first layout the
     * width and height are 0, so with a positive radius nothing is drawn.
     */
    private void drawCorner(Canvas canvas) {
        canvas.save();
        // The color is reapplied on every draw, so the fill always matches the latest paintColor.
        initPaint();
        switch (mCurrentModel) {
            case AllRound:
                if (width >= 2 * radius && height >= 2 * radius) {
                    initLeftDownPath();
                    initLeftUpPath();
                    initRightUpPath();
                    initRightDownPath();
                    canvas.drawPath(leftDownPath, paint);
                    canvas.drawPath(leftUpPath, paint);
                    canvas.drawPath(rightUpPath, paint);
                    canvas.drawPath(rightDownPath, paint);
                }
                break;
            case Top:
                if (width >= 2 * radius && height >= 2 * radius) {
                    initRightUpPath();
                    initLeftUpPath();
                    canvas.drawPath(leftUpPath, paint);
                    canvas.drawPath(rightUpPath, paint);
                }
                break;
            case Bottom:
                if (width >= 2 * radius && height >= 2 * radius) {
                    initLeftDownPath();
                    initRightDownPath();
                    canvas.drawPath(leftDownPath, paint);
                    canvas.drawPath(rightDownPath, paint);
                }
                break;
            case Left:
                if (width >= 2 * radius && height >= 2 * radius) {
                    initLeftDownPath();
                    initLeftUpPath();
                    canvas.drawPath(leftUpPath, paint);
                    canvas.drawPath(leftDownPath, paint);
                }
                break;
            case Right:
                if (width >= 2 * radius && height >= 2 * radius) {
                    initRightUpPath();
                    initRightDownPath();
                    canvas.drawPath(rightUpPath, paint);
                    canvas.drawPath(rightDownPath, paint);
                }
                break;
            case Normal:
                break;
            default:
                break;
        }
        canvas.restore();
    }

    private void initPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(paintColor);
    }

    public void setRoundModel(int model) {
        this.mCurrentModel = model;
        invalidate();
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView);
        // Styleable indices are 0 for color (default -1, opaque white), 1 for mode (default
        // Normal) and 2 for radius in pixels (default 0). A view without the mode attribute
        // therefore draws no corners, even though the field starts as AllRound.
        int model = typedArray.getInt(1, Normal);
        float radius = typedArray.getDimensionPixelSize(2, 0);
        int color = typedArray.getColor(0, -1);
        this.mCurrentModel = model;
        this.radius = radius;
        this.paintColor = color;
        setRoundColor(color);

        // A TypedArray must be recycled once its values have been read.
        typedArray.recycle();
    }


    public void setRadius(float radius) {
        // Unlike the XML radius, which is already in pixels, this setter takes dp and converts it.
        this.radius = ScreenUtils2.dp2pxWithContext(mContext, radius);
        CornerImageView.this.invalidate();
    }

    public void setRoundColor(int color) {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
        }
        this.paintColor = color;
        paint.setColor(color);
        CornerImageView.this.invalidate();
    }


    public float getRadius() {
        return radius;
    }

    /**
     * The arc is added with forceMoveTo, so it starts a new contour at (radius, height). The
     * filled shape is the area between the quarter arc and the bottom-left corner. The other three
     * path builders do the same for their own corners, with arcs starting at 180, 0 and -90
     * degrees.
     */
    public void initLeftDownPath() {
        leftDownPath = new Path();
        leftDownPath.moveTo(0, height);
        leftDownPath.lineTo(radius, height);
        RectF r = new RectF(0, height - 2 * radius, 2 * radius, height);
        leftDownPath.arcTo(r, 90, 90, true);
        leftDownPath.lineTo(0, height);
        leftDownPath.close();
    }

    public void initLeftUpPath() {
        leftUpPath = new Path();
        leftUpPath.moveTo(0, 0);
        leftUpPath.lineTo(radius, 0);
        RectF r = new RectF(0, 0, 2 * radius, 2 * radius);
        leftUpPath.arcTo(r, 180, 90, true);
        leftUpPath.lineTo(0, 0);
        leftUpPath.close();
    }

    public void initRightDownPath() {
        rightDownPath = new Path();
        rightDownPath.moveTo(width, height);
        rightDownPath.lineTo(width, height - radius);

        RectF r = new RectF(width - 2 * radius, height - 2 * radius, width, height);
        rightDownPath.arcTo(r, 0, 90, true);
        rightDownPath.lineTo(width, height);
        rightDownPath.close();
    }

    public void initRightUpPath() {
        rightUpPath = new Path();
        rightUpPath.moveTo(width, 0);
        rightUpPath.lineTo(width - radius, 0);
        RectF r = new RectF(width - 2 * radius, 0, width, 2 * radius);
        rightUpPath.arcTo(r, -90, 90, true);
        rightUpPath.lineTo(width, 0);
        rightUpPath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The image is drawn first so that the corner fill lands on top of it.
        super.onDraw(canvas);

        if (needGradient()) {
            drawGradient(canvas);
        }

        drawCorner(canvas);
    }

    /**
     * An empty hook: it runs before the corners only when needGradient returns true, which this
     * class never does.
     */
    public void drawGradient(Canvas canvas) {
    }

    public boolean needGradient() {
        return false;
    }

    public void setFitNightMode(boolean fitNightMode) {
        this.fitNightMode = fitNightMode;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Stored as floats so the path math can use them directly with the radius.
        width = getWidth();
        height = getHeight();
    }
}
