package com.zenritec.recite.ui.mine.media.cropiwa.shape;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Serializable step applied to a cropped bitmap to give it its final shape.
 */
public abstract class CropIwaShapeMask implements Serializable {

    public abstract Bitmap applyMask(Bitmap inOutBitmap);
}
