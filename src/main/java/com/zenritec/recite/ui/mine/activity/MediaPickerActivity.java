/*
 * Lets the user pick a photo or video from device media in a four-column grid, then routes the
 * choice by the caller's "from" extra. initData reads the "type" extra to choose images, videos or
 * both, and loads the first page. The scroll listener requests further pages through loadNextPage,
 * and loadedCount, loading and noMoreData carry the paging state between calls. A click is checked
 * against per-source limits, then opens a cropper, an image preview or the video cutter, or
 * compresses the image and returns its Uri as the activity result. MediaLoader is released in
 * onDestroy.
 */
package com.zenritec.recite.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.TrackBean;

import butterknife.BindView;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.mine.adapter.ImageAdapter;
import com.zenritec.recite.ui.mine.adapter.SpacesItemDecoration;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.List;

import compress.ImageCompressor;

import loader.MediaLoader;

import com.zenritec.recite.db.media.Media;
import com.zenritec.recite.db.media.Picture;
import com.zenritec.recite.db.media.Video;

import app.lifecycle.AutoDisposeUtils;

import app.navigation.ActivityLauncher;
import app.analytics.TrackingHelper;


/**
 * Views are bound through the layout from getContentViewResId. initView and initData come from
 * BaseActivity, so the adapter and grid must exist before the first page reaches onPageLoaded.
 */
