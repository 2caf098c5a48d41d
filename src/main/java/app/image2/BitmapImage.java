/*
 * Closeable image whose pixels are available as an Android Bitmap.
 */
package app.image2;

import android.graphics.Bitmap;

public abstract class BitmapImage extends CloseableImage {

    public abstract Bitmap getUnderlyingBitmap();
}
