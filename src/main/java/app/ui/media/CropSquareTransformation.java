package app.ui.media;

import android.graphics.Bitmap;

import transform.BaseCropTransformation;
import bitmap.BitmapCreator;
import reference.BitmapReference;

public class CropSquareTransformation extends BaseCropTransformation {

    public int offsetX;
    public int offsetY;
    public int cropSize;

    public CropSquareTransformation(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public BitmapReference<Bitmap> process(Bitmap source, BitmapCreator threadPool) {
        int minSize = Math.min(source.getWidth(), source.getHeight());
        // The square side is the shorter edge, so a 300x200 source gives 200x200 starting at
        // offsetX, offsetY; the offset plus the side must fit inside the source.
        return BitmapReference.of(threadPool.createBitmap(source, offsetX, offsetY, minSize, minSize));
    }

}
