package app.ui.media;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.common.references.CloseableReference;

public class CropSquareTransformation extends BasePostprocessor {

    public int offsetX;
    public int offsetY;
    public int cropSize;

    public CropSquareTransformation(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory threadPool) {
        int minSize = Math.min(source.getWidth(), source.getHeight());
        // The square side is the shorter edge, so a 300x200 source gives 200x200 starting at
        // offsetX, offsetY, each limited so that the offset plus the side fits inside the source.
        int x = Math.min(offsetX, source.getWidth() - minSize);
        int y = Math.min(offsetY, source.getHeight() - minSize);
        return threadPool.createBitmap(source, x, y, minSize, minSize);
    }

}
