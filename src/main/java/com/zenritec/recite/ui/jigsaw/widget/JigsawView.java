/*
 * Draws a bitmap as a grid of numHorizontal by numVertical tiles, with every tile first painted in
 * brightened grayscale and then the tiles listed in positions repainted in their original colors.
 * onDraw reads the measured size and then calls drawMosaic and drawGrid in that order, so the
 * translucent grid lines land on top of the tiles. Both drawing methods replace mPaint through
 * initPaint, and the setters only store values, so changes appear at the next onDraw.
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

public class JigsawView extends View {

    public Context context;
    //view size bounds
    public int viewWidth;
    public int viewHeight;
    // 网格颜色
    public int gridColor = Color.parseColor("#999999");
    public Bitmap bitmap;
    public int bitmapWidth, bitmapHeight;
    /**
     * 横，竖向小方块的个数
     */
    public int numHorizontal = 16, numVertical = 16;
    /**
     * 以彩色绘制的小方块的位置索引
     */
    public List<Integer> positions = new ArrayList<>();
    public boolean full = false;
    public Paint mPaint;
    public DrawProgressListener drawProgress;

    public JigsawView(Context context) {
        this(context,null);
    }

    public JigsawView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,-1);
    }

    public JigsawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView(context,attrs);
    }

    public void initView(Context context,AttributeSet attrs) {
        this.context = context;
    }

    /**
     * 计算出位图的大小
     */
    public void loadBitmapSize(){
        if(bitmap == null){
            return;
        }
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }

    /**
     * 画出马赛克
     */
    public void drawMosaic(Canvas canvas) {
        initPaint();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Rect dstRect = new Rect();  //用于设置位图绘制后的显示范围
        // An empty or null positions list still draws the gray layer, with no color tiles. The grid
        // lines are still drawn.
        {
            loadBitmapSize();
            // Integer division drops any remainder: a 500-pixel-wide bitmap with 16 columns gives
            // 31-pixel pieces, so the rightmost 4 source pixels are never drawn.
            int pieceWidth = bitmapWidth / numHorizontal;
            int pieceHeight = bitmapHeight / numVertical;

            int viewPieceWidth = viewWidth / numHorizontal;
            int viewPieceHeight = viewHeight / numVertical;
            Rect rect = new Rect();
            rect.top = 0;
            rect.left = 0;
            rect.bottom = viewPieceHeight * numHorizontal;
            rect.right = viewPieceWidth * numHorizontal;

            //灰度滤镜，用于绘制背景
            ColorMatrix mSrcColorMatrix = new ColorMatrix();
            ColorMatrix mSetScaleMatrix = new ColorMatrix();
            ColorMatrix mSetSatColorMatrix = new ColorMatrix();
            ColorMatrix mReflectionColorMatrix = new ColorMatrix();


            float[] colorSrcBrightnessAdjust = new float[]{
                    1.20f, 0, 0, 0, 0,
                    0, 1.2f, 0, 0, 0,
                    0, 0, 1.2f, 0, 0,
                    0, 0, 0, 1, 0};
            mReflectionColorMatrix.set(colorSrcBrightnessAdjust);
            mSetSatColorMatrix.setSaturation(0);
            mSetScaleMatrix.setScale(1.22f, 1.22f, 1.22f, 1);

            mSrcColorMatrix.postConcat(mReflectionColorMatrix);
            mSrcColorMatrix.postConcat(mSetSatColorMatrix);
            mSrcColorMatrix.postConcat(mSetScaleMatrix);
            mPaint.setColorFilter(new ColorMatrixColorFilter(mSrcColorMatrix));

            // Each destination edge is computed as column times viewWidth divided by
            // numHorizontal, so rounding is spread across the cells and they tile the view without
            // gaps; with viewWidth 1000 and 16 columns, column 0 spans 0 to 62 and column 1 spans
            // 62 to 125.
            for (int i = 0; i < numHorizontal * numVertical; i++) {
                int top = (i / numHorizontal) * pieceHeight;
                int left = (i % numHorizontal) * pieceWidth;
                // The tile is copied into its own bitmap, scaled into dstRect and then recycled at
                // once, so each onDraw allocates one bitmap per drawn cell.
                Bitmap bmp = Bitmap.createBitmap(bitmap, left, top, pieceWidth, pieceHeight);
                int top2 = (i / numHorizontal) * viewHeight / numVertical;
                int left2 = (i % numHorizontal) * viewWidth / numHorizontal;
                dstRect.left = left2;
                dstRect.top = top2;
                dstRect.right = (i % numHorizontal + 1) * viewWidth / numHorizontal;
                dstRect.bottom = (i / numHorizontal + 1) * viewHeight / numVertical;
                canvas.drawBitmap(bmp, null, dstRect, mPaint);
                bmp.recycle();
            }

            // Resetting alpha and clearing the filter makes the tiles in the second pass draw in
            // their original colors over the gray ones.
            mPaint.setAlpha(255);
            mPaint.setColorFilter(null);


            //绘制彩色
            for (int i : positions == null ? new ArrayList<Integer>() : positions) {
                if(i >= numHorizontal * numVertical){
                    continue;
                }
                int top = (i / numHorizontal) * pieceHeight;
                int left = (i % numHorizontal) * pieceWidth;
                Bitmap bmp = Bitmap.createBitmap(bitmap, left, top, pieceWidth, pieceHeight);
                int top2 = (i / numHorizontal) * viewHeight / numVertical;
                int left2 = (i % numHorizontal) * viewWidth / numHorizontal;
                dstRect.left = left2;
                dstRect.top = top2;
                dstRect.right = (i % numHorizontal + 1) * viewWidth / numHorizontal;
                dstRect.bottom = (i / numHorizontal + 1) * viewHeight / numVertical;

                canvas.drawBitmap(bmp, null, dstRect, mPaint);
                bmp.recycle();
            }
        }
    }

    /**
     * 绘制网格
     *
     * @param canvas
     */
    public void drawGrid(Canvas canvas) {
        initPaint();
        // Float division places lines at exact fractions of the view, unlike the integer rounding
        // used for the tiles.
        float pieWidth = (float) viewWidth / numHorizontal;
        float pieHeight = (float) viewHeight / numVertical;
        // 77 of 255 draws the grid at about 30% opacity.
        mPaint.setAlpha(77);
        //画竖线
        for (int i = 1; i < numHorizontal; i++) {
            canvas.drawLine(i * pieWidth, 0, i * pieWidth, numVertical * pieHeight, mPaint);
        }
        //画横线
        for (int i = 1; i < numVertical; i++) {
            canvas.drawLine(0, i * pieHeight, numHorizontal * pieWidth, i * pieHeight, mPaint);
        }

        mPaint.setAlpha(255);
    }

    public void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(gridColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        mPaint.setAlpha(255);
    }

    public void resetPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }



    public boolean isFull() {
        return full;
    }

    public int getNum_horizontal() {
        return numHorizontal;
    }

    public int getNum_vertical() {
        return numVertical;
    }

    public DrawProgressListener getiDrawProgress() {
        return drawProgress;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public void setNum_horizontal(int num_horizontal) {
        this.numHorizontal = num_horizontal;
    }

    public void setNum_vertical(int num_vertical) {
        this.numVertical = num_vertical;
    }

    public void setPositions(List<Integer> positions) {
        this.positions = positions;
    }

    public void setiDrawProgress(DrawProgressListener iDrawProgress) {
        this.drawProgress = iDrawProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is re-read on every draw, so drawMosaic and drawGrid always use the current
        // measured dimensions.
        viewWidth = getMeasuredWidth(); //View的宽度
        viewHeight = getMeasuredHeight(); //View的高度
        if (bitmap != null) {
            drawMosaic(canvas);
            drawGrid(canvas);
        }
    }

    /**
     * Update the progress
     */
    public interface DrawProgressListener {
        public void onProgress(float startX, float startY, float stopX, float stopY);
    }
}
