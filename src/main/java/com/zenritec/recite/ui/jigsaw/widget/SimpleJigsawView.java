/*
 * Draws a picture as a grid in which the cells listed in positions keep their pixels and all other
 * cells are painted over. The picture is trimmed to a multiple of the grid, stretched across the
 * whole view and clipped to rounded corners. onDraw runs updateDrawRect, clipRoundedCorners,
 * drawMosaic and drawGrid in that order on every frame. Images come from a file, a resource id or
 * a Uri, and every route ends in setLocalImage. Corner radii come from the JigsawView styled
 * attributes, where a uniform radius above zero takes precedence over the per-corner ones.
 */
package com.zenritec.recite.ui.jigsaw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.BitmapUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SimpleJigsawView extends JigsawView {

    /**
     * This is the limit handed to BitmapUtils.decodeSampledFile in setLocalImage. It is static and
     * not final, so changing it affects every instance.
     */
    public static long MAX_DECODE_SIZE = 2000000;

    public int cornerRadius;
    public int cornerRadiusLt;
    public int cornerRadiusRt;
    public int cornerRadiusLb;

    public int pieceWidth;
    public int pieceHeight;
    //偏移量
    public int offsetX;
    public int offsetY;
    public int drawWidth;
    public int drawHeight;

    public int cornerRadiusRb = 0; // 右下角圆角半径

    public Rect drawRect = new Rect();



    public SimpleJigsawView(Context context) {
        this(context, null);
    }

    public SimpleJigsawView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SimpleJigsawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Example: a 3 by 2 grid with positions [0, 4] returns [1, 2, 3, 5]. removeAll drops every
     * occurrence, so duplicates in positions do no harm.
     */
    private List<Integer> getTransPosition() {
        List<Integer> trans = new ArrayList<>();
        // Collects every index from 0 to numHorizontal * numVertical minus 1 that is not in positions.
        // drawMosaic skips indexes at or past numHorizontal * numVertical.
        for (int i = 0; i < numHorizontal * numVertical; i++) {
            trans.add(i);
        }
        trans.removeAll(positions);
        return trans;

    }

    @Override
    public void loadBitmapSize() {
        if (bitmap == null) {
            return;
        }
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        int deleteWidth = bitmapWidth % numHorizontal;
        int deleteHeight = bitmapHeight % numVertical;
        //将图片宽高调整为格数的整数倍
        bitmapWidth = bitmapWidth - deleteWidth;
        bitmapHeight = bitmapHeight - deleteHeight;
        bitmap = BitmapUtils.scaleBitmap(bitmap, bitmapWidth, bitmapHeight);
    }

    /**
     * 模拟马赛克效果
     */
    @Override
    public void drawMosaic(Canvas canvas) {
        initPaint();
        // Only a null positions stops drawing here. An empty list continues, and then every cell
        // is painted over.
        if (positions == null || positions.size() < 0) {
            return;
        }
        // In full mode the whole bitmap is stretched over drawRect with no filtering.
        if (full) {
           canvas.drawBitmap(bitmap,null,drawRect,mPaint);
        } else {
            // The backdrop is a flat gray with the picture drawn on top in grayscale at alpha 15
            // of 255. The grayscale comes from postConcat onto an identity matrix of a
            // saturation-0 matrix.
            canvas.drawRGB(214,214,214);
            ColorMatrix colorMatrix = new ColorMatrix();
            ColorMatrix colorMatrix2 = new ColorMatrix();
            ColorMatrix colorMatrix3 = new ColorMatrix();
            float[] mat = new float[]{
                    0.5f, 0, 0, 0, 128f,
                    0, 0.5f, 0, 0, 128f,
                    0, 0, 0.5f, 0, 128f,
                    0, 0, 0, 1, 0,
            };
            ColorMatrix colorScale = new ColorMatrix();
            colorScale.set(mat);
            colorMatrix3.setSaturation(0);
            colorMatrix2.setScale(1, 1, 1, 1);
            colorMatrix.postConcat(colorMatrix3);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            mPaint.setAlpha(15);
            mPaint.setColorFilter(colorFilter);
            canvas.drawBitmap(bitmap, null, drawRect, mPaint);
            mPaint.setColorFilter(null);
            // This alpha applies to the partly painted copy drawn at the end.
            mPaint.setAlpha(178);
            // The copy is mutable so setPixels is allowed, and the source bitmap stays intact for
            // the next frame. It is recycled after it is drawn.
            Bitmap copyBitmap = bitmap.copy(bitmap.getConfig(), true);
            List<Integer> transPosition = getTransPosition();
            if(transPosition.size() > 0) {
                for (int position : transPosition) {
                    if (position >= numHorizontal * numVertical) {
                        continue;
                    }
                    // startX holds the cell's vertical pixel offset (row times cell height) and
                    // startY its horizontal one, which is why they are passed to getPixels and
                    // setPixels as y and x. Example: with 4 columns and 250 by 200 cells, position
                    // 6 is row 1, column 2, giving startX 200 and startY 500.
                    int startX = pieceHeight * (position / numHorizontal);
                    int startY = pieceWidth * (position % numHorizontal);
                    int[] target = new int[pieceWidth * pieceHeight];
                    copyBitmap.getPixels(target, 0, pieceWidth, startY, startX, pieceWidth, pieceHeight);
                    int color = Color.parseColor("#11000000");
                    // Every pixel of the cell is replaced by one fixed translucent color, so
                    // whatever getPixels read is overwritten.
                    for (int i = 0; i < pieceWidth * pieceHeight; i++) {
                        target[i] = color;
                    }
                    copyBitmap.setPixels(target, 0, pieceWidth, startY, startX, pieceWidth, pieceHeight);
                }
            }

            // The last entry of positions is converted to view coordinates for drawProgress.
            // Example: drawRect.right 600 with 3 columns gives cells 200 wide, so position 4
            // (column 1, row 1) reports tranX 200.
            if(positions != null && positions.size() > 0) {
                int position = positions.get(positions.size() - 1);
                float pieceWidth = (float) drawRect.right/numHorizontal;
                float pieceHeight = (float) drawRect.bottom/numVertical;
                float tranX = (position % numHorizontal) * pieceWidth;
                float tranY = (position / numHorizontal) * pieceHeight;
                if(drawProgress != null) {
                    drawProgress.onProgress(tranX,tranY,pieceWidth,pieceHeight);
                }
            }
            canvas.drawBitmap(copyBitmap, null, drawRect, mPaint);

            mPaint.setXfermode(null);
            copyBitmap.recycle();
        }

    }



    @Override
    public void initView(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JigsawView);
        if (a == null) {
            return;
        }
        try {
            // JigsawView 样式中各圆角属性的下标
            this.cornerRadius = (int) a.getDimension(0, 0);
            this.cornerRadiusLt = (int) a.getDimension(2, 0);
            this.cornerRadiusRt = (int) a.getDimension(4, 0);
            this.cornerRadiusLb = (int) a.getDimension(1, 0);
            this.cornerRadiusRb = (int) a.getDimension(3, 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }
    }

    /**
     * The cell size is measured in bitmap pixels, while drawRect covers the whole view, so the
     * picture is stretched without keeping its aspect ratio.
     */
    public final void updateDrawRect() {
        loadBitmapSize();

        pieceWidth = bitmapWidth / numHorizontal;
        pieceHeight = bitmapHeight / numVertical;

        drawWidth = viewWidth;
        drawHeight = viewHeight;

        drawRect.top = 0;
        drawRect.left = 0;
        drawRect.right = 0 + drawWidth;
        drawRect.bottom = 0 + drawHeight;
    }

    /**
     * 裁剪出圆角边框
     */
    public final void clipRoundedCorners(Canvas canvas) {
        Path path = new Path();
        if(cornerRadius>0){
            // 从左上角开始顺时针绘制
            path.moveTo(cornerRadius, 0);

            // 上边
            path.lineTo(drawRect.right - cornerRadius, 0);
            // 右上角圆角
            path.quadTo(drawRect.right, 0, drawRect.right, cornerRadius);

            // 右边
            path.lineTo(drawRect.right, drawRect.bottom - cornerRadius);
            // 右下角圆角
            path.quadTo(drawRect.right, drawRect.bottom, drawRect.right - cornerRadius, drawRect.bottom);

            // 下边
            path.lineTo(cornerRadius, drawRect.bottom);
            // 左下角圆角
            path.quadTo(0, drawRect.bottom, 0, drawRect.bottom - cornerRadius);

            // 左边
            path.lineTo(0, cornerRadius);
            // 左上角圆角
            path.quadTo(0, 0, cornerRadius, 0);

            canvas.clipPath(path);
        }else{


            // 从左上角开始顺时针绘制
            path.moveTo(cornerRadiusLt, 0);

            // 上边
            path.lineTo(drawRect.right - cornerRadiusRt, 0);
            // 右上角圆角
            path.quadTo(drawRect.right, 0, drawRect.right, cornerRadiusRt);

            // 右边
            path.lineTo(drawRect.right, drawRect.bottom - cornerRadiusRb);
            // 右下角圆角
            path.quadTo(drawRect.right, drawRect.bottom, drawRect.right - cornerRadiusRb, drawRect.bottom);

            // 下边
            path.lineTo(cornerRadiusLb, drawRect.bottom);
            // 左下角圆角
            path.quadTo(0, drawRect.bottom, 0, drawRect.bottom - cornerRadiusLb);

            // 左边
            path.lineTo(0, cornerRadiusLt);
            // 左上角圆角
            path.quadTo(0, 0, cornerRadiusLt, 0);

            canvas.clipPath(path);
        }

    }

    public void setLocalImage(File file){

        if(file == null){
            return;
        }

        Bitmap bitmap = BitmapUtils.decodeSampledFile(file.getPath(),MAX_DECODE_SIZE);
        setBitmap(bitmap);
        invalidate();

    }

    public void loadFromResource(int resourceId, ImageDownloader.DownloadCallback callback) {
        // On success the image is set before the caller's callback runs. Errors are logged and
        // then forwarded.
        ImageDownloader.downloadImageById(context, resourceId, new ImageDownloader.DownloadCallback() {
            @Override
            public void onError(String msg) {
                LogUtil.error(msg);
                if(callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(File file) {
                setLocalImage(file);
                if(callback != null) {
                    callback.onSuccess(file);
                }
            }

            @Override
            public void onStart() {
                if(callback != null) {
                    callback.onStart();
                }
            }
        });
    }


    public void loadFromUri(Uri uri, ImageDownloader.DownloadCallback callback) {
        ImageDownloader.downloadImageUri(context, uri,new ImageDownloader.DownloadCallback() {
            @Override
            public void onError(String msg) {
                LogUtil.error(msg);
                if(callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(File file) {
                // The background is made transparent, and here the caller's onSuccess runs before
                // setLocalImage, the reverse of loadFromResource.
                setBackgroundColor(getResources().getColor(R.color.transparent));
                if(callback != null) {
                    callback.onSuccess(file);
                }
                setLocalImage(file);
            }

            @Override
            public void onStart() {
                if(callback != null) {
                    callback.onStart();
                }
            }
        });
    }




    @Override
    public void onDraw(Canvas canvas) {
        // Without a bitmap nothing is drawn at all, not even the grid. The measured size is reread
        // on every frame so drawRect follows layout changes.
        if (bitmap == null) {
            return;
        }
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        updateDrawRect();
        clipRoundedCorners(canvas);
        drawMosaic(canvas);
        drawGrid(canvas);

    }

}
