/*
 * Rectangular crop shape. The guide and border are drawn as the crop rect itself. Its mask leaves
 * the output bitmap as it is, since a rectangle needs no cut-out.
 */
package com.zenritec.recite.ui.mine.media.cropiwa.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import core.app.base.ui.mine.media.cropiwa.config.ShapeConfig;
import core.app.base.ui.mine.media.cropiwa.shape.CropIwaShape;

public class CropIwaRectShape extends CropIwaShape {

    public CropIwaRectShape(ShapeConfig config) {
        super(config);
    }

    @Override
    public void drawShape(Canvas canvas, RectF rect, Paint guidePaint) {
        canvas.drawRect(rect, guidePaint);
    }

    @Override
    public void drawBorder(Canvas canvas, RectF rect, Paint borderPaint) {
        canvas.drawRect(rect, borderPaint);
    }

    @Override
    public CropIwaShapeMask createShapeMask() {
        return new RectShapeMask();
    }

    public static class RectShapeMask extends CropIwaShapeMask {

        /**
         * Private constructor; createShapeMask makes a new instance on each call.
         */
        private RectShapeMask() { }

        @Override
        public Bitmap applyMask(Bitmap inBitmap) {
            // Returns the very same bitmap object, not a copy.
            return inBitmap;
        }
    }
}
