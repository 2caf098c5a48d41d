/*
 * Glide transformation that redraws the bitmap at its own size through a rounded rectangle inset
 * by margin, reusing a pooled bitmap when one is available.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds all four corners of the picture with the given radius, inset by margin on every side;
 * the rest stays transparent.
 */
public class CornerTransform extends BitmapTransformation {

    public int radius;
    public int margin;

    public CornerTransform(Context context, int radius, int margin) {
        super(context);
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // When the pool has no matching bitmap, a new one is created.
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader is not moved, so each pixel keeps its place and the margin trims the
        // picture's edges instead of shrinking it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A 200x100 image with margin 10 is painted inside (10, 10, 190, 90).
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Radius and margin go into the id, so differently rounded results are cached apart.
        return "CornerTransform(radius=" + radius + ", margin=" + margin + ")";
    }
}
