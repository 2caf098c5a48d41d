/*
 * Shows a share image in a full-screen dialog and sends it to a share channel picked by group id,
 * or saves it to the camera directory. The image can be a Bitmap, a local file path, a network
 * URL, or a custom layout that is captured from its drawing cache. initData works out the content
 * type from shareObject.getShareImgPath(), sizes the preview through adjustImageSize, and inflates
 * the custom layout when a CustomImageCallback is set. shareGroup routes each tap: id 11 asks for
 * storage permission and saves in onGranted, and the other ids either share a URL directly or go
 * through generateAndShare, which writes an image file first. After each share result the path in
 * shareObject is cleared and initData runs again, restoring the path from shareImgPath or
 * shareImgBitmap.
 */
package com.zenritec.recite.share.dialog;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.widget.LoadingView;
import com.zenritec.recite.share.widget.ShareGroupView;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.WindowUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.wm.shadow.CustomShadowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import permission2.PermissionHelper;

import app.share.ShareUtils;

import com.zenritec.recite.base.rx.RxSchedulers;

import share.ImageSaver;
import share.ShareGroupCallback;
import share.ShareHelper;

import app.analytics.TrackingHelper;

public class ShareImageDialog extends CommonShareDialog implements ShareGroupCallback, PermissionHelper.PermissionListener, View.OnClickListener {
    /**
     * Read only inside initData, so setShowChangeButton must be called before initData to change
     * whether the change button is shown.
     */
    public boolean showChangeButton = false;
    /**
     * Value of shareMode used for the save button; in onGranted only this mode leads to any
     * action.
     */
    public static final int MODE_SAVE = 0;
    public static final int MODE_SHARE = 1;
    @BindView(R.id.share_view)
    public ShareGroupView shareGroupView;

