/*
 * Shows an ad image from a local path in a SubsamplingScaleImageView, which is inflated from a
 * layout into this FrameLayout during construction. loadImage installs a fresh event listener,
 * hands the image source to the view and fixes the view as a non-interactive, center-cropped
 * picture. Only a full image load error is passed on, through notifyLoadFailed, to the listener
 * set with setAdShowListener.
 */
package app.ad.image;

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

import wxpay.AdImageLoader;

public class HugeImageAdView extends FrameLayout implements AdImageLoader {
    public Context context;
    public View container;
    public SubsamplingScaleImageView imageView;
    public String localPath;
    public AdDisplayView.AdShowListener listener;

    public HugeImageAdView(@NonNull Context context) {
        this(context, null);
    }

    public HugeImageAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Constructors chain to the three-argument form, which runs initView once.
        this(context, attrs, -1);
    }

    public HugeImageAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void loadImage(String localPath) {
        this.localPath = localPath;
        // Each call replaces the previous listener on the view; every callback except
        // onImageLoadError is empty, so preview and tile errors are not reported.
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
                // Reports the most recently requested path, not necessarily the one this listener was set for
                notifyLoadFailed(HugeImageAdView.this.localPath);
            }

            @Override
            public void onTileLoadError(Exception e) {

            }

            @Override
            public void onPreviewReleased() {

            }
        });
        // The raw path is handed to ImageSource.uri as given, with no file scheme added here.
        imageView.setImage(ImageSource.uri(localPath));
        // Zoom and pan are both switched off and the minimum scale is center crop, so the image
        // covers the whole view and the user cannot move or resize it.
        imageView.setZoomEnabled(false);
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        imageView.setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_OUTSIDE);
        imageView.setPanEnabled(false);
    }

    @Override
    public void notifyLoadFailed(String localPath) {
        // With no listener set, the failure is ignored.
        if (this.listener != null) {
            listener.onAdFailed(localPath);
        }
    }

    public final void initView(Context context) {
        this.context = context;
        container = LayoutInflater.from(context).inflate(R.layout.layout_ad_img_huge, this);
        imageView = container.findViewById(R.id.v_image_huge);
    }

    public void setAdShowListener(AdDisplayView.AdShowListener listener) {
        this.listener = listener;
    }
}
