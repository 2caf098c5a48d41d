/*
 * An LRU cache of bitmaps keyed by Long, sized in kilobytes of pixel data, that recycles each
 * bitmap as it leaves the cache.
 */
package com.zenritec.recite.videocut;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapLruCache<K extends Long, V extends Bitmap> extends LruCache<K, V> {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
        if (oldValue != null) {
            // Runs on eviction, explicit removal and replacement alike, so a caller must not keep
            // using a bitmap once its entry is gone.
            oldValue.recycle();
        }
    }

    @Override
    protected int sizeOf(K key, V value) {
        int bytesPerRow = value.getRowBytes();
        int height = value.getHeight();
        // Example: 400 bytes per row × 300 rows = 120,000 bytes, / 1024 = 117 after integer
        // truncation, so maxSize is in kilobytes.
        return bytesPerRow * height / 1024;
    }
}
