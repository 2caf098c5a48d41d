/*
 * Wraps Glide 3 requests that load images into an ImageView or a SimpleTarget callback, with
 * optional placeholder and error image, rounded corners through CornerTransform, a dim-and-blur
 * transform, GIF decoding or a disk preload. Every request sits in a try block and all but
 * loadImageAndHide discard the exception, so a load that cannot start, such as Glide.with on a
 * destroyed activity, silently does nothing. Results arrive asynchronously, so the image is not
 * yet set when a method returns.
 */
package com.zenritec.recite.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenritec.recite.LearnApp;
import com.torlalin.enviornment.utils.BitmapBlur;

import app.video.util.VideoFrameUtils;
import transform.CornerTransform;
import com.torlalin.enviornment.utils.TaskDispatcher;

public class GlideImageUtils {
    /**
     * glide 加载bitmap
     */
    public static void loadResourceBitmap(Context context, int drawableRes, SimpleTarget<Bitmap> simpleTarget) {
        try {
            Glide.with(context)
                    .load(drawableRes)
                    .asBitmap()
                    .into(simpleTarget);
        } catch (Exception ignored) {
        }
    }

    /**
     * glide 加载bitmap
     */
    public static void loadImageInto(Context context, ImageView imageView, String uri) {
        // The uri string reaches Glide unchanged, and asBitmap shows a GIF as a still image.
        try {
            Glide.with(context)
                    .load(uri)
                    .asBitmap()
                    .into(imageView);
        } catch (Exception ignored) {
        }
    }

    /**
     * 加载圆角的图片
     */
    public static void loadRoundedBlurred(Context context, String uri, @DrawableRes int resId, int radius, SimpleTarget<Bitmap> simpleTarget) {
        // The same resource serves as placeholder while loading and as the image on failure;
        // radius is handed to CornerTransform unchanged.
        try {
            Glide.with(context)
                    .load(uri)
                    .asBitmap()
                    .centerCrop()
                    .transform(new CornerTransform(context, radius, 0))
                    .placeholder(resId)
                    .error(resId)
                    .into(simpleTarget);
        } catch (Exception ignored) {
        }
    }

    /**
     * 加载圆角的图片
     */
    public static void loadRoundedWithListener(Context context, String uri,
                                               @DrawableRes int resId, int radius,
                                               SimpleTarget<Bitmap> simpleTarget,
                                               RequestListener<String, Bitmap> requestListener) {
        try {
            Glide.with(context)
                    .load(uri)
                    .asBitmap()
                    .listener(requestListener)
                    .centerCrop()
                    .transform(new CornerTransform(context, radius, 0))
                    .placeholder(resId)
                    .error(resId)
                    .into(simpleTarget);
        } catch (Exception ignored) {

        }
    }

    /**
     * 加载失败盖的图片
     */
    public static void loadWithErrorImage(Context context, String uri, int resId, SimpleTarget<Bitmap> simpleTarget) {
        try {
            Glide.with(context)
                    .load(uri)
                    .asBitmap()
                    .error(resId)
                    .dontAnimate()
                    .into(simpleTarget);
        } catch (Exception ignored) {

        }
    }


    /**
     * glide 加载bitmap
     */
    public static void loadBitmap(Context context, String uri, SimpleTarget<Bitmap> simpleTarget) {
        try {
            Glide.with(context)
                    .load(uri)
                    .asBitmap()
                    .into(simpleTarget);
        } catch (Exception ignored) {

        }
    }

    /**
     * glide 加载图片，带占位图
     */
    public static void loadWithPlaceholder(ImageView imageView, String uri, @DrawableRes int resId) {
        try {
            // Without asBitmap, an animated GIF URL keeps animating in the view.
            Glide.with(imageView.getContext())
                    .load(uri)
                    .placeholder(resId)
                    .error(resId)
                    .into(imageView);
        } catch (Exception ignored) {

        }
    }

    /**
     * glide 加载圆角的图片
     */
    public static void loadRoundedCornersInto(ImageView imageView, String uri, @DrawableRes int resId, int radius) {
        try {
            Glide.with(imageView.getContext())
                    .load(uri)
                    .asBitmap()
                    .centerCrop()
                    .transform(new CornerTransform(imageView.getContext(), radius, 0))
                    .placeholder(resId)
                    .error(resId)
                    .into(imageView);
        } catch (Exception ignored) {

        }
    }

    /**
     * glide 加载GIF
     */
    public static void loadGifResource(ImageView imageView, int resId) {
        try {
            Glide.with(imageView.getContext())
                    .load(resId)
                    .asGif()
                    .into(imageView);
        } catch (Exception ignored) {

        }
    }

    /**
     * glide 加载GIF
     */
    public static void loadGif(ImageView imageView, String uri) {
        try {
            Glide.with(imageView.getContext())
                    .load(uri)
                    .asGif()
                    .into(imageView);
        } catch (Exception ignored) {

        }
    }

    /**
     * glide 加载虚化的Bitmap
     */
    public static void loadBlurred(Context context, String url, SimpleTarget<Bitmap> simpleTarget) {
        try {
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .transform(new BitmapTransformation(LearnApp.getInstance()) {
                        @Override
                        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                            // The frame is dimmed first and the dimmed bitmap is then blurred;
                            // BitmapBlur gets the application context, not the caller's.
                            Bitmap bitmap = VideoFrameUtils.dimBitmap(toTransform);
                            bitmap = BitmapBlur.blurScaled(LearnApp.getInstance().getApplicationContext(), bitmap, 20.0f, 0.5f);
                            return bitmap;
                        }

                        @Override
                        public String getId() {
                            // getId is part of Glide's cache key, so every load through this
                            // transform shares this id and must give the same result for the same
                            // source.
                            return "blur.com.bumptech.glide.load.resource.bitmap";
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(simpleTarget);
        } catch (Exception ignored) {

        }
    }

    /**
     * glide 加载Bitmap，加载完成后隐藏指定的View
     */
    public static void loadImageAndHide(Context context, String url, ImageView imageView, View viewHide) {
        try {
            // viewHide is shown before the request and hidden only in onResourceReady; if the load
            // fails, that callback never runs and the view stays visible.
            viewHide.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                            viewHide.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预加载非空的图片Bitmap到本地
     * @param imgUrl 图片外链
     */
    public static void preloadImageIfNotEmpty(final String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // Glide 3's into and preload assert that they run on the main thread; here the request
        // runs inside TaskDispatcher.runOnMain, while preloadImage calls Glide directly on the
        // caller's thread.
        TaskDispatcher.runOnMain(() -> {
            try {
                Glide.with(LearnApp.getInstance())
                        .load(imgUrl)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .preload();
            } catch (Exception ignored) {

            }
        });
    }

    /**
     * 预加载图片Bitmap到本地(glide使用)
     * @param url 图片外链
     */
    public static void preloadImage(final String url) {
        try {
            // There is no empty check here; SOURCE caches the original bytes so a later load of
            // the same URL can skip the network.
            Glide.with(LearnApp.getInstance())
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .preload();
        } catch (Exception e) {

        }
    }
}
