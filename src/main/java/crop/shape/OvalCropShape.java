/*
 * An elliptical crop shape. The overlay is cleared and outlined as an oval inscribed in the crop
 * rectangle, and the grid is clipped to that oval. The processor it creates makes pixels outside
 * the oval transparent unless the config asks for rectangular output.
 */
package crop.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import crop.config.CropConfig;

public class OvalCropShape extends CropShapeBase {
    /**
     * Reused on every grid draw; rewind empties it but keeps its internal storage.
     */
    public Path clipPath = new Path();

    public OvalCropShape(CropConfig config) {
        super(config);
    }

    @Override
    public void drawClearArea(Canvas canvas, RectF bitmapRect, Paint clearAreaPaint) {
        canvas.drawOval(bitmapRect, clearAreaPaint);
    }

    @Override
    public void drawOutline(Canvas canvas, RectF bitmapRect, Paint outlinePaint) {
        canvas.drawOval(bitmapRect, outlinePaint);
        if (config.shouldDrawBoundsRect()) {
            canvas.drawRect(bitmapRect, outlinePaint);
        }
    }

    @Override
    public void drawGrid(Canvas canvas, RectF bitmapRect, Paint gridPaint) {
        clipPath.rewind();
        clipPath.addOval(bitmapRect, Path.Direction.CW);
        // save and restore bracket the clip so it does not spread to the outline that drawOverlay
        // draws next.
        canvas.save();
        canvas.clipPath(clipPath);
        super.drawGrid(canvas, bitmapRect, gridPaint);
        canvas.restore();
    }

    @Override
    public BitmapProcessor createProcessor() {
        return new OvalMaskProcessor(config.isOutputBitmapRectAlways());
    }

    public static class OvalMaskProcessor extends BitmapProcessor {
        public boolean outputBitmapRectAlways;

        public OvalMaskProcessor(boolean outputBitmapRectAlways) {
            this.outputBitmapRectAlways = outputBitmapRectAlways;
        }

        @Override
        public Bitmap process(Bitmap bitmap) {
            if (outputBitmapRectAlways) {
                return bitmap;
            }
            // The bitmap is changed in place and returned, so it must be mutable for the Canvas
            // below. Alpha is enabled so cleared pixels can be transparent.
            bitmap.setHasAlpha(true);
            Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            RectF bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

            // 清除椭圆以外的区域
            Path path = new Path();
            path.addRect(bitmapRect, Path.Direction.CW);
            // The rect runs clockwise and the oval counter-clockwise, so under the default winding
            // fill the path covers only the corners between them, and CLEAR erases just those.
            path.addOval(bitmapRect, Path.Direction.CCW);

            Canvas c = new Canvas(bitmap);
            c.drawPath(path, maskPaint);
            return bitmap;
        }
    }
}
