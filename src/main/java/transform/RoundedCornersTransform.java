/*
 * Glide transformation that paints the bitmap through a path with rounded top corners and square
 * bottom ones, inset by margin, and returns it wrapped as a pooled resource.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Rounds the chosen corners of the picture with the given radius, inset by margin on every side;
 * the rest stays transparent.
 */
public class RoundedCornersTransform implements Transformation<Bitmap> {

    public enum CornerPosition {
        /** Only the two top corners are rounded. */
        TOP
    }

    public BitmapPool bitmapPool;
    public int radius;
    public int margin;
    public CornerPosition cornerPosition;

    public RoundedCornersTransform(Context context, int radius, int margin, CornerPosition cornerPosition) {
        // The pool is fetched once and serves both the output bitmap and the returned resource.
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.margin = margin;
        this.cornerPosition = cornerPosition;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // A pooled bitmap of the source's own size is preferred; outWidth and outHeight are not
        // used.
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        float r = radius;
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin),
                new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // Wrapping with the pool lets Glide put the bitmap back into it when the resource is
        // released.
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public String getId() {
        return "RoundedCornersTransform(radius=" + radius + ", margin=" + margin + ", cornerPosition=" + cornerPosition + ")";
    }
}
