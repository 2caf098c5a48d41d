/*
 * Supplies page views to the banner: createImageView inflates one banner layout per page, and
 * displayImage loads the given path into that layout's img view.
 */
package app.reading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerImageLoader implements ImageLoaderInterface<View>  {

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        SimpleDraweeView img = imageView.findViewById(R.id.img);
        // path is cast to String, so any other banner item type throws ClassCastException here.
        img.setImageURI((String) path);

    }

    @Override
    public View createImageView(Context context) {
        View imageView = LayoutInflater.from(context).inflate(R.layout.layout_read_main_banner, null);
        return imageView;
    }

}
