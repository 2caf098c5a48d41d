/*
 * Turns bitmaps into JPEG byte arrays for the share SDKs. The synchronous methods trade quality
 * and then size for a byte limit: bitmapToThumb scales the image, calls bitmapToBytes, and keeps
 * halving while the result is too big; fileToThumb decodes a file first. The async methods run on
 * one shared worker thread and call back on it.
 */
package com.wellevia.share.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Bitmap to bytes for the share SDKs: JPEG bytes below a size limit and scaled thumbnails.
 */
public class BundleUtils {
    /**
     * With one worker thread, async jobs run one after another in submission order. Their
     * callbacks run on that thread, not the main thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface BytesCallback {
        void onSuccess(byte[] bytes);

        void onError(int code, String message);
    }

    public interface CompressCallback {
        void onSuccess(byte[] bytes);

        void onError(int code, String message);
    }

    /**
     * JPEG bytes of the bitmap; the quality is lowered step by step until they fit in maxBytes.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, int maxBytes) {
        int quality = 100;
        byte[] bytes = compress(bitmap, quality);
        // Tries quality 100, 90 and so on down to 10, so at most ten encodings. If even quality 10
        // is over maxBytes, those bytes are returned anyway.
        while (bytes.length > maxBytes && quality > 10) {
            quality -= 10;
            bytes = compress(bitmap, quality);
        }
        return bytes;
    }

    /**
     * The bitmap scaled to fit maxWidth x maxHeight, then as bytes below maxBytes.
     */
    public static byte[] bitmapToThumb(Bitmap bitmap, int maxBytes, int maxWidth, int maxHeight) {
        Bitmap thumb = bitmap;
        if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
            // Keeps the aspect ratio. A 600x300 bitmap with 150x150 limits gives scale min(0.25,
            // 0.5) = 0.25, so the result is 150x75; Math.max keeps each side at least 1 pixel.
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        byte[] bytes = bitmapToBytes(thumb, maxBytes);
        int side = Math.min(maxWidth, maxHeight);
        // Still too big after the quality loop, so halve side and cap each dimension at it
        // separately. Starting from 150, the sides tried are 75 and then 37; the loop ends there
        // because 37 is not above 50.
        while (bytes.length > maxBytes && side > 50) {
            side = side / 2;
            thumb = Bitmap.createScaledBitmap(thumb, Math.max(1, Math.min(side, thumb.getWidth())),
                    Math.max(1, Math.min(side, thumb.getHeight())), true);
            bytes = bitmapToBytes(thumb, maxBytes);
        }
        return bytes;
    }

    /**
     * Thumbnail of an image file; throws when the file can't be decoded.
     */
    public static byte[] fileToThumb(Context context, String path, int maxBytes, int maxWidth, int maxHeight) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IllegalArgumentException("cannot decode " + path);
        }
        return bitmapToThumb(bitmap, maxBytes, maxWidth, maxHeight);
    }

    public static void bitmapToBytesAsync(final Bitmap bitmap, final BytesCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(compress(bitmap, 100));
                } catch (Exception e) {
                    callback.onError(-1, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    public static void compressBitmap(final Bitmap bitmap, final int quality, final CompressCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Quality is clamped to 1..100, so 150 becomes 100 and 0 becomes 1. A failure
                    // reaches onError with code -1 and the message text, which is "null" when the
                    // exception has none.
                    callback.onSuccess(compress(bitmap, Math.max(1, Math.min(100, quality))));
                } catch (Exception e) {
                    callback.onError(-1, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
