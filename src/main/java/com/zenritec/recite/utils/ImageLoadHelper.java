/*
 * Fills image views from http(s) URLs and falls back to a drawable for any other URL. The Glide
 * paths store the view in the shared target field, post clearTask for one second later, and cancel
 * it when the bitmap arrives. If clearTask fires first, it shows the default background and tags
 * the view with tagValue. The Fresco paths set the URI or resource directly, with no timeout.
 */
package com.zenritec.recite.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

/**
 * 图片加载工具类
 * 支持模糊背景加载和默认图显示
 */
public class ImageLoadHelper {
    public static int tagKey = R.id.tag_need_clear;
    /**
     * 设置tag，标识是否需要取消
     */
    public static final String tagValue = "tag_need_clear";

    /**
     * The view from the most recent Glide load. clearTask and cancelPendingClear act only on this
     * view, so a new load for another view moves them there.
     */
    public ImageView target;
    /**
     * 如果在1秒内图片没有加载完毕，显示默认背景
     */
    public Runnable clearTask = new Runnable() {
        @Override
        public void run() {
            if (target != null) {
                // Marks the view as having timed out. Each new load resets this tag to null before
                // posting the task again.
                target.setTag(tagKey, tagValue);
                target.setImageResource(com.zenritec.recite.R.drawable.option_text_default_bg);
            }
        }
    };

    public void loadBlurredImage(final Context context, final ImageView imageView, String url, final int defaultResource) {
        if (imageView == null) return;
        target = imageView;
        target.setTag(tagKey, null);
        // Drops a timeout still pending from an earlier load, so it cannot overwrite this one.
        target.removeCallbacks(clearTask);
        if (URLUtil.isNetworkUrl(url)) {
            // The parameters are appended as raw text after '?'. buildThumbnailUrl instead encodes
            // the value through Uri.Builder.
            url += "?x-oss-process=image/blur,r_50,s_50/indexcrop,y_300,i_1";
            target.postDelayed(clearTask, 1000);
            GlideImageUtils.loadWithErrorImage(context, url, com.zenritec.recite.R.drawable.option_text_default_bg, new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                    // This uses the captured view rather than target. The timeout is therefore
                    // removed from the view that received the bitmap.
                    imageView.removeCallbacks(clearTask);
                }
            });
        } else {
            imageView.setImageResource(defaultResource);
        }
    }


    public final void displayDraweeImage(Context context, ImageView imageView, String url, int defaultResource) {
        if (imageView == null) return;
        // Precondition: the view must be a SimpleDraweeView, otherwise this cast throws
        // ClassCastException.
        SimpleDraweeView draweeView = ((SimpleDraweeView) imageView);
        if (URLUtil.isNetworkUrl(url)) {
            draweeView.setImageURI(url);
        } else {
            draweeView.setImageResource(defaultResource);
        }
    }

    public void displayLearnCover(final Context context, String videoUrl, ImageView imageView) {
        if (TextUtils.isEmpty(videoUrl)) {
            //如果播放视频地址不存在，则加载默认图片，直接用Fresco加载显示
            displayDraweeImage(context, imageView, null, R.drawable.new_default_learn_bg);

        } else { //如果播放视频地址存在
            displayDraweeImage(context, imageView, videoUrl, R.drawable.bg_learn_default);
        }
    }

    public void displayLearnVideoCover(final Context context, String videoUrl, ImageView imageView) {
        if (TextUtils.isEmpty(videoUrl)) {
            //如果播放视频地址不存在，则加载默认图片
            loadImage(context, imageView, null, R.drawable.new_default_learn_bg);

        } else { //如果播放视频地址存在
            // With a non-empty URL the fallback resource is 0. It is used only when the URL is not
            // http(s).
            loadImage(context, imageView, videoUrl, 0);
        }
    }

    /**
     * 加载图片，如果一秒内没有加载完则显示默认背景
     */
    public void loadImage(final Context context, final ImageView imageView, String url, final int defaultResource) {
        if (imageView == null) return;
        target = imageView;
        target.setTag(tagKey, null);
        target.removeCallbacks(clearTask);
        if (URLUtil.isNetworkUrl(url)) {
            url = buildThumbnailUrl(url);
            // For example, if the bitmap arrives at 600 ms, the callback removes the task. If it
            // arrives at 1200 ms, the default background shows from 1000 ms until the bitmap
            // replaces it.
            target.postDelayed(clearTask, 1000);
            GlideImageUtils.loadWithErrorImage(context, url, com.zenritec.recite.R.drawable.option_text_default_bg, new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                    imageView.removeCallbacks(clearTask);
                }
            });
        } else {
            imageView.setImageResource(defaultResource);
        }
    }

    public static int getDefaultResource() {
        return R.drawable.new_default_learn_bg;
    }

    public void showDefaultImage(Context context, ImageView imageView, @DrawableRes int defaultResId) {
        displayDraweeImage(context, imageView, null, defaultResId);
    }

    public static String buildThumbnailUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri.Builder b = Uri.parse(url).buildUpon();
        b.appendQueryParameter("x-oss-process", "image/indexcrop,y_300,i_1");
        return b.build().toString();
    }

    /**
     * This cancels the timeout only on the most recent target.
     */
    public void cancelPendingClear() {
        if (target != null) {
            target.removeCallbacks(clearTask);
        }
    }
}
