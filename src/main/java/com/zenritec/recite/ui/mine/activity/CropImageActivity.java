/*
 * Lets the user crop a local image to a circle and passes the result to a preview screen. start
 * passes a file path under IMAGE_URI_KEY. initView reads it, and loadImage sets up the crop view
 * with a fixed 1:1 oval overlay and zoom limits. Pressing choose shows a loading dialog and crops
 * with the options from buildCropOptions. The save callback hides the dialog, opens
 * PreviewImageActivity with the saved file's path and finishes, while load failures show a message
 * and close the screen.
 */
package com.zenritec.recite.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.navigation.ActivityLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.mine.media.cropiwa.AspectRatio;
import com.zenritec.recite.ui.mine.media.cropiwa.CropIwaView;
import com.zenritec.recite.ui.mine.media.cropiwa.TooLargeException;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.FileUtils;

import java.io.File;

import crop.config.CropMode;
import crop.config.CropOptions;

import crop.image.ImageLoadListener;

import crop.shape.OvalCropShape;

public class CropImageActivity extends BaseActivity {
    public static final String IMAGE_URI_KEY = "image_uri";
    public static final String PATH_KEY = "path";
    /**
     * Passed to setMaxSize as the image size cap in loadImage.
     */
    public static int MAX_WIDTH = 1080;
    public static int MAX_HEIGHT = 1080;
    @BindView(R.id.crop_view)
    public CropIwaView cropView;

    @BindView(R.id.crop_choose)
    public TextView choose;
    @BindView(R.id.crop_cancel)
    public TextView cancel;

    @Override
    public void initData() {

    }

    /**
     * Asks FileUtils for a cache file on every call and crops into it as a 512 by 512 JPEG at
     * quality 90.
     */
    public final CropOptions buildCropOptions() {
        Uri outUri = Uri.fromFile(FileUtils.createDatedCacheFile("jpg"));
        CropOptions cropOptions = new CropOptions.Builder(outUri)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setSize(512,512)
                .setQuality(90)
                .build();
        return cropOptions;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String uri = intent.getStringExtra(IMAGE_URI_KEY);
        setLayoutType(1);
        loadImage(uri);
    }

    public void loadImage(final String uri) {
        // Dynamic crop is off and the ratio is 1:1, so the crop area stays a fixed oval.
        cropView.configureOverlay()
                .setDynamicCrop(false)
                .setAspectRatio(new AspectRatio(1, 1))
                .setCropShape(new OvalCropShape(cropView.configureOverlay()))
                .setShouldDrawGrid(false)
                .apply();
        // Zoom is limited to between 0.2x and 6x, and the image starts fitted inside the view.
        cropView.configureImage()
                .setMaxSize(MAX_WIDTH, MAX_HEIGHT)
                .setMaxScale(6f)
                .setMinScale(0.2f)
                .setInitialPosition(CropMode.CENTER_INSIDE)
                .apply();
        // The extra is treated as a file system path, not a URI string, and is wrapped in a file
        // URI.
        cropView.setImageUri(Uri.fromFile(new File(uri)));
        cropView.setCropSaveCompleteListener(this::onCropSaved);
        cropView.setInvalidCroppingListener(this::onInvalidCrop);
        cropView.setErrorListener(this::onCropError);
        cropView.setImageLoadListener(new ImageLoadListener.Callback() {
            @Override
            public void onImageLoaded(Uri uri1, Bitmap bitmap) {

            }

            @Override
            public void onLoadFailed(Throwable e) {
                // After the message the activity finishes, since no image is left to crop.
                if (e instanceof TooLargeException) {
                    ToastHelper.showMessage(CropImageActivity.this, "图片太大，请选择其他图片");
                } else {
                    ToastHelper.showMessage(CropImageActivity.this, "图片已损坏");
                }
                finish();
            }
        });
    }

    @OnClick({R.id.crop_choose, R.id.crop_cancel})
    public void onViewClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.crop_choose:
                // The loading dialog is hidden in onCropSaved or onCropError.
                if (canCrop()) {
                    showLoadingDialog();
                    applyCrop(buildCropOptions());
                }
                break;
            case R.id.crop_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the damaged-image message and leaves the activity open.
     */
    private void onInvalidCrop() {
        ToastHelper.showMessage(this, "图片已损坏");
    }

    private void onCropSaved(Uri uri) {
        hiddenLoadingDialog();
        Intent intent = new Intent(this, PreviewImageActivity.class);
        // uri comes from the file URI built in buildCropOptions, so getPath gives the saved file's
        // path.
        intent.putExtra(PATH_KEY, uri.getPath());
        intent.putExtra("from", "crop");
        startActivity(intent);
        // Because this screen finishes, going back from the preview skips it.
        finish();
    }

    /**
     * Unlike a load failure, a crop error keeps the activity open so the user can try again.
     */
    private void onCropError(Throwable error) {
        hiddenLoadingDialog();
        if (error instanceof TooLargeException) {
            ToastHelper.showMessage(this, "图片太大，请选择其他图片");
        } else {
            ToastHelper.showMessage(this, "图片已损坏");
        }
    }

    public void applyCrop(CropOptions cropOptions) {
        cropView.crop(cropOptions);
    }

    public boolean canCrop() {
        return cropView.canCrop();
    }

    /**
     * url must be a file path, because loadImage wraps it with new File.
     */
    public static void start(Context context, String url){
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra(IMAGE_URI_KEY, url);
        ActivityLauncher.startActivityChecked(context, intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_crop_image;
    }
}
