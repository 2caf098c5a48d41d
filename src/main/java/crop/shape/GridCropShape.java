/*
 * A rectangular crop shape whose grid pass also draws a heavy frame: first the inner 3x3 lines at
 * half alpha, then four filled bars just outside the rectangle's edges.
 */
package crop.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.torlalin.enviornment.utils.ScreenUtils2;

import crop.config.CropConfig;

public class GridCropShape extends RectCropShape {


    public GridCropShape(CropConfig config) {
        super(config);
    }
    @Override
    public void drawGrid(Canvas canvas, RectF bitmapRect, Paint gridPaint) {
        float velocityW = bitmapRect.width() * 0.333f;
        float velocityH = bitmapRect.height() * 0.333f;

        float left = bitmapRect.left;
        float top = bitmapRect.top;
        // The inner lines use half alpha; alpha goes back to 255 before the frame so the bars are
        // opaque.
        gridPaint.setAlpha(128);

        // Bar thickness in pixels, from 3 dp. The bars sit wholly outside bitmapRect, so they
        // never cover the crop area.
        final int sizeGrid2Half= ScreenUtils2.dp2px(3.0f);
        for (int i = 0; i < 2; i++) {
            left += velocityW;
            top += velocityH;
            canvas.drawLine(left,
                    bitmapRect.top,
                    left,
                    bitmapRect.bottom, gridPaint);

            canvas.drawLine(
                    bitmapRect.left,
                    top,
                    bitmapRect.right,
                    top, gridPaint);
        }

        //draw border by rects

        gridPaint.setAlpha(255);
        // Bars are filled rects. The style is set back to STROKE at the end because borderPaint is
        // shared with later draws. The side bars extend past top and bottom by the thickness,
        // which fills the corners.
        gridPaint.setStyle(Paint.Style.FILL);
        //top line
        canvas.drawRect(bitmapRect.left,bitmapRect.top-sizeGrid2Half,bitmapRect.right,bitmapRect.top,gridPaint);
        //bottom line
        canvas.drawRect(bitmapRect.left,bitmapRect.bottom,bitmapRect.right,bitmapRect.bottom+sizeGrid2Half,gridPaint);
        //right line
        canvas.drawRect(bitmapRect.right,bitmapRect.top-sizeGrid2Half,bitmapRect.right+sizeGrid2Half,bitmapRect.bottom+sizeGrid2Half,gridPaint);
        //left line
        canvas.drawRect(bitmapRect.left-sizeGrid2Half,bitmapRect.top-sizeGrid2Half,bitmapRect.left,bitmapRect.bottom+sizeGrid2Half,gridPaint);

        //restore
        gridPaint.setStyle(Paint.Style.STROKE);
    }

}
