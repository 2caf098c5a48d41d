/*
 * A full-screen dialog that shows the image at imageUri in a zoomable view. A placeholder image
 * stays on top until the bitmap arrives, or is hidden at once when loaded is true. On tablets, the
 * content container is held to a 9:16 ratio. Tapping the root view or the close icon dismisses the
 * dialog.
 */
package com.zenritec.recite.ui.teaching.view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.GlideImageUtils;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.WindowUtils;

public class ShowPicDetailDialog extends BaseDialog {

    /**
     * Passed unchanged to GlideImageUtils as the image source.
     */
    public String imageUri;
    /**
     * When true, the placeholder is hidden as soon as the view is built.
     */
    public boolean loaded;

    public ShowPicDetailDialog(String imageUri, boolean loaded) {
        super();
        this.imageUri = imageUri;
        this.loaded = loaded;
    }

    @Override
    public int getStyle() {
        return R.style.FullScreenDialogStyle_nonBlack;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_simple_card_pic_detail;
    }

    @Override
    public int getAnimId() {
        return 0;
    }

    @Override
    public void setDisplay() {
        // Hides the status bar, makes it transparent, and clears translucent navigation for this
        // dialog's window.
        WindowUtils.setStatusBarVisible(getDialog().getWindow(), false);
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public void initView() {
        super.initView();
        // The 9:16 ratio is applied only when the container's parent is a ConstraintLayout.
        // Constraints are cloned from that parent, changed, and applied back.
        if(ScreenUtils.isPad(getContext())){
            ConstraintSet layout = new ConstraintSet();
            ConstraintLayout childAt = rootView.findViewById(R.id.cl_content_container);
            if(childAt.getParent() instanceof ConstraintLayout){
                layout.clone((ConstraintLayout)childAt.getParent());
                layout.setDimensionRatio(R.id.cl_content_container,"9:16");
                layout.applyTo((ConstraintLayout)childAt.getParent());
            }
        }

        SubsamplingScaleImageView imageView = rootView.findViewById(R.id.siv_view);
        ImageView fakeView = rootView.findViewById(R.id.siv_fake_view);
        ImageView closeView = rootView.findViewById(R.id.iv_close_view);
        // Turns on pinch zoom for the loaded image.
        imageView.setZoomEnabled(true);
        if (loaded) {
            fakeView.setVisibility(View.GONE);
        }
        // A tap anywhere on the root dismisses, the same as the close icon.
        rootView.setOnClickListener(view -> onCloseClick(view));
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
            }
        });
        // Only success is handled: the placeholder is hidden and the bitmap is handed to the
        // zoomable view.
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                //成功处理
                fakeView.setVisibility(View.GONE);
                imageView.setImage(ImageSource.bitmap(resource));

            }
        };
        // Loads the image through GlideImageUtils with a default drawable and a radius of 8 dp
        // converted to pixels, delivering the bitmap to the target above.
        GlideImageUtils.loadRoundedBlurred(rootView.getContext(), imageUri,
                R.drawable.ic_default_img2_white, ScreenUtils2.dp2px(8f), target);
    }

    private void onCloseClick(View view) {
        dismissSelf();
    }

}
