package com.zenritec.recite.ad.ui.img;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ad.ui.AdDisplayView;
import com.zenritec.recite.ad.ui.AdMediaView;

/**
 * 普通图广告View
 */
public class NormalImageView extends FrameLayout implements AdMediaView {

    private Context context;

    private String url;

    SimpleDraweeView imageView;

    private AdDisplayView.AdShowListener listener;

    private View view;

    /**
     * 0 selects FIT_CENTER and 1 selects CENTER_CROP. 0 is the default, and any other value leaves
     * the hierarchy's current scale type unchanged.
     */
    private int scaleType;

    public NormalImageView(@NonNull Context context) {
        this(context, null);
    }

    public NormalImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NormalImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_ad_img_normal, this);
        imageView = view.findViewById(R.id.v_image_normal);
    }

    /**
     * 加载资源
     *
     * @param url
     */
    @Override
    public void loadSource(String url) {
        this.url = url;
        Uri uri = Uri.parse("file://" + url);
        BaseControllerListener controllerListener = new BaseControllerListener() {
            @Override
            public void onFailure(String s, Throwable throwable) {
                super.onFailure(s, throwable);
                // Calls super first, then reports the field value, which is the path from the
                // latest loadSource call.
                notifyError(NormalImageView.this.url);
            }
        };
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setTapToRetryEnabled(true)
                .setOldController(imageView.getController());
        AbstractDraweeController controller = builder
                .setControllerListener(controllerListener)
                .build();
        if (scaleType == 0) {
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        } else if (scaleType == 1) {
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        }
        // The scale type is applied to the hierarchy before the controller is attached, so the new
        // image is drawn with it from the start.
        imageView.setController(controller);
    }

    @Override
    public void notifyError(String url) {
        if (listener != null) {
            listener.onAdFailed(url);
        }
    }

    public void setListener(AdDisplayView.AdShowListener listener) {
        this.listener = listener;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }
}
