/*
 * Wraps Glide's download-only loading so callers receive the cached image file rather than a
 * decoded bitmap. The two callback-based methods share one pattern: each starts a Glide request
 * for a resource id or a Uri and wires Glide's result into DownloadCallback. preloadImage uses the
 * same request with no callback and only logs the outcome.
 */
package com.zenritec.recite.ui.jigsaw.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenritec.recite.LearnApp;
import com.torlalin.enviornment.utils.LogUtil;

import java.io.File;

public class ImageDownloader {

    /**
     * Calls onSuccess with the file Glide has stored, or onError on failure; every callback is
     * skipped when callback is null.
     */
    public static void downloadImageById(Context context, int resourceId, DownloadCallback callback) {
        Glide.with(context)
                .load(resourceId)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        if (callback != null) {
                            callback.onSuccess(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (callback != null) {
                            if (e != null) {
                                callback.onError(e.getMessage());
                            } else {
                                // A failure that arrives without an exception is reported as an
                                // empty message instead of skipping onError.
                                callback.onError("");
                            }
                        }
                    }
                });
        // onStart is invoked only after the request has been handed to Glide, so callers should
        // not assume it runs before the result callbacks.
        if (callback != null) {
            callback.onStart();
        }
    }

    public static void downloadImageUri(Context context, Uri uri, DownloadCallback callback) {
        Glide.with(context)
                .load(uri)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        if (callback != null) {
                            callback.onSuccess(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (callback != null) {
                            if (e != null) {
                                callback.onError(e.getMessage());
                            } else {
                                callback.onError("");
                            }
                        }
                    }
                });
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * Uses the application context so the request is not bound to an activity or fragment
     * lifecycle; the downloaded file is discarded and only a log line records success or failure.
     */
    public static void preloadImage(Uri uri) {
        Glide.with(LearnApp.getInstance().getApplicationContext())
                .load(uri)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        LogUtil.error("load img ahead success");
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        LogUtil.error("load img ahead fail");
                    }
                });
    }

    /**
     * Callers implement all three methods; onError and onSuccess are mutually exclusive for a
     * single request.
     */
    public interface DownloadCallback {
        void onError(String message);
        void onSuccess(File file);
        void onStart();
    }
}
