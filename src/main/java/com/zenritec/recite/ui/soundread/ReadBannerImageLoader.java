/*
 * Supplies banner pages. createImageView inflates the banner page layout, and displayImage finds
 * the img drawee in that view and loads the given path into it as a URI.
 */
package com.zenritec.recite.ui.soundread;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * 轮播图
 */
public class ReadBannerImageLoader implements ImageLoaderInterface<View> {
    @Override
    public void displayImage(Context context, Object path, View imageView) {

        SimpleDraweeView draweeView = imageView.findViewById(R.id.img);
        // path must be a String, otherwise the cast throws. ArticleListAdapter passes a list of
        // picture URL strings.
        draweeView.setImageURI((String) path);
    }
    @Override
    public View createImageView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_read_main_banner,null);
        return view;
    }
}
