/*
 * Shows an ad image from a local file path in a Fresco SimpleDraweeView, which is inflated from a
 * layout into this FrameLayout during construction. A caller sets the listener and scale mode,
 * then calls loadImage. loadImage builds a new controller for the file and reports load failures
 * to the listener through notifyLoadFailed. The scale mode is read on each loadImage call, so it
 * must be set before loading to take effect.
 */
package app.ad.image;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ad.ui.AdDisplayView;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.facebook.drawee.controller.BaseControllerListener;

import com.facebook.drawee.drawable.ScalingUtils;

import wxpay.AdImageLoader;

public class DraweeImageAdView extends FrameLayout implements AdImageLoader {
    public Context context;
    public View container;
    public SimpleDraweeView imageView;
    public String localPath;
    public AdDisplayView.AdShowListener listener;
    /**
     * 0 selects FIT_CENTER and 1 selects CENTER_CROP; any other value leaves the hierarchy's
     * current scale type unchanged.
     */
    public int scaleMode = 0;


    public DraweeImageAdView(@NonNull Context context) {
        this(context, null);
    }

    public DraweeImageAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors end in the three-argument one, so initView runs exactly once
        // on every construction path.
        this(context, attrs, -1);
    }

    public DraweeImageAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void loadImage(String localPath) {
        this.localPath = localPath;
        Uri uri =  Uri.parse("file://" + localPath);
        BaseControllerListener loadListener = new BaseControllerListener() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                // Reports the most recently requested path, not necessarily the one this listener was set for
                notifyLoadFailed(DraweeImageAdView.this.localPath);
            }
        };
        // Passing the current controller lets Fresco reuse it instead of allocating a new one, and
        // animated images start playing once loaded.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(imageView.getController())
                .setControllerListener(loadListener)
                .build();
        if (scaleMode == 0) {
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        } else if(scaleMode == 1) {
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        }

        // The scale type is applied before the new controller, so the new image is shown with it.
        imageView.setController(controller);
    }

    @Override
    public void notifyLoadFailed(String localPath) {
        // With no listener set, the failure is dropped silently.
        if (this.listener != null) {
            listener.onAdFailed(localPath);
        }
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout's views directly under this FrameLayout;
        // imageView must be found here before any loadImage call.
        container = LayoutInflater.from(context).inflate(R.layout.layout_ad_img_normal, this);
        imageView = container.findViewById(R.id.v_image_normal);

    }

    public void setAdShowListener(AdDisplayView.AdShowListener listener) {
        this.listener = listener;
    }

    public void setScaleType(int scaleMode) {
        this.scaleMode = scaleMode;
    }
}
