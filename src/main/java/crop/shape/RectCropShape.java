/*
 * A rectangular crop shape. The overlay is cleared and outlined as the crop rectangle itself, and
 * because the crop is already rectangular its processor returns the bitmap unchanged.
 */
package crop.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import crop.config.CropConfig;

public class RectCropShape extends CropShapeBase {

    public RectCropShape(CropConfig config) {
        super(config);
    }

    @Override
    public void drawClearArea(Canvas canvas, RectF bitmapRect, Paint clearAreaPaint) {
        canvas.drawRect(bitmapRect, clearAreaPaint);
    }

    @Override
    public void drawOutline(Canvas canvas, RectF bitmapRect, Paint outlinePaint) {
        canvas.drawRect(bitmapRect, outlinePaint);
    }

    @Override
    public BitmapProcessor createProcessor() {
        return new RectMaskProcessor();
    }

    /**
     * Returns the input as is, because a rectangular crop needs no pixels masked.
     */
    public static class RectMaskProcessor extends BitmapProcessor {

        @Override
        public Bitmap process(Bitmap bitmap) {
            return bitmap;
        }
    }
}
