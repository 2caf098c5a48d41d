/*
 * Glide transformation that redraws the source bitmap through one combined color filter, giving a
 * desaturated copy. transform takes an output bitmap of the source's size from the pool, or
 * allocates one, and draws the source onto it with the filtered Paint. It returns the result
 * wrapped in a pool-backed resource. outWidth and outHeight are not used, so the output keeps the
 * source's dimensions.
 */
package app.image;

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

public class GrayscaleTransformation implements Transformation<Bitmap> {

    /**
     * Supplies the output bitmap and takes it back when the returned resource is recycled.
     */
    public BitmapPool bitmapPool;

    public GrayscaleTransformation(Context context){
        this(Glide.get(context).getBitmapPool());
    }

    public GrayscaleTransformation(BitmapPool pool){
        this.bitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // getConfig can return null, so ARGB_8888 is used then to give the pool lookup and
        // createBitmap a real config.
        Bitmap.Config config =
            source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = bitmapPool.get(width, height, config);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }

        Canvas canvas = new Canvas(result);

        ColorMatrix savedMatrix = new ColorMatrix();
        ColorMatrix transformMatrix = new ColorMatrix();
        ColorMatrix sharpenMatrix = new ColorMatrix();
        ColorMatrix SaturationMetrix = new ColorMatrix();

        // 缩放 RGB 并整体提亮
        transformMatrix.set(new float[] { 0.9f, 0f, 0f, 0f, 25.600006f, 0f, 0.9f, 0f, 0f, 25.600006f, 0f, 0f,
            0.9f, 0f, 25.600006f, 0f, 0f, 0f, 1f, 0f });

        SaturationMetrix.setSaturation(0.0f);

        sharpenMatrix.setScale(0.8f, 0.8f, 0.8f, 1.0f);

        // savedMatrix starts as identity, and each postConcat applies its matrix after the earlier
        // ones. First each RGB channel is scaled by 0.9 and the offset is added, then saturation
        // is removed, then RGB is scaled by 0.8 with alpha kept. Example: a neutral gray of 100
        // becomes 115.6, stays 115.6 when desaturated, and ends near 92.
        savedMatrix.postConcat(transformMatrix);
        savedMatrix.postConcat(SaturationMetrix);
        savedMatrix.postConcat(sharpenMatrix);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(savedMatrix);

        Paint paint = new Paint();
        paint.setColorFilter(filter);

        canvas.drawBitmap(source, 0, 0, paint);

        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public String getId() {
        // Glide uses this id in cache keys; because it is constant, every instance shares cached
        // results.
        return "GrayscaleTransformation()";
    }
}
