package com.wellevia.share.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files for the QQ channel: bitmaps saved to the cache, web images downloaded, large images
 * compressed.
 */
public class ImageUtils {
    public interface FileCallback {
        void onFile(File file);

        void onImageError(Exception ex);
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);

        void onImageError(Exception ex);
    }

    /**
     * Saves the bitmap as a JPEG in the app's cache and hands the file to the callback at once.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, FileCallback callback) throws IOException {
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "oneshare");
        dir.mkdirs();
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                callback.onImageError(new IOException("cannot save bitmap"));
                return;
            }
        }
        callback.onFile(file);
    }

    /** Downloads through the share module's network image loader; errors come back as onImageError. */
    public static void loadBitmap(final String url, final BitmapCallback callback) {
        com.wellevia.share.utils.ImageUtils.loadNetworkImage(url, new com.wellevia.share.utils.ImageUtils.BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                callback.onBitmap(bitmap);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onImageError(e);
            }
        });
    }

    /**
     * A smaller JPEG copy of the image in the cache; returns its path.
     */
    public static String compressImage(Context context, String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        File file = new File(context.getCacheDir(), "share_compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getAbsolutePath();
    }
}
