/*
 * Supplies the banner library with its item views: createImageView inflates the banner layout, and
 * displayImage loads an image URL into the Fresco view inside that layout.
 */
package banner2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.youth.banner.loader.ImageLoaderInterface;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * 首页banner图片加载器
 */

public class BannerImageLoader implements ImageLoaderInterface<View> {
    @Override
    public void displayImage(Context context, Object path, View imageLayout) {
        SimpleDraweeView sdvImg = imageLayout.findViewById(R.id.img);
        sdvImg.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        // The path must be a String, because it is cast. FIT_XY stretches the image to fill the
        // view without keeping its aspect ratio, and animated images start playing once loaded.
        sdvImg.setController(Fresco.newDraweeControllerBuilder().setUri((String) path).setAutoPlayAnimations(true).build());
    }

    @Override
    public View createImageView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_act_banner, null);
        return view;
    }
}
