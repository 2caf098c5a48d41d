package videothumb;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of video frame thumbnails; the size is counted in kilobytes of bitmap memory.
 */
public class ThumbnailLruCache<K, V extends Bitmap> extends LruCache<K, V> {

    public ThumbnailLruCache(int maxSizeKb) {
        super(maxSizeKb);
    }

    @Override
    protected int sizeOf(K key, V value) {
        return value.getByteCount() / 1024;
    }
}
