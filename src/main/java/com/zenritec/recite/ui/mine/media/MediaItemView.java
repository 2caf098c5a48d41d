/*
 * Shows one media item as a square picker cell: a Fresco thumbnail plus, for videos, a tip
 * overlay. The cell is expected to come from layout inflation, so onFinishInflate finds the child
 * views before bind uses videoTipView. bind records the item and starts the thumbnail load, and a
 * click hands that item to the hosting MediaPickerActivity.
 */
package com.zenritec.recite.ui.mine.media;

import com.facebook.imagepipeline.common.ResizeOptions;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.activity.MediaPickerActivity;
import com.torlalin.enviornment.utils.LogUtil;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import measure.MeasureHelper;

import com.zenritec.recite.db.media.Media;
import com.zenritec.recite.db.media.Video;

public class MediaItemView extends FrameLayout implements View.OnClickListener {
    public SimpleDraweeView imageView;
    public View videoTipView;

    public Media mediaItem;

    public MediaItemView(Context context) {
        super(context);
    }

    /**
     * Decodes at most about 100x100 pixels into Fresco's small-image cache, which fits grid
     * thumbnails.
     */
    public void loadThumbnail(SimpleDraweeView imageView, String url){
        try {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(new ResizeOptions(100, 100))
                    .setProgressiveRenderingEnabled(true)
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                    .build();
            // Passing the old controller lets Fresco reuse it when the cell is rebound to another
            // item.
            DraweeController controller =
                    Fresco.newDraweeControllerBuilder()
                            .setOldController(imageView.getController())
                            .setAutoPlayAnimations(true)
                            .setImageRequest(request).build();

            imageView.setController(controller);
        }catch (RuntimeException e){
            // A runtime failure while building the request is only logged, and the view keeps
            // whatever image it had.
            LogUtil.debug("localFileThumbnail error  uri:"+url);
            e.printStackTrace();
        }
    }
    public MediaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The image view to load into is passed in rather than taken from the imageView field.
     */
    public void bind(Media mediaItem, SimpleDraweeView imageView) {
        this.mediaItem = mediaItem;
        // Only "video/" and "image/" prefixes are handled; any other type, such as "audio/mpeg",
        // leaves the thumbnail and tip as they were.
        if(mediaItem.mediaType.startsWith("video/")) {
            // Video items show their cover image, and the cast assumes every video-typed Media is
            // a Video.
            loadThumbnail(imageView,((Video)mediaItem).coverImage.url);
            videoTipView.setVisibility(VISIBLE);
        }else if(mediaItem.mediaType.startsWith("image/")){
            loadThumbnail(imageView, mediaItem.url);
            videoTipView.setVisibility(GONE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        imageView = findViewById(R.id.image);
        videoTipView = findViewById(R.id.video_tip);

        setOnClickListener(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same spec for both dimensions keeps the item square
        int measureSpec = MeasureHelper.measureSquare(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(measureSpec, measureSpec);
    }

    /**
     * This cast requires the view's context to be a MediaPickerActivity.
     */
    public MediaPickerActivity getActivity() {
        return (MediaPickerActivity)getContext();
    }


    @Override
    public void onClick(View v) {
        // Sends the clicked view and the item from the last bind.
        getActivity().onMediaClick(v, mediaItem);
    }
}
