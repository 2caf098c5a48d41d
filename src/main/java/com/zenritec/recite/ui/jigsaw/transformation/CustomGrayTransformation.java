/*
 * Renders a bitmap as a lowered-contrast grayscale copy for Glide. The colour matrix is built from
 * three steps applied in order: each RGB channel is scaled by 0.9 and raised by 25.6, the colour
 * is desaturated, and RGB is scaled by 0.8. The source is drawn through that matrix onto a pooled
 * bitmap of the same size and config. Alpha passes through unchanged, so transparency is
 * preserved.
 */
package com.zenritec.recite.ui.jigsaw.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class CustomGrayTransformation implements Transformation<Bitmap> {

    /**
     * Pool that supplies the output bitmap and also owns the returned resource.
     */
    private BitmapPool mBitmapPool;

    public CustomGrayTransformation (Context context) {
        // Borrows the pool of the app-wide Glide instance.
        this(Glide.get(context).getBitmapPool());
    }

    public CustomGrayTransformation(BitmapPool pool) {
        mBitmapPool = pool;
    }

    @Override
    public String getId() {
        // A fixed id, so every instance produces the same cache key whatever pool it uses.
        return "GrayscaleTransformation()";
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Bitmaps without a known config fall back to ARGB_8888, so the pool and createBitmap
        // always get a concrete config.
        Bitmap.Config config =
                bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = mBitmapPool.get(width, height, config);
        // The pool can return null when no matching bitmap is free, so a new one is allocated
        // instead.
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }

        Canvas canvas = new Canvas(result);
        ColorMatrix colorMatrix = new ColorMatrix();
        // 原图像素值 * 0.9 + 25.6
        ColorMatrix colorMatrix4 = new ColorMatrix();
        colorMatrix4.set(new float[]{
                0.9f, 0, 0, 0, 25.600006f,
                0, 0.9f, 0, 0, 25.600006f,
                0, 0, 0.9f, 0, 25.600006f,
                0, 0,  0, 1.0f, 0
        });

        ColorMatrix colorMatrix2 = new ColorMatrix();
        colorMatrix2.setSaturation(0);

        ColorMatrix colorMatrix3 = new ColorMatrix();
        colorMatrix3.setScale(0.8f, 0.8f, 0.8f, 1.0f);
        // Starting from identity, each postConcat applies its matrix after the ones already added,
        // so pixels go through the brighten, desaturate and scale steps in that order. Worked
        // example: black 0 becomes 25.6, stays 25.6 as gray, then becomes about 20; white 255
        // becomes 255.1, then about 204. Output values therefore stay roughly within 20–204.
        colorMatrix.postConcat(colorMatrix4);
        colorMatrix.postConcat(colorMatrix2);
        colorMatrix.postConcat(colorMatrix3);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        // The whole source is drawn at the origin into a bitmap of equal size; outWidth and
        // outHeight are not used.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return BitmapResource.obtain(result, mBitmapPool);
    }
}
