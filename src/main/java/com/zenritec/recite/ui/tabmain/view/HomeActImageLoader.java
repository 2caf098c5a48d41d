/*
 * Banner image loader: createImageView inflates a banner item layout, and displayImage finds its
 * SimpleDraweeView, sets FIT_XY scaling and loads path through a Fresco controller that plays
 * animated images automatically.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.youth.banner.loader.ImageLoaderInterface;

public class HomeActImageLoader implements ImageLoaderInterface<View> {

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        SimpleDraweeView view = imageView.findViewById(R.id.img);
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        // path must be a String or the cast throws.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri((String) path).setAutoPlayAnimations(true).build();
        view.setController(draweeController);
    }

    @Override
    public View createImageView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_home_act_banner,null);
    }

}
