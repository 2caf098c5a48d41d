/*
 * Draws a bitmap cut into a columns × rows grid of cells. It draws every cell first as a
 * desaturated, brightened gray, then draws the cells listed in revealedIndices in full color on
 * top, and finally adds faint lines between cells. On each pass onDraw refreshes viewWidth and
 * viewHeight from the measured size, then calls drawPieces and drawGrid in that order; both read
 * those fields and rebuild the shared paint through initPaint. Nothing is drawn unless a bitmap is
 * set, and the setters only store values, so a caller must trigger a redraw for changes to appear.
 */
package com.zenritec.recite.ui.jigsaw.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础拼图视图
 */
public class BaseJigsawView extends View {
    protected Context context;
    protected Paint paint;
    protected int viewWidth, viewHeight;
    protected Bitmap bitmap;
    protected int bitmapWidth;
    protected int bitmapHeight;
    protected PieceMoveListener listener;
    /**
     * Color that initPaint gives the paint, so it is the grid-line color; drawGrid changes only
     * its alpha.
     */
    protected int gridColor = Color.parseColor("#999999");
    /**
     * Both counts divide the bitmap and view sizes in drawPieces and drawGrid, so they must be
     * above zero; the cell count is columns * rows, 256 by default.
     */
    protected int columns = 16;
    protected int rows = 16;
    protected boolean finished = false;
    /**
     * Cell indices in row-major order, where index = row * columns + column; with 16 columns,
     * index 17 is row 1, column 1. setRevealedIndices replaces the whole list.
     */
    protected List<Integer> revealedIndices = new ArrayList<>();

    public BaseJigsawView(Context context) {
        this(context, null);
    }

    public BaseJigsawView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseJigsawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        this.context = context;
    }

    /**
     * Builds a new Paint on every call, so any filter or alpha left by an earlier draw step is
     * dropped.
     */
    protected void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(gridColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setAlpha(255);
    }
    protected void initBasePaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }


    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    public void setRevealedIndices(List<Integer> revealedIndices) {
        this.revealedIndices = revealedIndices;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read on every draw, so the cell math below uses the size of the current layout.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        if (bitmap != null) {
            // Pieces are drawn before the grid so the lines lie on top of the images.
            drawPieces(canvas);
            drawGrid(canvas);//画网格

        }
    }

    protected void updateBitmapSize() {
        if (bitmap == null) {
            return;
        }
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }

    /*部分拼图*/
    protected void drawPieces(Canvas canvas) {
        initPaint();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Rect dst = new Rect();
        // With a null list this returns before the gray pass, so no pieces are drawn at
        // all; onDraw still draws the grid.
        if (revealedIndices == null) {
            return;
        }
        updateBitmapSize();
        //每一块在原图片上的尺寸
        int blockWidth = bitmapWidth / columns;
        int blockHeight = bitmapHeight / rows;
        //每一块在view上的尺寸
        int blockViewWidth = viewWidth / columns;
        int blockViewHeight = viewHeight / rows;

        Rect sourceMaskPiece = new Rect();
        sourceMaskPiece.top = 0;
        sourceMaskPiece.left = 0;
        sourceMaskPiece.bottom =
                columns * blockViewHeight;
        sourceMaskPiece.right = columns * blockViewWidth;

        ColorMatrix colorMatrix = new ColorMatrix();
        ColorMatrix temp = new ColorMatrix();
        ColorMatrix temp2 = new ColorMatrix();
        ColorMatrix temp3 = new ColorMatrix();

        float contrast = 1.2f;
        temp.set(new float[]{
                contrast, 0, 0, 0, 0,
                0, contrast, 0, 0, 0,
                0, 0, contrast, 0, 0,
                0, 0, 0, 1.0f, 0
        });

        float saturationLevel = 0f;
        temp2.setSaturation(saturationLevel);

        float brightnessLevel = 1.22f;
        temp3.setScale(brightnessLevel, brightnessLevel, brightnessLevel, 1.0f);

        colorMatrix.postConcat(temp);
        colorMatrix.postConcat(temp2);
        colorMatrix.postConcat(temp3);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorFilter);
        // Gray pass over every cell. The filter scales each channel by 1.2, removes saturation,
        // then scales by 1.22, since postConcat applies each added matrix after the earlier ones.
        for (int i = 0; i < columns * rows; ++i) {
            int y = i / columns * blockHeight;
            int x = i % columns * blockWidth;
            // Each cell is cut into a temporary bitmap and recycled right after drawing, so only
            // one piece copy is live at a time.
            Bitmap aPiecePicture = Bitmap.createBitmap(bitmap,
                    x, y, blockWidth, blockHeight);
            // Multiplying before dividing keeps cells flush: with a 1000 px view and 16 columns,
            // column 1 spans 62 to 125 and column 2 starts at 125, so rounding leaves no gaps.
            dst.top = i / columns * viewHeight / rows;
            dst.left = i % columns * viewWidth / columns;
            dst.right = (i % columns + 1) * viewWidth / columns;
            dst.bottom = (i / columns + 1) * viewHeight / rows;
            canvas.drawBitmap(aPiecePicture, null, dst, paint);
            aPiecePicture.recycle();
        }

        // Clearing the filter makes the second pass draw revealed cells in their original color
        // over their gray copies; a duplicate index just redraws the same cell.
        paint.setAlpha(255);
        paint.setColorFilter(null);
        for (int i : revealedIndices) {
            // Indices past the last cell are skipped, so createBitmap is never asked for an area
            // outside the bitmap.
            if (i >= columns * rows) {
                continue;
            }
            int y = i / columns * blockHeight;
            int x = i % columns * blockWidth;
            Bitmap aPiecePicture = Bitmap.createBitmap(bitmap,
                    x, y, blockWidth, blockHeight);

            dst.top = i / columns * viewHeight / rows;
            dst.left = i % columns * viewWidth / columns;
            dst.right = (i % columns + 1) * viewWidth / columns;
            dst.bottom = (i / columns + 1) * viewHeight / rows;
            canvas.drawBitmap(aPiecePicture, null, dst, paint);
            aPiecePicture.recycle();
        }
    }


    /* 画格子 */
    protected void drawGrid(Canvas canvas) {
        initPaint();
        // Float division spreads the lines over the full view. For 1000 px and 16 columns the step
        // is 62.5, and drawPieces places cell edges at the same positions, rounded down.
        float columnWidth = (float) viewWidth / (float) columns;
        float rowHeight = (float) viewHeight / (float) rows;

        // 77 of 255 is about 30 percent opacity.
        int alpha = 77;
        paint.setAlpha(alpha);

        // The loop starts at 1 and stops before columns, so only inner lines are drawn and the
        // outer edge gets none.
        for (int i = 1; i < columns; i++) {
            float x = i * columnWidth;
            canvas.drawLine(x, 0, x, rowHeight * rows, paint);
        }

        for (int j = 1; j < rows; j++) {
            float y = j * rowHeight;
            canvas.drawLine(0, y, columnWidth * columns, y, paint);
        }

        paint.setAlpha(255);
    }

    public PieceMoveListener getListener() {
        return listener;
    }

    public void setListener(PieceMoveListener listener) {
        this.listener = listener;
    }

    //拼图移动监听
    public interface PieceMoveListener {
        void onPieceMove(float xFrom, float yFrom, float xTo, float yTo);
    }
}
