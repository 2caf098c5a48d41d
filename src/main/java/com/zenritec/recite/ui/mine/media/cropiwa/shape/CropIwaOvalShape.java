/*
 * Oval crop shape. The guide and border are drawn as the oval inscribed in the crop rect, and
 * image drawing is clipped to that oval. Its mask clears the corners outside the oval in the
 * output bitmap. The inherited options decide whether the border also outlines the bounding rect
 * and whether masking is skipped.
 */
package com.zenritec.recite.ui.mine.media.cropiwa.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import core.app.base.ui.mine.media.cropiwa.config.ShapeConfig;
import core.app.base.ui.mine.media.cropiwa.shape.CropIwaShape;

public class CropIwaOvalShape extends CropIwaShape {

    public CropIwaOvalShape(ShapeConfig config) {
        super(config);
    }

    @Override
    public void drawShape(Canvas canvas, RectF rect, Paint guidePaint) {
        canvas.drawOval(rect, guidePaint);
    }

    @Override
    public void drawBorder(Canvas canvas, RectF rect, Paint borderPaint) {
        canvas.drawOval(rect, borderPaint);
        // With drawRect on, the bounding rectangle is outlined around the oval using the same
        // paint.
        if (options.drawRect) {
            canvas.drawRect(rect, borderPaint);
        }
    }

    /**
     * Reused across drawClipped calls instead of allocating a new Path each draw; rewind clears
     * the previous oval first.
     */
    public Path path = new Path();

    @Override
    public void drawClipped(Canvas canvas, RectF rect, Paint paint) {
        path.rewind();
        path.addOval(rect, Path.Direction.CW);

        // Saving before the clip and restoring after confines the oval clip to the base class
        // drawing, so later draws on this canvas are unaffected.
        canvas.save();

        canvas.clipPath(path);
        super.drawClipped(canvas, rect, paint);

        canvas.restore();
    }

    @Override
    public CropIwaShapeMask createShapeMask() {
        return new OvalShapeMask(options.outputBitmapRectAlways);
    }

    public static class OvalShapeMask extends CropIwaShapeMask {

        public boolean outputBitmapRectAlways;

        public OvalShapeMask(boolean outputBitmapRectAlways) {
            this.outputBitmapRectAlways = outputBitmapRectAlways;
        }

        @Override
        public Bitmap applyMask(Bitmap inBitmap) {
            // When rectangular output is forced, the bitmap comes back untouched with its corners
            // kept.
            if (outputBitmapRectAlways) {
                return inBitmap;
            }

            // 背景透明
            inBitmap.setHasAlpha(true);
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            RectF rect = new RectF(0, 0, inBitmap.getWidth(), inBitmap.getHeight());
            Path cutOutProfile = new Path();
            // A clockwise rect plus a counter-clockwise oval cancel inside the oval under the
            // default winding fill. The path therefore covers only the four corners, which the
            // CLEAR paint then makes transparent in place.
            cutOutProfile.addRect(rect, Path.Direction.CW);
            cutOutProfile.addOval(rect, Path.Direction.CCW);

            // 挖个圆
            final Canvas canvas = new Canvas(inBitmap);
            canvas.drawPath(cutOutProfile, fill);

            return inBitmap;
        }
    }
}