public class MediaPickerActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    public String logTag = "MediaPickerActivity";

    public ImageAdapter adapter;

    /**
     * Items requested per load. A load that returns fewer than this marks the end of the media.
     */
    public final int pageSize = 200;
    /**
     * Running offset passed to MediaLoader. It grows by each page's returned count, so the next
     * request starts after the items already shown.
     */
    public int loadedCount = 0;
    /**
     * Set once a short page arrives. It stops the scroll listener from requesting more.
     */
    public boolean noMoreData = false;

    /**
     * Value of the "from" extra. onMediaClick compares it with fixed source names to choose the
     * validation and the destination.
     */
    public String sourcePage;

    public int spanCount = 4;

    /**
     * These two flags are derived from the type extra and reused by loadNextPage, so every page
     * queries the same media kinds.
     */
    public boolean includeImage = false;
    public boolean includeVideo = false;

    public static String fromKey = "from";
    public static String typeKey = "type";

    /**
     * Values for the "type" extra. A missing extra defaults to TYPE_IMAGE, and any value other
     * than 1 or 2 is treated as video only.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_IMAGE_VIDEO = 2;
    public static final int TYPE_VIDEO = 3;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_pedia_picker;
    }

    @Override
    public void initData() {
        sourcePage = getIntent().getStringExtra(fromKey);
        // For example, type 2 sets both flags, and MediaLoader.loadAll is then used.
        int type = getIntent().getIntExtra(typeKey, TYPE_IMAGE);
        if (type == TYPE_IMAGE) {
            includeImage = true;
            includeVideo = false;
        } else if (type == TYPE_IMAGE_VIDEO) {
            includeImage = true;
            includeVideo = true;
        } else {
            includeImage = false;
            includeVideo = true;
        }
        loadMedia(includeImage, includeVideo);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle(LearnApp.getInstance().getString(R.string.user_info_gallery));
        titleBar.setLeftImageClickListener(this::onBackClick);
        adapter = new ImageAdapter();

        final GridLayoutManager manager = new GridLayoutManager(this, spanCount);
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(manager);
        // Converts 4 dp to pixels for the gap between cells, given the same span count as the
        // layout manager.
        recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtils2.dp2pxWithContext(this, 4.0F), spanCount));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                // Loads ahead when fewer than 100 items remain past the last visible one. For
                // example, with 200 loaded and position 120 visible, 200 - 120 = 80 triggers a
                // load. The loading flag stops repeated scroll callbacks from starting overlapping
                // requests.
                if (adapter.getDataSize() - lastVisibleItemPosition < 100 && !loading && !noMoreData) {
                    // 接近底部，加载
                    loadNextPage();
                }
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * True from the start of a request until its result or error arrives.
     */
    public boolean loading = false;


    /**
     * Picks the loader from the flags: both flags mean loadAll, image only means loadImages, and
     * otherwise loadVideos. The pair it emits carries the page's media list and its count. The
     * subscription is tied to the activity lifecycle, so results stop arriving after the lifecycle
     * ends.
     */
    public final void loadMedia(boolean includeImage, boolean includeVideo) {
        loading = true;
        io.reactivex.Observable<Pair<List<Media>, Integer>> loader;
        // Passes the page size and the current offset to the loader before the observable is
        // built.
        MediaLoader.setPage(pageSize, loadedCount);
        if (includeImage && includeVideo) {
            loader = MediaLoader.loadAll();
        } else if (includeImage) {
            loader = MediaLoader.loadImages();
        } else {
            loader = MediaLoader.loadVideos();
        }
        loader
                .doOnSubscribe(disposable -> showLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onPageLoaded, throwable -> {
                    // Clears the flag so scrolling can retry, and hides the dialog shown in
                    // doOnSubscribe.
                    loading = false;
                    hiddenLoadingDialog();
                    reportError(throwable);
                });
    }

    /**
     * Continues from loadedCount with the media kinds chosen in initData.
     */
    public final void loadNextPage() {
        loading = true;
        MediaLoader.setPage(pageSize, loadedCount);
        loadMedia(includeImage, includeVideo);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaLoader.release();
    }

    /**
     * Applies one page result. Here, second is the number of items returned, and first is the list
     * appended to the grid.
     */
    private void onPageLoaded(Pair<List<Media>, Integer> images) throws Exception {
        // For example, 150 returned against a page size of 200 means the media is exhausted.
        if (images.second < pageSize) {
            noMoreData = true;
        }
        loading = false;
        // Adds to the offset used by the next page.
        loadedCount += images.second;
        adapter.addMediaList(images.first);
        hiddenLoadingDialog();
    }

    /**
     * Wraps the error with the activity name as a message prefix and keeps the original as its
     * cause, then posts it to Bugly without crashing.
     */
    public static void reportError(Throwable throwable) throws Exception {
        throwable = new Throwable("MediaPickerActivity " + throwable.getMessage(), throwable);
        CrashReport.postCatchedException(throwable);
    }

    public void onMediaClick(View view, Media media) {
        // The "edit_inspiration" source accepts videos between 5 seconds and 10 minutes, and
        // images within the aspect limits. Each rejection logs a tracking event and shows a toast.
        if ("edit_inspiration".equals(sourcePage)) {
            // 灵感渠道 视频和图片
            if (media.mediaType.startsWith("video/")) {
                // 限制视频时长 10分钟
                long duration = ((Video) media).duration;
                // Duration is in milliseconds: 10 * 60 * 1000 = 600000.
                if (duration > 10 * 60 * 1000) {
                    TrackingHelper.trackEvent("UGCedit_albumtoast_show", "page", "videomore10m");
                    ToastHelper.showSafely("选择的视频不能超过10分钟");
                    return;
                }
                // 5 * 1000 = 5000 milliseconds. For example, a 3000 ms clip is rejected.
                if (duration < 5 * 1000) {
                    TrackingHelper.trackEvent("UGCedit_albumtoast_show", "page", "videoless5s");
                    ToastHelper.showSafely("选择的视频不能小于5秒");
                    return;
                }
                // Passes the file path from the media Uri, together with the source, to the video
                // cutter.
                ActivityLauncher.openCutVideo(this, Uri.parse(media.url).getPath(), sourcePage);
            } else if (media.mediaType.startsWith("image/")) {
                Picture image = (Picture) media;
                // The float factor keeps the division from truncating to an integer.
                float ratio = 1.0f * image.width / image.height;
                // Allows width/height from 3/7 (about 0.43) to 7/3 (about 2.33). For example,
                // 1080x1920 gives 0.5625 and passes, while 1000x300 gives 3.33 and is rejected.
                if (ratio > 7.0f / 3f || ratio < 3.0f / 7f) {
                    TrackingHelper.trackEvent("UGCedit_albumtoast_show", "page", "picfailure");
                    ToastHelper.showSafely("图片比例错误，请裁剪后重新上传");
                    return;
                }
                // 跳转图片预览页面
                Intent intent = new Intent(this, PreviewImageActivity.class);
                // The preview screen receives the Picture object itself and a source tag.
                intent.putExtra("picture", image);
                intent.putExtra("from", "inspiration");
                startActivity(intent);
            }

        } else if ("feed_back".equals(sourcePage)) {
            // 反馈渠道 图片
            Picture image = (Picture) media;
            // Uses the same 3/7 to 7/3 aspect window as the inspiration path.
            float ratio = 1.0f * image.width / image.height;
            if (ratio > 7.0f / 3f || ratio < 3.0f / 7f) {
                TrackingHelper.trackEvent("UGCedit_albumtoast_show", "page", "picfailure");
                ToastHelper.showSafely("图片比例错误，请裁剪后重新上传");
                return;
            }
            // 跳转图片预览页面
            Intent intent = new Intent(this, PreviewImageActivity.class);
            intent.putExtra("picture", image);
            intent.putExtra("from", "feed_back");
            startActivity(intent);
        } else if ("readingaid".equals(sourcePage)) {
            // 阅读助手渠道 先压缩图片再返回结果
            Uri mediaUri = Uri.parse(media.url);
            // Compresses off the main thread and handles the result on the main thread. The
            // loading dialog is shown on subscription, and both outcomes close the picker with a
            // result.
            io.reactivex.Observable.fromCallable(() -> compressUri(mediaUri))
                    .doOnSubscribe(disposable -> showLoadingDialog())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(file -> onCompressSuccess(mediaUri, file),
                            throwable -> onCompressError(mediaUri, throwable));
        } else {
            // 其它渠道 无条件限制
            CropImageActivity.start(this, Uri.parse(media.url).getPath());
        }
    }

    /**
     * Runs on the io scheduler. When the compressor returns null, a File with this fixed name is
     * returned, because the callable's result cannot be null.
     */
    private File compressUri(Uri uri) throws Exception {
        File compressed = ImageCompressor.compress(uri, this);
        if (compressed != null) {
            return compressed;
        } else {
            // onCompressSuccess compares against this exact name, so the two strings must stay the
            // same.
            return new File("null_placeholder");
        }
    }

    /**
     * Returns the compressed file's Uri as RESULT_OK data. When the name shows that compression
     * gave nothing, it logs and returns the original media Uri instead.
     */
    private void onCompressSuccess(Uri uri, File file) throws Exception {
        hiddenLoadingDialog();
        if (!file.getName().equals("null_placeholder")) {
            uri = Uri.fromFile(file);
        } else {
            LogUtil.debug("压缩失败" + uri);
        }
        Intent data = new Intent();
        data.setData(uri);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * A compression exception still finishes with RESULT_OK and the original Uri, after a toast
     * and an error log.
     */
    private void onCompressError(Uri uri, Throwable throwable) throws Exception {
        hiddenLoadingDialog();
        ToastHelper.showSafely("压缩出错: " + throwable.getMessage());
        Log.e(logTag, "clicked: ", throwable);
        Intent data = new Intent();
        data.setData(uri);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    //接受event消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishPicker(TrackBean trackBean) {
        finish();
    }
}