    @BindView(R.id.img_left)
    public ImageView mImgLeft;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_right)
    public TextView mTvChange;

    @BindView(R.id.share_image)
    public SubsamplingScaleImageView shareImage;

    @BindView(R.id.layout_container)
    public CustomShadowLayout shadowLayout;

    @BindView(R.id.container)
    public FrameLayout contentContainer;

    @BindView(R.id.layout_scroll_tip)
    public View scrollTipView;

    @BindView(R.id.save_loading)
    public LoadingView saveLoading;

    /**
     * Set by shareGroup before the permission request or generateAndShare, and read later in
     * onGranted.
     */
    public int shareMode;
    public View.OnClickListener changeClickListener;
    public String imageFileName = "share.jpg";
    /**
     * View whose drawing cache is captured. initData sets it only when customImageCallback is
     * present; otherwise it stays null and both capture paths are skipped.
     */
    public View screenShotTarget;
    public CustomImageCallback customImageCallback;
    public View customLayoutView;
    /**
     * Kept so the asynchronous subscribers in generateAndShare can set the third party after the
     * click handler has returned.
     */
    public int shareGroupId;
    /**
     * Holds a Bitmap across initData calls, so it can be written back after a share result clears
     * the path in shareObject.
     */
    private Bitmap shareImgBitmap;
    /**
     * getCustomLayoutId is inflated into shadowLayout. getScreenShotTargetId picks the captured
     * view, with 0 meaning the whole layout. setCustomLayoutData fills the layout, and its
     * exceptions are printed and swallowed. beforeShareClick runs in onGranted. afterShareClick
     * runs after each share result and before a captured bitmap is saved.
     */
    public interface CustomImageCallback {
        int getCustomLayoutId();
        int getScreenShotTargetId();
        void setCustomLayoutData(View customLayoutView);
        void beforeShareClick(View view);
        void afterShareClick(View customLayoutView);
    }

    public ShareImageDialog() {}

    public ShareImageDialog(Activity activity) {
        super(activity);
    }

    /**
     * Called from doOnSubscribe in saveBitmap, so the text appears when the save starts; the
     * doFinally there hides it again.
     */
    private void showSavingLoading(Disposable disposable) throws Exception {
        showLoadingText("正在保存...");
    }

    /**
     * Called from doOnSubscribe in generateAndShare when capturing and writing the custom layout
     * begins.
     */
    private void showSharingLoading(Object disposable) throws Exception {
        showLoadingText("分享中...");
    }

    private void hideLoadingAfterShare() throws Exception {
        hideLoading();
    }

    private void hideLoadingOnError() throws Exception {
        hideLoading();
    }

    /**
     * Passed as the onError consumer of the save pipelines, so a failed save shows no toast and
     * reaches no crash report.
     */
    public static void ignoreSaveError(Throwable throwable) throws Exception {
        //忽略错误
    }

    /**
     * Error consumer for the bitmap-to-file step in generateAndShare; a failure there ends with no
     * share and no message.
     */
    public static void ignoreShareError(Throwable throwable) throws Exception {
        //忽略错误
    }

    public static void ignoreDrawError(Throwable throwable) throws Exception {

    }

    public static void ignoreLoadError(Throwable throwable) throws Exception {

    }

    public View.OnClickListener getChangeClickListener() {
        return changeClickListener;
    }

    public ShareGroupView getShareGroupView() {
        return shareGroupView;
    }

    public TextView getChangeTextView() {
        return mTvChange;
    }

    public void hideLoading() {
        saveLoading.setVisibility(View.GONE);
    }

    /**
     * Emits at most one bitmap and never calls onComplete. When the drawing cache is null, nothing
     * is emitted at all and downstream steps never run. The capture runs on whichever thread
     * subscribes.
     */
    public Observable<Bitmap> captureDrawingCache() {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Disabling the cache drops any earlier cache, so the getDrawingCache call below
                // renders the view's current content rather than returning a stale bitmap.
                screenShotTarget.setDrawingCacheEnabled(false);
                screenShotTarget.setDrawingCacheEnabled(true);
                Bitmap bitmap = screenShotTarget.getDrawingCache();
                if (bitmap != null) {
                    emitter.onNext(bitmap);
                }
            }
        });
    }


    /**
     * Each save gets a name built from the current milliseconds, so repeated saves get distinct
     * names unless two of them fall in the same millisecond.
     */
    public void saveBitmap(final Bitmap bitmap) {
        final String fileName = System.currentTimeMillis() + ".jpg";
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Boolean result = ImageSaver.saveBitmapToCameraDir(bitmap, fileName);
                emitter.onNext(result);
                emitter.onComplete();
            }

        }).compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    showSavingLoading(disposable);
                })
                .doFinally(() ->
                        hideLoading()
                )
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean s) throws Exception {
                                   // The result of ImageSaver decides which toast is shown; a
                                   // thrown error goes to ignoreSaveError instead and shows
                                   // nothing.
                                   if (s) {
                                       ToastHelper.showSafely("保存成功");
                                   } else {
                                       ToastHelper.showSafely("保存失败");
                                   }
                               }
                           },
                        throwable -> {
                            ignoreSaveError(throwable);
                        });

    }

    /**
     * 根据传入的图片路径加载对应图片
     */
    @Override
    public void initData() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        setupHeader();
        // For a local file or a Bitmap, the branches below hide this at once. For a network URL it
        // stays until the image view reports onImageLoaded.
        showLoadingText("海报正在制作中...");
        // INVISIBLE rather than GONE keeps the container laid out, so the run posted by
        // adjustImageSize reads real measured sizes of shareImage.
        shadowLayout.setVisibility(View.INVISIBLE);
        shareGroupView.setShareType(shareUiStyle);
        shareGroupView.setGroupList(groupList);
        shareGroupView.setShareClickListener(ShareImageDialog.this);
        // A non-empty String in shareObject is remembered in shareImgPath. Otherwise a non-empty
        // shareImgPath is written back and takes priority over whatever shareObject held, a Bitmap
        // included. This is how initData restores the original path after it was cleared to null.
        // Without such a path, a Bitmap is remembered and restored the same way.
        Object o = shareObject.getShareImgPath();
        // An empty String matches this first branch without being remembered, so o stays empty and
        // falls to the local-file branch below.
        if (o instanceof String) {
            if (!TextUtils.isEmpty((String) o)) {
                shareImgPath = (String) o;
            }
        } else if (!TextUtils.isEmpty(shareImgPath)) {
            o = shareImgPath;
            shareObject.setShareImgPath(o);
        } else if (o instanceof Bitmap) {
            shareImgBitmap = (Bitmap) o;
        } else if (shareImgBitmap != null) {
            o = shareImgBitmap;
            shareObject.setShareImgPath(o);
        }
        // After the block above, shareObject always holds the same object as o, so casting o here
        // matches what isBitmapContent checked.
        if (isBitmapContent()) {
            Bitmap bitmap = (Bitmap) o;
            // A Bitmap already knows its size, so sizing, display and hiding the loading all
            // happen at once.
            adjustImageSize(bitmap.getWidth(), bitmap.getHeight());
            shareImage.setImage(ImageSource.bitmap(bitmap));
            hideLoading();
            shadowLayout.setVisibility(View.VISIBLE);
        } else if (o instanceof String) {
            String stringPath = (String) o;
            if (URLUtil.isNetworkUrl(stringPath)) {
                // Downloading to a file lets the size be read from the file header and lets the
                // tiled view read the image by file URI.
                Glide.with(mContext).load(o).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(final File resource, GlideAnimation<? super File> glideAnimation) {

                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        //只读取图片尺寸
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(resource.getAbsolutePath(), opts);
                        int imgWidth = opts.outWidth;
                        int imgHeight = opts.outHeight;
                        // The container is shown as soon as the file exists; the loading text
                        // stays until onImageLoaded.
                        shadowLayout.setVisibility(View.VISIBLE);
                        adjustImageSize(imgWidth, imgHeight);
                        shareImage.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
                            @Override
                            public void onReady() {

                            }

                            @Override
                            public void onImageLoaded() {
                                // The Glide file is copied to a timestamped file in the external
                                // cache "img" directory, and that local path replaces the URL in
                                // shareObject. Until this runs, shareGroup still sees a network
                                // URL and shares the URL itself. Afterwards, isNetworkUrlContent
                                // is false and every channel goes through generateAndShare with
                                // the local file. The shareImgPath field still holds the URL, so
                                // the next initData downloads it again.
                                hideLoading();
                                //复制到新的图片文件
                                String tempImageName = "share_" + System.currentTimeMillis() + ".jpg";
                                File shareImgCacheDir = CacheFileUtils.getExternalSubCacheDir(LearnApp.getContext().getApplicationContext(), "img");
                                File newImageFile = new File(shareImgCacheDir.getAbsoluteFile(), tempImageName);
                                File tempFile = CacheFileUtils.copyFile(resource, newImageFile);
                                String sharePath = tempFile.getAbsolutePath();
                                //设置分享图片路径
                                shareObject.setShareImgPath(sharePath);
                            }

                            @Override
                            public void onPreviewLoadError(Exception e) {

                            }

                            @Override
                            public void onImageLoadError(Exception e) {

                            }

                            @Override
                            public void onTileLoadError(Exception e) {

                            }

                            @Override
                            public void onPreviewReleased() {

                            }
                        });
                        // Setting the image is what leads the listener above to fire
                        // onImageLoaded.
                        shareImage.setImage(ImageSource.uri(Uri.fromFile(resource)));
                    }
                });
            } else {
                // A local path follows the same steps as the network case, but synchronously, so
                // the loading is hidden straight away.
                BitmapFactory.Options opts = new BitmapFactory.Options();
                //只读取图片尺寸
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(stringPath, opts);
                int imgWidth = opts.outWidth;
                int imgHeight = opts.outHeight;
                adjustImageSize(imgWidth, imgHeight);
                shareImage.setImage(ImageSource.uri(stringPath));
                hideLoading();
                shadowLayout.setVisibility(View.VISIBLE);
            }
        }
        // A custom layout replaces whatever shadowLayout held. Any image preview set up above is
        // removed, and the custom view becomes the only content.
        if (customImageCallback != null) {
            customLayoutView = LayoutInflater.from(mContext).inflate(customImageCallback.getCustomLayoutId(), null);
            shadowLayout.removeAllViews();
            // The container gets the full content width; the custom view inside is narrowed later
            // by the posted run.
            shadowLayout.getLayoutParams().width = ScreenUtil.getContentWidth();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            // Kept invisible until the posted run below has given it its final width and height.
            customLayoutView.setVisibility(View.INVISIBLE);
            shadowLayout.addView(customLayoutView, layoutParams);
            // A failure while filling the layout is printed, but the layout stays added and is
            // still used as the capture target.
            try {
                customImageCallback.setCustomLayoutData(customLayoutView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (customImageCallback.getScreenShotTargetId() != 0) {
                screenShotTarget = customLayoutView.findViewById(customImageCallback.getScreenShotTargetId());
            } else {
                screenShotTarget = customLayoutView;
            }
            shadowLayout.post(new Runnable() {
                @Override
                public void run() {
                    int contentHeight = contentContainer.getMeasuredHeight();
                    int maxWidth = (int) (ScreenUtil.getContentWidth() * 0.74f) - ScreenUtils2.dp2px(5f);
                    int maxHeight = (int) (maxWidth * 5f / 3f) - ScreenUtils2.dp2px(20f);
                    ViewGroup.LayoutParams layoutParams = customLayoutView.getLayoutParams();
                    int wantToHeight = layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT ? layoutParams.height : maxHeight;
                    if (contentHeight != 0 && contentHeight < wantToHeight) {
                        layoutParams.width = (int) (contentHeight * 3f / 5f);
                        layoutParams.height = Math.min(contentHeight, wantToHeight);
                    } else {
                        layoutParams.width = maxWidth;
                        layoutParams.height = wantToHeight;
                    }
                    customLayoutView.setLayoutParams(layoutParams);
                    customLayoutView.setVisibility(View.VISIBLE);
                }
            });
            // The loading is hidden and the container shown right away, even though the custom
            // view stays invisible until the posted run.
            hideLoading();
            shadowLayout.setVisibility(View.VISIBLE);

        }
        // The listener is always attached; only the visibility depends on showChangeButton.
        mTvChange.setOnClickListener(this);
        if (showChangeButton) {
            mTvChange.setVisibility(View.VISIBLE);
        } else {
            mTvChange.setVisibility(View.GONE);
        }
    }


    /**
     * The work is posted so shareImage has a measured size; imgWidth and imgHeight are the image's
     * pixel size. When the image is taller in proportion than the view, and more than 1.1 times
     * the view height, the scroll tip is shown. Otherwise the view height follows the image ratio.
     * Example with a 1000 x 1500 view: an 800 x 2000 image gives a ratio of 2.5 against 1.5 and a
     * height factor of 1.33, so the tip shows and the width is fixed at 1000. A 1000 x 1600 image
     * gives a factor of 1.07, so the height becomes 1600. A 1000 x 500 image becomes 500 high.
     */
    public final void adjustImageSize(final int imgWidth, final int imgHeight) {
        shareImage.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int imageHeight = shareImage.getMeasuredHeight();
                    int imageWidth = shareImage.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = shadowLayout.getLayoutParams();
                    // The container fills the width only when the image is at least as wide as the
                    // view; otherwise it wraps its content.
                    if (imgWidth >= imageWidth) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    if ((float) imgHeight / (float) imgWidth > (float) imageHeight / (float) (imageWidth)) {
                        //图片更长
                        if ((float) imgHeight / (float) imageHeight > 1.1) {
                            scrollTipView.setVisibility(View.VISIBLE);
                            if (imgWidth < imageWidth) {
                                FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) shareImage.getLayoutParams();
                                imgParams.width = imageWidth;
                            }
                        } else {
                            scrollTipView.setVisibility(View.GONE);
                            //高度自适应
                            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) shareImage.getLayoutParams();
                            layoutParams1.height = (int) (imageWidth * ((float) imgHeight / (float) imgWidth));
                            shareImage.setLayoutParams(layoutParams1);
                        }

                    } else {
                        //图片更宽
                        scrollTipView.setVisibility(View.GONE);
                        //高度自适应
                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) shareImage.getLayoutParams();
                        layoutParams1.height = (int) (imageWidth * ((float) imgHeight / (float) imgWidth));
                        shareImage.setLayoutParams(layoutParams1);

                    }
                } catch (Exception e) {
                    LogUtil.debug("ShareImageDialog " + e);
                }
            }
        });
    }

    /**
     * The title is set only when shareUiTitle is non-empty, so the layout's own text stays
     * otherwise. Close logs an event, reports -1 to shareCloseListener, and dismisses the dialog.
     */
    public final void setupHeader() {
        if (!TextUtils.isEmpty(shareUiTitle)) {
            mTvTitle.setText(shareUiTitle);
        }
        mImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭及上面分享点击事件
                EventLogger.trackWithParam("position", "close", "share_close");
                if (shareCloseListener != null) {
                    shareCloseListener.onClose(-1);
                }
                dismissSelf();
            }
        });
    }



    /**
     * All three result callbacks follow the same order: forward to adapterShareCallback, call
     * afterShareClick, clear the path and rerun initData. Clearing the path drops a cache file
     * path set by generateAndShare or onImageLoaded, so initData rebuilds the preview from the
     * remembered shareImgPath or shareImgBitmap. With a custom callback, initData also inflates a
     * fresh custom layout.
     */
    public ShareHelper.ShareCallback shareResultListener = new ShareHelper.ShareCallback() {

        @Override
        public void onShareSucceeded(int thirdParty, int platformErrCode) {
            if (adapterShareCallback != null) {
                adapterShareCallback.onShareSucceeded(thirdParty, platformErrCode);
            }
            if (customImageCallback != null) {
                customImageCallback.afterShareClick(customLayoutView);
            }
            if (shareObject != null) {
                shareObject.setShareImgPath(null);
            }
            initData();
        }

        @Override
        public void onShareFailed2(int thirdParty, String reason, int platformErrCode) {
            // A failure reason is shown as a toast only when it is non-empty, before the result is
            // forwarded.
            if (!TextUtils.isEmpty(reason)) {
                ToastHelper.showSafely(reason);
            }
            if (adapterShareCallback != null) {
                adapterShareCallback.onShareFailed2(thirdParty, reason, platformErrCode);
            }
            if (customImageCallback != null) {
                customImageCallback.afterShareClick(customLayoutView);
            }
            if (shareObject != null) {
                shareObject.setShareImgPath(null);
            }
            initData();
        }

        @Override
        public void onShareCancelled2(int thirdParty, int platformErrCode) {
            if (adapterShareCallback != null) {
                adapterShareCallback.onShareCancelled2(thirdParty, platformErrCode);
            }
            if (customImageCallback != null) {
                customImageCallback.afterShareClick(customLayoutView);
            }
            if (shareObject != null) {
                shareObject.setShareImgPath(null);
            }
            initData();
        }

        // Only reports to the crash service. No forwarding, no afterShareClick and no rebuild
        // happen on this path.
        @Override
        public void onShareException(Exception e) {
            CrashReport.postCatchedException(e);
        }
    };

    public void setChangeClickListener(View.OnClickListener changeClickListener) {
        this.changeClickListener = changeClickListener;
    }

    public void setCustomImageCallback(CustomImageCallback customImageCallback) {
        this.customImageCallback = customImageCallback;
    }

    public void setShowChangeButton(boolean canChangeImage) {
        this.showChangeButton = canChangeImage;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_share_image_dialog;
    }


    public void showLoadingText(CharSequence msg) {
        saveLoading.setLoadingText(msg);
        saveLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public int getStyle() {
        return R.style.FullScreenDialogStyle;
    }


    /**
     * Runs after super has set up the dialog, because it needs the dialog's window to set the
     * enter and exit animation style.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.share_image_dialog_style;
    }

    @Override
    public void setDisplay() {
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowUtils.setLightStatusBar(getDialog().getWindow(), true);
        //清除半透明导航栏标记
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public void onCancel() {
    }

    /**
     * Only tv_right is handled, and only when a change listener is set. The share path is cleared
     * first, so whatever the listener does next starts from an empty path in shareObject.
     */
    @Override
    public void onClick(View v) {
        //切换按钮点击事件
        if (v.getId() == R.id.tv_right) {
            if (changeClickListener != null) {
                if (shareObject != null) {
                    shareObject.setShareImgPath(null);
                }
                changeClickListener.onClick(v);
            }
        }
    }

    @Override
    public void resetShareEvent(int shareId) {
        // An int id is formatted directly; for example, 7 gives "7_picture_share". That string is
        // the "page" parameter in statisticShareClick.
        shareEvent = String.format("%s_picture_share", shareId);
    }

    @Override
    public void shareGroup(int groupId) {
        // The channel listener and the click statistic run before the checks below, so a click is
        // counted even when the target app turns out to be missing.
        if (shareObject == null) {
            throw new IllegalArgumentException("shareObject not be null");
        }
        if (shareChannelClickListener != null) {
            shareChannelClickListener.onIndexSelected(groupId);
        }
        statisticShareClick(groupId);
        shareGroupId = groupId;
        // Id 11 saves after storage permission is granted; id 12 does nothing further.
        if (groupId == 11) {
            shareMode = MODE_SAVE;
            requestPermission();
        } else if (groupId == 12) {
            //不处理
        } else if (groupId == 5 && ShareUtils.isNoteShareUnsupported(mContext)) {
            ToastHelper.showSafely("小红书版本过低，请更新后重试");
        } else {
            //判断应用是否安装
            if (!isAvailable(groupId)) {
                //未安装
                ToastHelper.showSafely("你还没有安装应用,请安装后重试");
                return;
            }

            // A network URL is shared as it is, except for ids 3 and 4, which go through
            // generateAndShare. Example: group 0 with a URL shares the URL with third party 0.
            // Group 3 with no custom callback falls into the last branch of generateAndShare and
            // shares the same URL. MODE_SHARE is set only on this path.
            if (isNetworkUrlContent() && groupId != 4 && groupId != 3) {
                shareObject.setThirdParty(groupId);
                ShareHelper.share(mContext, shareObject, shareResultListener);
            } else {
                //需要先生成图片文件再分享
                shareMode = MODE_SHARE;
                generateAndShare();
            }
        }
    }

    /**
     * With a custom layout, the capture runs on the calling thread, the file is written on the io
     * scheduler, and the share starts on the main thread. Each capture is written under
     * imageFileName, so it replaces the previous file of that name.
     */
    public void generateAndShare() {
        if ((customImageCallback != null && screenShotTarget != null)) {
            captureDrawingCache().observeOn(Schedulers.io())
                    .map(new Function<Bitmap, String>() {
                        @Override
                        public String apply(Bitmap bitmap) throws Exception {
                            String pathName = null;
                            if (bitmap != null) {
                                File shareImgCacheDir = CacheFileUtils.getExternalSubCacheDir(LearnApp.getContext().getApplicationContext(), "img");
                                pathName = CacheFileUtils.saveBitmap(LearnApp.instance.getApplicationContext(), shareImgCacheDir.getPath(), imageFileName, bitmap);
                            }
                            return pathName;
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        showSharingLoading(disposable);
                    })
                    .doFinally(() -> hideLoading()
                    )
                    .subscribe(new Consumer<String>() {
                                   @Override
                                   public void accept(String pathName) throws Exception {
                                       // An empty result keeps the previous path in shareObject,
                                       // and the share still goes ahead.
                                       if (!TextUtils.isEmpty(pathName)) {
                                           //设置分享图片路径
                                           shareObject.setShareImgPath(pathName);
                                       }
                                       shareObject.setThirdParty(shareGroupId);
                                       // Group 5 also receives the same file path through the
                                       // dedicated setter.
                                       if (shareGroupId == 5) {
                                           shareObject.setXhsShareImgPath(pathName);
                                       }
                                       ShareHelper.share(mContext, shareObject, shareResultListener);
                                       // captureDrawingCache never completes, so doFinally does
                                       // not fire on success; this call is what hides the loading.
                                       hideLoading();
                                   }
                               }, throwable ->
                    {
                        // The error shows a toast and a crash report, but no result callback runs,
                        // so the preview is not rebuilt.
                        ToastHelper.showSafely("分享失败");
                        shareResultListener.onShareException(new Exception(throwable));
                    }
            );

        } else if (isBitmapContent()) {
            //保存imagepath文件，生成新路径
            Bitmap contentBitmap = (Bitmap) shareObject.getShareImgPath();
            saveBitmapToFile(contentBitmap)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new Consumer<String>() {
                                   @Override
                                   public void accept(String pathName) throws Exception {
                                       if (!TextUtils.isEmpty(pathName)) {
                                           //设置分享图片路径
                                           shareObject.setShareImgPath(pathName);
                                       }
                                       shareObject.setThirdParty(shareGroupId);
                                       ShareHelper.share(mContext, shareObject, shareResultListener);
                                   }
                               }, throwable ->
                    {
                        ignoreShareError(throwable);
                    }
            );
        } else {
            //网络路径或者本地图片路径
            shareObject.setThirdParty(shareGroupId);
            ShareHelper.share(mContext, shareObject, shareResultListener);
        }
    }

    /**
     * The directory is resolved when this is called, but the file is written only on subscription.
     * A null bitmap emits nothing, and the Observable never completes.
     */
    public Observable<String> saveBitmapToFile(Bitmap bitmap) {
        File externalDir = CacheFileUtils.getExternalSubCacheDir(LearnApp.getContext().getApplicationContext(), "img");
        String dirPath = externalDir.getAbsolutePath();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                if (bitmap != null) {
                    String pathName = CacheFileUtils.saveBitmap(LearnApp.getContext().getApplicationContext(), dirPath, imageFileName, bitmap);
                    emitter.onNext(pathName);
                }
            }
        });
    }

    /**
     * Groups 0 and 1 need WeChat, 3 and 4 need QQ, 2 needs Weibo, and 5 needs note sharing
     * support; any other id counts as available.
     */
    public final boolean isAvailable(int groupId) {
        if (groupId == 0 || groupId == 1) {
            return ShareUtils.isWeChatInstalled(mContext);
        } else if (groupId == 3 || groupId == 4) {
            return ShareUtils.isQqInstalled(mContext);
        } else if (groupId == 2) {
            return ShareUtils.isWeiboInstalled(mContext);
        } else if (groupId == 5 && !ShareUtils.isNoteShareSupported(mContext)) {
            return false;
        } else {
            return true;
        }
    }

    public final boolean isBitmapContent() {
        return shareObject != null && shareObject.getShareImgPath() != null && shareObject.getShareImgPath() instanceof Bitmap;
    }

    public final boolean isNetworkUrlContent() {
        // True only for a String that URLUtil treats as an http or https URL; a local path fails
        // this check.
        return shareObject != null && shareObject.getShareImgPath() != null && shareObject.getShareImgPath() instanceof String && URLUtil.isNetworkUrl((String) shareObject.getShareImgPath());
    }

    public final boolean isStringContent() {
        return shareObject != null && shareObject.getShareImgPath() != null && shareObject.getShareImgPath() instanceof String;
    }

    /**
     * Nothing is sent when shareEvent is empty. Ids outside the listed cases, such as 12, leave
     * event null and send nothing.
     */
    public final void statisticShareClick(int groupId) {
        if (TextUtils.isEmpty(shareEvent)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", shareEvent);
        String event = null;
        switch (groupId) {
            case 0:
                event = "WeChat_click";
                break;
            case 1:
                event = "Moments_click";
                break;
            case 2:
                event = "MicroBlog_click";
                break;
            case 3:
                event = "QQ_click";
                break;
            case 4:
                event = "Qzone_click";
                break;
            case 5:
                event = "XiaoHongShu_click";
                break;
            case 11:
                event = "Download_click";
                break;
        }
        if (event != null) {
            TrackingHelper.uploadEventWithParams(event, params);
        }
    }

    /**
     * beforeShareClick runs in both modes, but only MODE_SAVE does anything after it.
     * saveShareImage has no caller other than this method.
     */
    @Override
    public void onGranted(List<String> permissions) {
        if (customImageCallback != null) {
            customImageCallback.beforeShareClick(customLayoutView);
        }
        switch (shareMode) {
            case MODE_SAVE:
                saveShareImage();
                break;
            case MODE_SHARE:
                break;
        }
    }

    @Override
    public void onDenied() {

    }

    /**
     * A Bitmap comes first, then any String, loaded as a bitmap through Glide whether it is a URL
     * or a local path. The custom capture runs only when shareObject holds no image.
     * afterShareClick runs before saving, pairing with the beforeShareClick call in onGranted.
     */
    public final void saveShareImage() {
        if (isBitmapContent()) {
            saveBitmap((Bitmap) shareObject.getShareImgPath());
        } else if (isStringContent()) {
            Glide.with(mContext)
                    .load(shareObject.getShareImgPath())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                                glideAnimation) {
                            saveBitmap(resource);
                        }
                    });
        } else if (customImageCallback != null && screenShotTarget != null) {
            captureDrawingCache().subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    if (customImageCallback != null) {
                        customImageCallback.afterShareClick(customLayoutView);
                    }
                    saveBitmap(bitmap);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ignoreSaveError(throwable);
                }
            });

        }
    }

    /**
     * Both storage permissions are requested together, and this dialog is set as the listener so
     * that a grant leads to onGranted.
     */
    public void requestPermission() {
        PermissionHelper permissionHelper = new PermissionHelper(getContext());
        permissionHelper.parentView = requireView();
        permissionHelper.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionHelper.listener = this;
    }
}
