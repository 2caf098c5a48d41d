/*
 * Shows one ad image through SubsamplingScaleImageView inside a frame inflated from its own
 * layout. A caller sets a listener, then calls loadSource with the image location. Only a full
 * image load error is passed on, as onAdFailed with the stored url; ready, preview and tile events
 * are ignored. Zooming and panning are turned off once the image is set, so the picture stays
 * fixed in place.
 */
package com.zenritec.recite.ad.ui.img;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.ad.ui.AdDisplayView;
import com.zenritec.recite.ad.ui.AdMediaView;

/**
 * 超大图广告View
 */
public class HugeImageView extends FrameLayout implements AdMediaView {

    private Context context;

    private String url;

    /**
     * Receives onAdFailed. It stays null until setListener is called, and errors raised before
     * then are dropped.
     */
    private AdDisplayView.AdShowListener listener;

    SubsamplingScaleImageView imageView;

    private View view;

    public HugeImageView(@NonNull Context context) {
        this(context, null);
    }

    public HugeImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HugeImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this frame as root attaches the layout to it, so the returned view is the
     * frame itself and the lookup searches its new children.
     */
    private void initView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_ad_img_huge, this);
        imageView = view.findViewById(R.id.v_image_huge);
    }

    /**
     * 加载资源
     *
     * @param url
     */
    @Override
    public void loadSource(String url) {
        this.url = url;

        // Registered before setImage so it is already in place for the load that call starts.
        imageView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onImageLoaded() {

            }

            @Override
            public void onPreviewLoadError(Exception e) {

            }

            @Override
            public void onImageLoadError(Exception e) {
                // Reads the field rather than a parameter, so after a second loadSource call the
                // latest url is the one reported.
                notifyError(HugeImageView.this.url);
            }

            @Override
            public void onTileLoadError(Exception e) {

            }

            @Override
            public void onPreviewReleased() {

            }
        });
        imageView.setImage(ImageSource.uri(url));
        // Zoom and pan are switched off after the source is set, so the user cannot move or scale
        // the image.
        imageView.setZoomEnabled(false);
        imageView.setMinimumScaleType(2);
        imageView.setPanLimit(2);
        imageView.setPanEnabled(false);
    }

    /**
     * Also callable from outside through AdMediaView; it does nothing while no listener is set.
     */
    @Override
    public void notifyError(String url) {
        if (listener != null) {
            listener.onAdFailed(url);
        }
    }

    public void setListener(AdDisplayView.AdShowListener listener) {
        this.listener = listener;
    }
}
