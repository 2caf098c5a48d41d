package com.zenritec.recite.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.media.Picture;
import com.zenritec.recite.net.api.UploadApi;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.rxbus.RxBus;

import java.io.File;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.event.TrackBean;
import app.event.UrlHolder;
import app.lifecycle.AutoDisposeUtils;
import app.media.model.Media2;

import events.MediaSelectedEvent;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Shows one image before it is used. What confirming does depends on the "from" extra:
 * "crop" (extra "path", a cropped file) uploads it as the new avatar; "inspiration" and "feed_back"
 * (extra "picture", picked in MediaPickerActivity) hand the picture to the page that opened the
 * picker; "edit" (extra "uri", the current avatar) offers picking a new one.
 */
public class PreviewImageActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.img_show)
    public SimpleDraweeView imgShow;

    public String from;
    public String path;
    public Picture picture;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_preview_image;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        from = getIntent().getStringExtra("from");
        mTitleBar.setRightText("edit".equals(from) ? "更换" : "确定");
        mTitleBar.setRightTextClickListener(this::onConfirmClick);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if ("crop".equals(from)) {
            path = intent.getStringExtra(CropImageActivity.PATH_KEY);
            imgShow.setImageURI(Uri.fromFile(new File(path)));
        } else if ("edit".equals(from)) {
            imgShow.setImageURI(intent.getStringExtra("uri"));
        } else {
            picture = (Picture) intent.getSerializableExtra("picture");
            if (picture != null) {
                imgShow.setImageURI(picture.url);
            }
        }
    }

    private void onConfirmClick(View view) {
        if ("crop".equals(from)) {
            uploadAvatar();
        } else if ("edit".equals(from)) {
            // Picking with no "from" goes through CropImageActivity and back here as "crop".
            Intent intent = new Intent(this, MediaPickerActivity.class);
            intent.putExtra(MediaPickerActivity.typeKey, MediaPickerActivity.TYPE_IMAGE);
            startActivity(intent);
            finish();
        } else if (picture != null) {
            // The picker is opened as "edit_inspiration" but hands over "inspiration"; the
            // subscribers (EditInspirationActivity, PreviewMediaDetailActivity) check the former.
            String eventFrom = "inspiration".equals(from) ? "edit_inspiration" : from;
            RxBus.getDefault().post(new MediaSelectedEvent(eventFrom, picture));
            // closes MediaPickerActivity
            RxBus.getDefault().post(new TrackBean());
            finish();
        }
    }

    private void uploadAvatar() {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), requestBody);
        UploadApi uploadApi = ApiHolder.getUploadApi();
        uploadApi.uploadAvatar(builder.build())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(this::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onAvatarUploaded,
                        throwable -> ToastHelper.showSafely("上传失败"));
    }

    private void onAvatarUploaded(ApiResponse<Media2> response) {
        if (response.getCode() != 0 || response.getData() == null) {
            ToastHelper.showSafely(response.getMsg());
            return;
        }
        String url = response.getData().url;
        UserSession.getInstance().updateAvatar(url);
        UrlHolder urlHolder = new UrlHolder();
        urlHolder.setUrl(url);
        // EditUserInfoActivity shows the new avatar; the picker closes.
        RxBus.getDefault().post(urlHolder);
        RxBus.getDefault().post(new TrackBean());
        finish();
    }
}
