/*
 * Glide transformation that keeps only the top band of an image: the full width and at most 108 dp
 * of height, passing a null bitmap through as null.
 */
package app.ui.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class HeaderCropTransformation extends BitmapTransformation {

    public HeaderCropTransformation(Context context) {
        super(context);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }

        int ratioHeight = ScreenUtils2.dp2px(108);
        // Clamped so a shorter source keeps its full height; if 108 dp is 324 px, a 200 px tall
        // image stays 200 px tall.
        ratioHeight = Math.min(ratioHeight, toTransform.getHeight());
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), ratioHeight);
    }

    @Override
    public String getId() {
        // The class name is the cache key, so every instance counts as the same transformation.
        return getClass().getName();
    }
}
