/*
 * Supplies banner pages: each page is inflated from the banner layout with no parent, then its
 * image view is pointed at the page's path, which must be a String URL.
 */
package com.zenritec.recite.ui.video.videotab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.youth.banner.loader.ImageLoaderInterface;

public class VideoBannerImageLoader implements ImageLoaderInterface<View> {
    @Override
    public View createImageView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_video_main_banner, null);
    }

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        SimpleDraweeView simpleDraweeView = imageView.findViewById(R.id.img);
        // A path that is not a String throws ClassCastException here.
        String url = (String) path;
        simpleDraweeView.setImageURI(url);
    }
}
