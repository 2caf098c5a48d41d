/*
 * Loads bitmaps asynchronously and copies files. Loads run on a cached thread pool and report on
 * the worker thread, so callers that touch views must move to the main thread themselves, as
 * WechatShareHandler does. An image that can't be fetched or decoded goes to the failure callback
 * rather than being thrown.
 */
package com.wellevia.share.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image loading for the Weibo channel: network and local images decoded off the main thread.
 */
public class ImageUtils {
    /**
     * In a cached pool, concurrent loads each get their own thread and idle threads are reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface BitmapCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure(Exception e);
    }

    public interface LoadListener {
        void onLoaded(Bitmap bitmap);

        void onError(int code, String message);
    }

    public static void loadNetworkImage(final String url, final BitmapCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Connect and read each time out after 15 seconds. A timeout, a bad URL or an
                    // HTTP error status lands in the catch and reaches onFailure.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    InputStream in = connection.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // decodeStream returns null for data that is not an image, and that is
                    // reported as an IOException.
                    if (bitmap == null) {
                        callback.onFailure(new IOException("cannot decode " + url));
                    } else {
                        callback.onSuccess(bitmap);
                    }
                } catch (Exception e) {
                    callback.onFailure(e);
                } finally {
                    // Runs on success and failure alike and releases the connection.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    public static void loadLocalImage(final String path, final LoadListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    listener.onError(-1, "cannot decode " + path);
                } else {
                    listener.onLoaded(bitmap);
                }
            }
        });
    }

    public static void copyFile(String from, String to) throws IOException {
        File target = new File(to);
        // Missing parent directories are created, and an existing target file is overwritten.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
