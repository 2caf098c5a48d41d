/*
 * Wraps Glide's downloadOnly requests so callers get the downloaded image file through a small
 * listener interface. Two entry points take a caller's context and either a Uri or a resource id.
 * Both report onStart once the request has been handed to Glide, then onSuccess with the file or
 * onError with a message. A third entry point preloads a Uri with the application context and only
 * logs the outcome, so callers can warm the disk cache without holding a context.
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

/**
 * 图片下载管理器
 */

public class ImgManager {

    /**
     * 图片下载
     * @param context 上下文
     * @param uri 资源地址
     * @param imgLoader 监听器
     */
    public static void downloadImageByUri(Context context, Uri uri, final ImageLoadListener imgLoader){
        // The request follows the lifecycle of the given context; downloadOnly delivers the cached
        // file rather than a decoded image.
        Glide.with(context)
                .load(uri)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // A null listener is allowed; the download still runs and the result is
                        // dropped.
                        if(imgLoader!=null){
                            if(e!=null){
                                imgLoader.onError(e.getMessage());
                            }else{
                                // A missing exception is reported as an empty message rather than
                                // skipped, so the listener always gets exactly one error call.
                                // e.getMessage() itself may still be null.
                                imgLoader.onError("");
                            }

                        }
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        if(imgLoader!=null){
                            imgLoader.onSuccess(resource);
                        }
                    }
                });
        // onStart is fired after the Glide request has already been issued, not before it.
        if(imgLoader!=null){
            imgLoader.onStart();
        }
    }

    /**
     * 按资源ID下载图片
     * @param context 上下文
     * @param reId 资源ID
     * @param imgLoader
     *            监听器
     */
    public static void downloadImageById(Context context, int reId,
                                         final ImageLoadListener imgLoader) {
        // Same flow as the Uri variant, but Glide loads from a resource id.
        Glide.with(context).load(reId).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (imgLoader != null) {
                    if (e != null) {
                        imgLoader.onError(e.getMessage());
                    } else {
                        imgLoader.onError("");
                    }

                }
            }

            @Override
            public void onResourceReady(File resource,
                                        GlideAnimation<? super File> glideAnimation) {
                if (imgLoader != null) {
                    imgLoader.onSuccess(resource);
                }
            }
        });
        if (imgLoader != null) {
            imgLoader.onStart();
        }
    }

    /**
     * 图片预加载
     */
    public static void preloadImage(Uri uri){
        // The application context ties the preload to the process rather than a screen, so leaving
        // a screen does not cancel it.
        Glide.with(LearnApp.getInstance().getApplicationContext())
                .load(uri)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            LogUtil.debug("load img ahead fail");
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                            LogUtil.debug("load img ahead success");
                    }
                });
    }

    /**
     * Image 加载状态监听器
     */
    public interface ImageLoadListener {
        /**
         * Called once the request has been issued.
         */
        void onStart();

        /**
         * Receives the downloaded file from Glide's download cache.
         */
        void onSuccess(File resource);

        /**
         * Receives the exception message, or an empty string when Glide gave no exception.
         */
        void onError(String msg);
    }

}
