package com.zenritec.recite.utils;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import text.TextBuilder2;

public class ImageLoader {

    /**
     * The image is decoded at roughly resizeWidth x resizeHeight instead of full size. Progressive
     * rendering lets partial JPEGs show while loading, and the SMALL cache choice keeps these
     * images in Fresco's small-image disk cache.
     */
    public static void loadResizedImage(SimpleDraweeView simpleDraweeView, Uri uri, int resizeWidth, int resizeHeight) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(resizeWidth, resizeHeight))
                .setProgressiveRenderingEnabled(true)
                .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                .build();

        PipelineDraweeController singleUrlController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setImageRequest(request)
                .build();


        simpleDraweeView.setController(singleUrlController);
    }

    public static void setDefaultAvatar(SimpleDraweeView simpleDraweeView) {
        setImagePath(simpleDraweeView,
                TextBuilder2.newBuilder("res://")
                        .append(LearnApp.getContext().getApplicationContext().getPackageName())
                        .append("/")
                        .append(R.drawable.default_avatar)
                        .toString());
    }

    public static void setDefaultImage(SimpleDraweeView simpleDraweeView) {
        setImagePath(simpleDraweeView,
                TextBuilder2.newBuilder("res://")
                        .append(LearnApp.getContext().getApplicationContext().getPackageName())
                        .append("/")
                        .append(R.drawable.ic_default_img2)
                        .toString());
    }

    /**
     * This builds exactly the same URI as setDefaultImage, so both show ic_default_img2.
     */
    public static void setFallbackImage(SimpleDraweeView simpleDraweeView) {
        setImagePath(simpleDraweeView,
                TextBuilder2.newBuilder("res://")
                        .append(LearnApp.getContext().getApplicationContext().getPackageName())
                        .append("/")
                        .append(R.drawable.ic_default_img2)
                        .toString());
    }

    public static void setImagePath(SimpleDraweeView simpleDraweeView , String imgPath) {
        simpleDraweeView.setImageURI(Uri.parse(imgPath));
    }

}
