/*
 * Shows a blurred network cover in an ImageView, or a local placeholder when the load takes over a
 * second or there is no network URL. showImage resets the view's marker tag and any pending
 * fallback, then either starts an image load that races clearRunnable or sets a drawable directly;
 * loadCover chooses its arguments. Only the last view passed is kept, so clearRunnable and
 * cancelPendingClear act on that view.
 */
package com.zenritec.recite.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenritec.recite.R;
import app.recite.model.WordResource;


public class ImageBlurHelper {
    /**
     * Marker stored under tagKey while the placeholder from clearRunnable is shown; showImage
     * resets it to null at the start of each load.
     */
    public static final String tagValue = "tag_need_clear";
    public static int tagKey = R.id.tag_need_clear;

    private ImageView targetView;

    /**
     * Runs one second after a network load starts unless onResourceReady removes it first; it acts
     * on targetView when it runs, not on the view it was posted to.
     */
    private Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            if (targetView != null) {
                targetView.setTag(tagKey, tagValue);
                //加载默认图片
                targetView.setImageResource(R.drawable.option_text_default_bg);
            }
        }
    };

    public void showImage(Context context, ImageView imageView, String imageUrl, int defaultResId) {
        if (imageView == null) {
            return;
        }
        targetView = imageView;
        imageView.setTag(tagKey, null);
        imageView.removeCallbacks(clearRunnable);
        String url = imageUrl;
        if (URLUtil.isNetworkUrl(url)) {
            // Appends a processing query asking the server for a blurred, cropped variant of the
            // image.
            url = url + ("?x-oss-process=image/blur,r_50,s_50/indexcrop," +
                    "y_300,i_1");
            //1秒内未加载完成时，展示默认图片
            imageView.postDelayed(clearRunnable, 1000);
            GlideImageUtils.loadWithErrorImage(context, url, R.drawable.option_text_default_bg,
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            // A bitmap that arrives after the timeout still replaces the
                            // placeholder, but the marker tag set by clearRunnable stays.
                            imageView.setImageBitmap(bitmap);
                            imageView.removeCallbacks(clearRunnable);
                        }
                    });
        } else {
            imageView.setImageResource(defaultResId);
        }
    }

    public void cancelPendingClear() {
        if (targetView != null) {
            targetView.removeCallbacks(clearRunnable);
        }
    }

    @DrawableRes
    public static int defaultDrawableFor(WordResource bean) {
        // Must not be null, as contains is called on it directly. Matching is by substring, in
        // order: ".../default_video_1.mp4" gives bg_sea, and anything matching neither gives
        // bg_forest.
        String defaultUrl = bean.getEntryTestDefaultUrl();
        if (defaultUrl.contains("default_video_0")) {
            return R.drawable.bg_leaf;
        } else if (defaultUrl.contains("default_video_1")) {
            return R.drawable.bg_sea;
        } else {
            return R.drawable.bg_forest;
        }
    }

    public void loadCover(Context context, WordResource bean, ImageView view) {
        if (TextUtils.isEmpty(bean.getEntryTestUrl())) {
            int defaultDrawableId = defaultDrawableFor(bean);
            showImage(context, view, null, defaultDrawableId);
        } else {
            showImage(context, view, bean.getWordVideoCover(), 0);
        }
    }
}
