/*
 * Shows a full-screen share dialog that previews a share image or an inflated custom layout, and
 * sends a tapped share channel to saving or sharing. initView reconciles the image held in
 * shareObject (a Bitmap, a network URL or a local path) with the inherited shareImgPath. When a
 * CustomShareImage is set, initView also inflates its layout and picks the view to capture.
 * shareGroup records the tapped channel in shareGroupId, then either requests storage permission
 * so onGranted can call prepareImage, or calls saveAndShare or ShareHelper.share directly.
 * Captures come from a view's drawing cache and are written to files through RxJava before results
 * return to the main thread.
 */
package com.zenritec.recite.share.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.widget.LoadingView;
import com.zenritec.recite.share.widget.ShareGroupView;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.WindowUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import permission2.PermissionHelper;

import share.ImageSaver;
import share.ShareGroupCallback;
import share.ShareHelper;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.credit2.CreditManager;

import app.share.ShareUtils;

import app.analytics.TrackingHelper;

/**
 * 分享图片弹框，可显示自定义的分享布局
 */
public class ShareImageDialogViewPager extends CommonShareDialog implements ShareGroupCallback, PermissionHelper.PermissionListener, View.OnClickListener {

    /**
     * Each of these views is assigned by ShareImageDialogViewPager_ViewBinding, which looks it up
     * by the same ID, so the fields must stay visible to that class.
     */
    @BindView(R.id.img_left)
    public ImageView mImgLeft;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_right)
    public TextView mTvChange;
    @BindView(R.id.title_bar)
    public RelativeLayout title_bar;
    @BindView(R.id.root_view)
    public ConstraintLayout mConstraintLayout;
    @BindView(R.id.share_view)
    public ShareGroupView shareGroupView;
    @BindView(R.id.save_loading)
    public LoadingView saveLoading;
    @BindView(R.id.container)
    public FrameLayout contentContainer;

    /**
     * Called from onClick when the right-hand title text is tapped; when it is null, the tap does
     * nothing.
     */
    public View.OnClickListener changeClickListener;
    /**
     * Read only once, in initView, so setChangeVisible must run before the view is built to have
     * any effect.
     */
    public boolean changeVisible = false;
    /**
     * Optional provider of a custom layout; when null, no custom content is shown and saving or
     * sharing uses the image held in shareObject.
     */
    public CustomShareImage customImage;
    public View customLayoutView;
    /**
     * The view captured for saving and sharing: the custom layout's inner view when getInnerView
     * returns one, otherwise the whole inflated layout. It stays null until initView inflates a
     * layout.
     */
    public View screenshotView;

    /**
     * The same file name is used for every share saved into the external cache directory, by both
     * saveAndShare and saveBitmapToFile.
     */
    public String imageFileName = "share.jpg";
    /**
     * Set by shareGroup; onGranted only goes on to prepareImage when this is SHARE_TYPE_IMAGE.
     */
    public int pendingShareMode;
    /**
     * Channel ID of the last tapped share button, read later by saveAndShare and onGranted after
     * their asynchronous steps.
     */
    public int shareGroupId;

    public static final int SHARE_TYPE_IMAGE = 0;
    public static final int SHARE_TYPE_TEXT = 1;


    public ShareImageDialogViewPager() {

    }

    public ShareImageDialogViewPager(Activity context) {
        super(context);
    }

    /**
     * 保存bitmap
     */
    public void saveBitmap(Bitmap bitmap) {
        // A millisecond-timestamp name gives each save to the camera directory its own file,
        // unlike the fixed imageFileName used for sharing.
        final String fileName = System.currentTimeMillis() + ".jpg";
        // Saves on the IO scheduler and reports the boolean result on the main thread, showing the
        // saving text while the save runs. Errors go to ignoreSaveError, so an exception shows no
        // toast at all.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean ret = ImageSaver.saveBitmapToCameraDir(bitmap, fileName);
                emitter.onNext(ret);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain()).doOnSubscribe(disposable -> showSavingLoading(disposable)).doFinally(this::hideLoading).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean s) throws Exception {
                if (s) {
                    ToastHelper.showSafely("保存成功");
                } else {
                    ToastHelper.showSafely("保存失败");
                }
            }
        }, ShareImageDialogViewPager::ignoreSaveError);
    }


    public final void initTitleBar() {
        // An empty title keeps whatever text the layout already defines.
        if (!TextUtils.isEmpty(shareUiTitle)) {
            mTvTitle.setText(shareUiTitle);
        }
        ConstraintLayout.LayoutParams titleBarLayoutParams = (ConstraintLayout.LayoutParams) title_bar.getLayoutParams();
        // Pushes the title bar below the status bar, which setDisplay makes transparent so the
        // content draws underneath it.
        titleBarLayoutParams.topMargin = ScreenUtils2.getStatusBarHeight(getContext());
        title_bar.setLayoutParams(titleBarLayoutParams);
        mImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.trackWithParam("position", "close", "share_close");

                // The close listener is told -1 before the dialog dismisses itself.
                if (shareCloseListener != null) {
                    shareCloseListener.onClose(-1);
                }
                dismissSelf();
            }
        });
    }

    public final void prepareImage() {
        // Looks up the inner view again in case the custom layout has changed it since initView.
        if (customImage != null && customImage.getInnerView(customLayoutView) != null) {
            screenshotView = customImage.getInnerView(customLayoutView);
        }

        // Picks the source by the type of shareObject's image: a Bitmap is saved directly, any
        // String (URL or local path) is first loaded through Glide as a bitmap, and otherwise the
        // custom layout is captured.
        if (isBitmapShare()) {
            saveBitmap((Bitmap) shareObject.getShareImgPath());
        } else if (isStringShare()) {
            Glide.with(mContext).load(shareObject.getShareImgPath()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    saveBitmap(resource);
                }
            });
        } else {
            if (customImage != null && screenshotView != null) {
                createScreenshotObservable().subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (customImage != null) {
                            // The custom layout is told the share did not succeed before the
                            // captured image is saved.
                            customImage.onShareResult(false);
                        }
                        saveBitmap(bitmap);
                    }
                }, throwable -> {
                });
            }
        }
    }

    public void saveAndShare() {
        // Credit task 3 is marked finished on every call, before any branch is chosen.
        CreditManager.finishTasks(3);
        if (customImage != null && customImage.getInnerView(customLayoutView) != null) {
            screenshotView = customImage.getInnerView(customLayoutView);
        }

        // A captured custom layout takes priority over shareObject's image. It is saved to the
        // external cache as imageFileName on the IO scheduler, and the saved path replaces the
        // share image before ShareHelper.share runs on the main thread.
        if (customImage != null && screenshotView != null) {
            createScreenshotObservable().observeOn(Schedulers.io()).map(new Function<Bitmap, String>() {
                @Override
                public String apply(Bitmap bitmap) throws Exception {
                    String path;
                    if (bitmap != null) {
                        File dir = CacheFileUtils.getExternalSubCacheDir(LearnApp.getInstance().getApplicationContext(), "img");
                        path = CacheFileUtils.saveBitmap(LearnApp.instance.getApplicationContext(), dir.getPath(), imageFileName, bitmap);
                    } else {
                        path = null;
                    }
                    return path;
                }
            }).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(obj -> showSharingLoading(obj)).doFinally(this::hideLoading).subscribe(new Consumer<String>() {
                @Override
                public void accept(String path) throws Exception {
                    // An empty path keeps the previous share image; channel 5 also receives the
                    // path through setXhsShareImgPath.
                    if (!TextUtils.isEmpty(path)) {
                        shareObject.setShareImgPath(path);
                    }
                    shareObject.setThirdParty(shareGroupId);
                    if (shareGroupId == 5) {
                        shareObject.setXhsShareImgPath(path);
                    }
                    ShareHelper.share(mContext, shareObject, shareResultCallback);
                    // Hides the loading view as soon as the share has been handed to ShareHelper.
                    hideLoading();
                }
            }, throwable -> {
                // Failures show a toast and pass the error to shareResultCallback, whose
                // onShareException posts it to the crash reporter.
                ToastHelper.showSafely("分享失败");
                shareResultCallback.onShareException(new Exception((Throwable) throwable));
            });
        } else if (isBitmapShare()) {
            // Writes a Bitmap share to the cache file and stores the path in both shareObject and
            // shareImgPath, so the result callbacks later write back the file path instead of the
            // Bitmap.
            saveBitmapToFile((Bitmap) shareObject.getShareImgPath()).compose(RxSchedulers.ioToMain()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String path) throws Exception {
                    if (!TextUtils.isEmpty(path)) {
                        shareObject.setShareImgPath(path);
                        shareImgPath = path;
                    }
                    shareObject.setThirdParty(shareGroupId);
                    ShareHelper.share(mContext, shareObject, shareResultCallback);
                }
            }, throwable -> {
            });
        } else {
            // Any other image (a String path, a URL, or none) is shared unchanged.
            shareObject.setThirdParty(shareGroupId);
            ShareHelper.share(mContext, shareObject, shareResultCallback);
        }
    }

    /**
     * pad上下加边距
     */
    public final void adjustLayout() {
        // Only pad devices get top and bottom margins on the content container, each equal to
        // ScreenUtil's horizontal offset.
        if (ScreenUtil.isPadDevice()) {
            ConstraintBuilder constraintBuilder = new ConstraintBuilder(mConstraintLayout);
            constraintBuilder.beginBuild().setTopMargin(R.id.container, ScreenUtil.getHorizontalOffset())
                    .setBottomMargin(R.id.container, ScreenUtil.getHorizontalOffset()).apply();

            //自定义分享图片布局，高度为内容高度的5/4
            if (customLayoutView != null) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.height = ScreenUtil.getContentHeight() * 5 / 4;
            }
        }
    }

    public Observable<String> saveBitmapToFile(final Bitmap bitmap) {

        // The directory is resolved when the Observable is built rather than when it is
        // subscribed, so this lookup runs on the caller's thread.
        final String filename = CacheFileUtils.getExternalSubCacheDir(LearnApp.getInstance().getApplicationContext(), "img").getAbsolutePath();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // A null bitmap emits nothing.
                if (bitmap != null) {
                    String  ret = CacheFileUtils.saveBitmap(LearnApp.getInstance().getApplicationContext(), filename, imageFileName, bitmap);
                    emitter.onNext(ret);
                }
            }
        });
    }

    /**
     * 截取分享布局的图片
     */
    public Observable createScreenshotObservable() {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Turning the cache off and on again drops any earlier capture, so getDrawingCache
                // renders the view's current content; a null cache, such as for a view with no
                // size, emits nothing.
                screenshotView.setDrawingCacheEnabled(false);
                screenshotView.setDrawingCacheEnabled(true);
                Bitmap drawingCache = screenshotView.getDrawingCache();
                if (drawingCache != null) {
                    emitter.onNext(drawingCache);
                }
            }
        });
    }


    public final boolean isBitmapShare() {
        return shareObject != null && shareObject.getShareImgPath() != null && shareObject.getShareImgPath() instanceof Bitmap;
    }

    public final boolean isNetworkUrlShare() {
        return shareObject != null && shareObject.getShareImgPath() != null && shareObject.getShareImgPath() instanceof String && URLUtil.isNetworkUrl((String) shareObject.getShareImgPath());
    }

    /**
     * True for both network URLs and local paths, so every isNetworkUrlShare case is also a String
     * share.
     */
    public final boolean isStringShare() {
        return shareObject != null && shareObject.getShareImgPath() != null && shareObject.getShareImgPath() instanceof String;
    }

    /**
     * One loading view serves the making, saving and sharing steps; only its text changes.
     */
    public void showLoading(CharSequence text) {
        saveLoading.setLoadingText(text);
        saveLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        saveLoading.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        BaseActivity activity = (BaseActivity) getActivity();

        initTitleBar();
        // Shown before the image source is examined; each branch below hides it once the image
        // size is known or a custom layout is in place.
        showLoading("海报正在制作中...");
        adjustLayout();

        int shareStyle = shareUiStyle;
        shareGroupView.setShareType(shareStyle);
        shareGroupView.setGroupList(groupList);
        shareGroupView.setShareClickListener(this);

        // Reconciles the two image sources. A non-empty String in shareObject becomes
        // shareImgPath, while a non-String value (a Bitmap or null) is replaced by shareImgPath
        // when that is non-empty. For example, a null image with shareImgPath "/x.jpg" becomes a
        // local-path share.
        Object customImagePath = shareObject.getShareImgPath();
        if (customImagePath instanceof String) {
            if (!TextUtils.isEmpty((String) customImagePath)) {
                this.shareImgPath = (String) customImagePath;
            }
        } else {
            if (!TextUtils.isEmpty(shareImgPath)) {
                customImagePath = shareImgPath;
                this.shareObject.setShareImgPath(customImagePath);
            }
        }

        // The Bitmap and local-file paths hide the loading view here, a URL once its download ends.
        if (isBitmapShare()) {
            Bitmap bitmap = (Bitmap) customImagePath;
            setImageSize(bitmap.getWidth(), bitmap.getHeight());
            hideLoading();
        } else if (customImagePath instanceof String) {
            final String path = (String) customImagePath;
            if (URLUtil.isNetworkUrl(path)) {
                Glide.with(mContext).load(customImagePath).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes only the file header, so outWidth and outHeight are filled in
                        // without allocating any pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(resource.getAbsolutePath(), options);

                        int outWidth = options.outWidth;
                        int outHeight = options.outHeight;

                        setImageSize(outWidth, outHeight);
                        hideLoading();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        hideLoading();
                    }
                });
            } else {//本地
                // Does the same bounds-only decode as the download branch, but synchronously on
                // the local path.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                setImageSize(options.outWidth, options.outHeight);
                hideLoading();
            }
        }

        if (customImage != null) {
            // The layout is inflated with no parent, so its root layout parameters are ignored and
            // replaced by the params below.
            customLayoutView = LayoutInflater.from(mContext).inflate(customImage.getCustomLayoutId(), null);
            if (customLayoutView != null) {
                // Clipping is turned off so the custom layout can draw beyond the container's
                // bounds. Its height is 5/4 of the content height; for example, a content height
                // of 1600 px gives 2000 px.
                contentContainer.setClipChildren(false);
                mConstraintLayout.setClipChildren(false);
                contentContainer.setClipToPadding(false);
                contentContainer.setClipToOutline(false);

                contentContainer.removeAllViews();
                ViewGroup.LayoutParams lp = contentContainer.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.height = ScreenUtil.getContentHeight() * 5 / 4;
                contentContainer.addView(customLayoutView, params);

                // Runs after the layout is attached and before screenshotView is chosen.
                customImage.onCustomViewCreated(this, customLayoutView);
                if (customImage.getInnerView(customLayoutView) != null) {
                    screenshotView = customImage.getInnerView(customLayoutView);
                }else{
                    screenshotView = customLayoutView;
                }
            }

            // A custom layout hides the loading view even while a URL download may still be
            // pending.
            hideLoading();
            contentContainer.setVisibility(View.VISIBLE);
        }

        mTvChange.setOnClickListener(this);
        if (changeVisible) {
            mTvChange.setVisibility(View.VISIBLE);
        }
        else {
            mTvChange.setVisibility(View.GONE);
        }
    }

    /**
     * This adapter and the two below match the RxJava Consumer signatures used by doOnSubscribe
     * and subscribe.
     */
    private void showSavingLoading(Disposable disposable) throws Exception {
        showLoading("正在保存...");
    }

    private static void ignoreSaveError(Throwable throwable) throws Exception {
    }

    private void showSharingLoading(Object obj) throws Exception {
        showLoading("分享中...");
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        // Removes the window's default decor padding so the full-screen layout reaches the edges.
        decorView.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Only the right-hand title text is registered with this listener.
        switch (v.getId()) {
            case R.id.tv_right:
                if (changeClickListener != null) {
                    changeClickListener.onClick(v);
                }
                break;
        }
    }

    @Override
    public int getAnimId() {
        return R.style.d_left_in_alpha_out;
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

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, such as a rotation, dismisses the dialog.
        dismissSelf();
    }

    /************************************************************
     * 分享核心逻辑
     ************************************************************/

    /**
     * 分享按钮点击处理入口
     *
     * @param groupId 分享按钮的ID
     */
    @Override
    public void shareGroup(int groupId) {
        if (shareObject == null) {
            // Every branch below reads shareObject, so a missing one fails at once.
            throw new IllegalArgumentException("shareObject not be null");
        }
        if (shareChannelClickListener != null) {
            shareChannelClickListener.onIndexSelected(groupId);
        }

        // Stored before any asynchronous step so that onGranted and the saveAndShare callbacks see
        // the tapped channel.
        shareGroupId = groupId;
        statisticShareClick(groupId);

        if (customImage != null) {
            customImage.onShareGroupSelected(shareGroupId);
        }

        // Channel 11 saves the image once storage permission is granted, and channel 12 does
        // nothing further. Any other ID is checked for app version and installation before
        // sharing.
        if (groupId == 11) {
            pendingShareMode = SHARE_TYPE_IMAGE;
            requestPermission();
        } else if (groupId != 12) {
            if (groupId == 5 && ShareUtils.isNoteShareUnsupported(mContext)) {
                ToastHelper.showSafely( "小红书版本过低，请更新后重试");
                return;
            }
            if (!isAvailable(groupId)) {
                ToastHelper.showSafely("你还没有安装应用,请安装后重试");
                return;
            }

            // Local paths, Bitmaps, a missing image, and channels 3 and 4 go through saveAndShare.
            // A network URL on any other channel is passed straight to ShareHelper, skipping any
            // custom layout capture.
            if (!isNetworkUrlShare() || groupId == 4 || groupId == 3) {
                pendingShareMode = SHARE_TYPE_TEXT;
                saveAndShare();
            }
            else {
                shareObject.setThirdParty(groupId);

                if (shareGroupId == 5) {
                    shareObject.setXhsShareImgPath(shareObject.getShareImgPath());
                }

                ShareHelper.share(mContext, shareObject, shareResultCallback);
            }

        }
    }

    /**
     * 分享结果回调
     */
    public ShareHelper.ShareCallback shareResultCallback = new ShareHelper.ShareCallback() {
        @Override
        public void onShareCancelled2(int channel, int shareId) {
            // Each result goes to adapterShareCallback first, then to the custom layout, and then
            // shareImgPath is written back into shareObject, replacing any capture path that
            // saveAndShare had set.
            if (adapterShareCallback != null) {
                adapterShareCallback.onShareCancelled2(channel, shareId);
            }

            if (customImage != null) {
                customImage.onShareResult(false);
            }

            if (shareObject != null) {
                shareObject.setShareImgPath(shareImgPath);
            }


        }

        @Override
        public void onShareSucceeded(int channel, int shareId) {
            if (adapterShareCallback != null) {
                adapterShareCallback.onShareSucceeded(channel, shareId);
            }

            if (customImage != null) {
                customImage.onShareResult(true);
            }

            if(shareObject != null){
                shareObject.setShareImgPath(shareImgPath);
            }

            initData();

        }

        @Override
        public void onShareFailed2(int channel, String errorMsg, int errorCode) {
            // Only failures show a toast, and only when the channel supplies a message.
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastHelper.showSafely(errorMsg);
            }

            if (adapterShareCallback != null) {
                adapterShareCallback.onShareFailed2(channel, errorMsg, errorCode);
            }

            if (customImage != null) {
                customImage.onShareResult(false);
            }

            if (shareObject != null) {
                shareObject.setShareImgPath(shareImgPath);
            }

        }

        @Override
        public void onShareException(Exception e) {
            // Exceptions skip adapterShareCallback and the custom layout; they are only posted to
            // the crash reporter.
            CrashReport.postCatchedException(e);
        }
    };


    /**
     * 检查分享渠道对应的应用是否可用
     *
     * @param groupId 分享按钮的ID
     * @return 是否可用
     */
    public final boolean isAvailable(int groupId) {
        // IDs not listed here, such as 11 and 12, always count as available.
        if (groupId == 0 || groupId == 1) {
            return ShareUtils.isWeChatInstalled(mContext);
        }
        if (groupId == 3 || groupId == 4) {
            return ShareUtils.isQqInstalled(mContext);
        }
        if (groupId == 2) {
            return ShareUtils.isWeiboInstalled(mContext);
        }
        if (groupId == 5) {
            return ShareUtils.isNoteShareSupported(mContext);
        }
        return true;
    }

    /**
     * 统计当前分享按钮相关事件
     *
     * @param groupId 分享按钮的ID
     */
    public final void statisticShareClick(int groupId) {
        // Without an event name, nothing is tracked at all.
        if (TextUtils.isEmpty(shareEvent)) {
            return;
        }
        HashMap<String, Object> keyMap = new HashMap<>();
        keyMap.put("page", shareEvent);
        if (customImage != null) {
            // The pair picks the type label: (1, 3) gives poster and (1, other) important_word;
            // (2, 3) gives result_data and (2, other) poster; 3 keeps result_data, and any other
            // first value gives calendar.
            Pair<Integer, Integer> shareTypePair = customImage.getShareTypeInfo(customLayoutView);
            String value = "result_data";
            int type = shareTypePair.first;

            switch (type) {
                case 0:
                    value = "recommend";
                    break;

                case 1:
                    value = shareTypePair.second == 3 ? "poster" : "important_word";
                    break;

                case 2:
                    value = shareTypePair.second == 3 ? "result_data" : "poster";
                    break;

                case 3:
                    break;

                default:
                    value = "calendar";
                    break;
            }
            keyMap.put("type", value);
        }

        // Only the listed group IDs upload an event; others, such as 12, are not tracked.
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

            case 4:
                event = "Qzone_click";
                break;

            case 3:
                event = "QQ_click";
                break;

            case 11:
                event = "Download_click";
                break;
            case 5:
                event = "XiaoHongShu_click";
                break;

            default:
                break;
        }
        if (event != null) {
            TrackingHelper.uploadEventWithParams(event, keyMap);
        }
    }


    @Override
    public void onGranted(List<String> success) {
        // The custom layout is told on every grant, but only SHARE_TYPE_IMAGE continues to
        // prepareImage.
        if (customImage != null) {
            customImage.onShareGranted(shareGroupId);
        }

        if (pendingShareMode == SHARE_TYPE_IMAGE) {
            prepareImage();
        }
    }

    @Override
    public void onDenied() {

    }

    public void requestPermission() {
        // Requests storage write and read access using the dialog's root view; the outcome arrives
        // through onGranted or onDenied.
        PermissionHelper permissionHelper = new PermissionHelper(getContext());
        permissionHelper.parentView = requireView();
        permissionHelper.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionHelper.listener = this;
    }

    @Override
    public void setDisplay() {
        // Makes the status bar transparent with dark icons and clears translucent navigation, to
        // match the top margin set in initTitleBar.
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowUtils.setLightStatusBar(getDialog().getWindow(), true);


        Window window = getDialog().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Supplies and drives the custom share layout. The dialog inflates getCustomLayoutId, captures
     * the view from getInnerView or else the whole layout, and calls back on channel selection,
     * permission grant and share result; getShareTypeInfo feeds the analytics type label.
     */
    public static interface CustomShareImage {

        int getCustomLayoutId();

        int getScreenShotTargetId();

        View getInnerView(View parent);

        void onCustomViewCreated(ShareImageDialogViewPager dialog, View customView);

        void onShareGroupSelected(int shareIndex);

        void onShareGranted(int shareIndex);

        void onShareResult(boolean success);

        Pair<Integer, Integer> getShareTypeInfo(View customView);

    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_share_image_dialog2;
    }

    @Override
    public int getStyle() {
        return R.style.FullScreenDialogStyle;
    }


    @Override
    public void resetShareEvent(int activityId) {
        // For example, an activityId of 42 gives "42_picture_share", which statisticShareClick
        // sends as the page value.
        shareEvent = String.format("%s_picture_share", activityId);
    }

    public void setChangeClickListener(View.OnClickListener changeClickListener) {
        this.changeClickListener = changeClickListener;
    }

    public final void setImageSize(int width, int height) {
    }


    public void setCustomImage(CustomShareImage customImage) {
        this.customImage = customImage;
    }

    /**
     * 显示和隐藏切换按钮
     */
    public void setChangeVisible(boolean changeVisible) {
        this.changeVisible = changeVisible;
    }

}
