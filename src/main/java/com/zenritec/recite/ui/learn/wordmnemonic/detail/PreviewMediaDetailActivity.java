/*
 * Hosts a MediaDetailFragment that previews a chosen image or video, with a title-bar action to
 * delete it and a button to replace it. initView reads the media type and paths from the intent
 * and builds the fragment's argument bundle with the keys the fragment reads. It also labels or
 * hides the replace button by type. Delete posts a MediaDeleteEvent on RxBus and closes the
 * screen. Replace asks for storage read permission and, once it is granted, opens
 * MediaPickerActivity tagged "edit_inspiration"; a matching MediaSelectedEvent then closes this
 * preview.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.constants.StateValues;
import app.event.MediaDeleteEvent;
import app.navigation.TabSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.mine.activity.MediaPickerActivity;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import events.MediaSelectedEvent;

import com.torlalin.enviornment.rxbus.RxBus;

import java.util.List;

import permission2.PermissionHelper;

public class PreviewMediaDetailActivity extends BaseActivity implements PermissionHelper.PermissionListener {

    @BindView(R.id.fragment_container)
    public FrameLayout mFragmentContainer;
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.tv_change)
    public TextView mTvChange;
    /**
     * 1 is an image, 2 is a video, and 0 means the intent had no value; any other value hides the
     * replace and delete controls.
     */
    @StateValues
    public int mediaType;
    public String imagePath;
    public String videoPath;
    public MediaDetailFragment mediaDetailFragment;
    public TabSwitcher pagerAdapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_preview_media_detail;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mediaType = getIntent().getIntExtra("media_type", 0);
        imagePath = getIntent().getStringExtra("image_path");
        videoPath = getIntent().getStringExtra("video_path");
        pagerAdapter = new TabSwitcher(this, getSupportFragmentManager(), R.id.fragment_container);
        // No current_progress is put here, so the fragment starts a video from the beginning.
        Bundle bundle = new Bundle();
        bundle.putInt("media_type", mediaType);
        // Image mode passes no video path and hides the progress bar; video mode passes both paths
        // so the cover image shows until playback begins.
        if (mediaType == 1) {
            bundle.putString("image_path", imagePath);
            bundle.putBoolean("show_progress", false);
            mTvChange.setText("替换图片");
        } else if (mediaType == 2) {
            bundle.putString("image_path", imagePath);
            bundle.putString("video_path", videoPath);
            bundle.putBoolean("show_progress", true);
            mTvChange.setText("替换视频");

        } else {
            mTvChange.setVisibility(View.GONE);
            mTitleBar.setRightFirstVisibility(View.GONE);
        }
        pagerAdapter.addTab("MediaDetailFragment", MediaDetailFragment.class, bundle);
        pagerAdapter.selectTab("MediaDetailFragment");
        mTitleBar.setLeftImageClickListener(mTitleBar.getDefaultListener());
        // Nothing is removed here; the deletion is announced on RxBus for any subscriber, and then
        // the screen closes.
        mTitleBar.setRightFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new MediaDeleteEvent());
                finish();
            }
        });
    }


    @Override
    public void initData() {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseMedia(MediaSelectedEvent mediaSelectedEvent) {
        if(mediaSelectedEvent != null) {
            if(!TextUtils.isEmpty(mediaSelectedEvent.media.url) && "edit_inspiration".equals(mediaSelectedEvent.from)) {
                finish(); //销毁掉预览页面
            }
        }

    }

    /**
     * The listener is set before the request so that the grant result reaches onGranted.
     */
    @OnClick({R.id.tv_change})
    public void onViewClicked() {
        getAiEnglishPermission().setListener(this);
        getAiEnglishPermission().requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onGranted(List<String> grantedPermission) {
        Intent intent = new Intent(PreviewMediaDetailActivity.this, MediaPickerActivity.class);
        intent.putExtra(MediaPickerActivity.fromKey, "edit_inspiration");
        intent.putExtra(MediaPickerActivity.typeKey, 2); // 设置只需要视频类型
        startActivity(intent);
    }

    /**
     * Denial or cancel leaves the screen as it is.
     */
    @Override
    public void onDenied() {

    }

    @Override
    public void onCancel() {

    }
}
