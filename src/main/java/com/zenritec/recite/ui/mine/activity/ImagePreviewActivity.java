/*
 * Shows a local image handed over by start, and when the title bar's first right action is tapped
 * it posts that same UploadItem on the default EventBus and closes. start stores the item as an
 * intent extra, and initData reads it back and loads its originPath as a file URI. initView
 * installs a throttled handler that reads previewImage at the moment of the click. For that
 * reason, the order of initView and initData makes no difference.
 */
package com.zenritec.recite.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.utils.WindowUtils;

import app.learn.model.UploadItem;

import org.greenrobot.eventbus.EventBus;
import throttle.ClickThrottle;

public class ImagePreviewActivity extends BaseActivity {

    public static String PREVIEW_IMAGE_KEY = "preview_image";
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.img_show)
    public SimpleDraweeView imgShow;
    public UploadItem previewImage;


    public static void start(Activity activity, UploadItem uploadItem){
        Intent intent = new Intent(activity,ImagePreviewActivity.class);
        intent.putExtra(PREVIEW_IMAGE_KEY,uploadItem);
        activity.startActivity(intent);
    }


    @Override
    public void initData() {
        // The extra is read back as a Serializable, so UploadItem must round-trip through that
        // path. A missing item or an empty originPath leaves the view without an image.
        previewImage = (UploadItem) getIntent().getSerializableExtra(PREVIEW_IMAGE_KEY);
        if(previewImage == null || TextUtils.isEmpty(previewImage.originPath)){
            return;
        }
        imgShow.setImageURI("file://"+previewImage.originPath);
    }

    @Override
    public void setStatusBarColor(boolean isDarkFont) {
        WindowUtils.transparentStatusBar(getWindow());
        WindowUtils.setLightStatusBar(getWindow(),false);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setRightFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that fall inside ClickThrottle's interval are dropped, so a quick double
                // tap does not post the item twice.
                if(ClickThrottle.isWithinInterval()){
                    return;
                }
                // hand the previewed image back to whoever listens, then close
                if(previewImage != null) EventBus.getDefault().post(previewImage);
                finish();
            }
        });
    }
}
