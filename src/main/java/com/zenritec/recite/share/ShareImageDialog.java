/*
 * Shows a share dialog that previews an image, either a Bitmap, a local file path or a network
 * URL, or a custom inflated content view, and then shares it to a chosen platform or saves it to
 * the device's camera folder. initView builds the preview. shareGroup handles a click on a share
 * target: it may send an analytics event, checks that the target app is installed, and then either
 * shares a network URL at once or stores pendingAction and pendingThirdParty before asking for
 * storage permission. onGranted resumes the stored action once permission is granted.
 * shareObject.shareImgPath is shared state: it starts as a Bitmap or String and is replaced with a
 * local file path whenever a download, capture or Bitmap is written to the cache folder. Every
 * share result passes through shareResultListener, which forwards it to listener and closes the
 * dialog.
 */
package com.zenritec.recite.share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.WindowUtils;
import app.share.ShareUtils;
import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.ToastHelper;
import permission2.PermissionHelper;
import share.ShareGroupCallback;
import share.ShareHelper;
import text.TextBuilder2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.share.widget.LoadingView;
import com.zenritec.recite.share.widget.ShareGroupView;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.wm.shadow.CustomShadowLayout;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ShareGroupCallback so clicks on shareGroupView arrive in shareGroup, and
 * PermissionListener so the outcome of requestStoragePermission arrives in onGranted, onCancel or
 * onDenied.
 */
public class ShareImageDialog extends CommonShareDialog implements ShareGroupCallback, PermissionHelper.PermissionListener {

    /**
     * ShareImageDialog_ViewBinding fills these view fields from the dialog layout and sets them
     * back to null in unbind, so they can be used only while the dialog is bound.
     */
    @BindView(R.id.share_group)
    public ShareGroupView shareGroupView;

    @BindView(R.id.share_image)
    public SubsamplingScaleImageView shareImage;

    @BindView(R.id.save_loading)
    public LoadingView saveLoading;

    @BindView(R.id.shadow_layout)
    public CustomShadowLayout shadowLayout;

    @BindView(com.google.android.material.R.id.container)
    public FrameLayout contentContainer;

    @BindView(R.id.scroll_tip)
    public View scrollTipView;

    /**
     * 申请存储权限后要继续执行的操作
     * 1 : 分享到第三方平台
     * 0 : 保存到相册
     */
    public int pendingAction;

    /**
     * pendingAction为1的时候，要分享到的第三方平台
     */
    public int pendingThirdParty;

    /**
     * 如果分享的图片是动态传入的bitmap，文件名称固定为这个
     */
    public String shareFileName = "share.jpg";

    /**
     * 分享页面如果需要自定义UI
     */
    public ShareContentProvider contentProvider;

    /**
     * The view whose drawing cache is captured when the user shares or saves custom content.
     * initView sets it to the provider's inner view, or to the whole inflated layout when the
     * inner ID is 0. It stays null when no contentProvider is set or inflation gives null.
     */
    public View captureView;

    public ShareImageDialog() {
    }

    public ShareImageDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void initView() {
        // The loading view stays visible and shadowLayout stays invisible until one of the
        // branches below has something to show; each of those branches then hides the loading view
        // and shows shadowLayout.
        saveLoading.setLoadingText("海报正在制作中...");
        saveLoading.setVisibility(View.VISIBLE);
        shadowLayout.setVisibility(View.INVISIBLE);
        // Zoom is off, so the user can only scroll the preview, which fits the scroll tip shown
        // for tall images.
        shareImage.setZoomEnabled(false);
        shareImage.setMinimumScaleType(4);

        shareGroupView.setShareType(shareType);
        shareGroupView.setGroupList(shareGroups);
        shareGroupView.setShareClickListener(this);

        // shareImgPath is typed Object. A Bitmap or String is previewed below; any other value
        // leaves only the loading view showing, unless a contentProvider replaces it.
        Object shareImg = shareObject.shareImgPath;
        if (hasBitmapShareImage()) {
            Bitmap image = (Bitmap) shareImg;
            adjustPreviewSize(image.getWidth(), image.getHeight());
            shareImage.setImage(ImageSource.bitmap(image));
            hideLoading();
            shadowLayout.setVisibility(View.VISIBLE);
        } else if (shareImg instanceof String) {
            String image = (String) shareImg;
            // A network URL is first downloaded to a file by Glide; any other string is treated as
            // a local file path.
            boolean needDownload = URLUtil.isNetworkUrl(image);
            if (needDownload) {
                Glide.with(activity).load(shareImg).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(final File resource, GlideAnimation<? super File> glideAnimation) {
                        // inJustDecodeBounds reads only the image's width and height, without
                        // loading its pixels, for the size calculation.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                        final int originWidth = options.outWidth;
                        final int originHeight = options.outHeight;
                        shadowLayout.setVisibility(View.VISIBLE);
                        // The same sizing as adjustPreviewSize, written inline with the downloaded
                        // file's dimensions; it is posted so that the measured view sizes exist
                        // when it runs.
                        shareImage.post(new Runnable() {
                            @Override
                            public void run() {
                                int height = shareImage.getMeasuredHeight();
                                int width = shareImage.getMeasuredWidth();
                                if (originHeight > shareImage.getMeasuredHeight()) {
                                    scrollTipView.setVisibility(View.VISIBLE);
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shareImage.getLayoutParams();
                                    layoutParams.width = (int) (height * 9.0f / 16.0f);
                                } else {
                                    scrollTipView.setVisibility(View.GONE);
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shadowLayout.getLayoutParams();
                                    if (originWidth < originHeight) {
                                        shareImage.setMinimumScaleType(3);
                                    } else {
                                        shareImage.setMinimumScaleType(4);
                                    }
                                    layoutParams.width = width - ScreenUtils2.dp2px(40.0f);
                                    layoutParams.height = (int) (1.0f * originHeight * layoutParams.width / originWidth);
                                    shadowLayout.setLayoutParams(layoutParams);
                                }
                            }
                        });
                        // Of these callbacks, only onImageLoaded does any work; preview and tile
                        // errors are ignored, so a failed load leaves the loading view showing.
                        shareImage.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
                            @Override
                            public void onReady() {

                            }

                            @Override
                            public void onImageLoaded() {
                                hideLoading();
                                // 成功加载完毕再设置下载到本地的图片地址，方便给第三方分享用本地图片
                                String shareFileName = "share_" + System.currentTimeMillis() + ".jpg";
                                File shareImgFolder = CacheFileUtils.getExternalSubCacheDir(LearnApp.instance.getApplicationContext(), "img");
                                File shareFile = new File(shareImgFolder.getAbsoluteFile(), shareFileName);
                                CacheFileUtils.copyFile(resource, shareFile);
                                // From here on, shareImgPath is no longer a network URL.
                                // shareGroup therefore takes the permission route instead of
                                // sharing directly, and a save loads the local copy.
                                shareObject.shareImgPath = shareFile.getAbsolutePath();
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
                        // The listener is registered before the image is set, so the loaded event
                        // reaches it.
                        shareImage.setImage(ImageSource.uri(Uri.fromFile(resource)));
                    }
                });
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(image, options);
                adjustPreviewSize(options.outWidth, options.outHeight);
                shareImage.setImage(ImageSource.uri(image));
                hideLoading();
                shadowLayout.setVisibility(View.VISIBLE);
            }

        }

        // This runs after the image branches, so custom content replaces any image preview that
        // was set up above.
        if (contentProvider != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View contentView = layoutInflater.inflate(contentProvider.getLayoutResId(), null);
            if (contentView != null) {
                shadowLayout.removeAllViews();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                shadowLayout.addView(contentView, params);
                contentProvider.onContentInflated(contentView);

                // An inner view ID of 0 means the whole inflated layout is captured.
                if (contentProvider.getInnerViewId() != 0) {
                    captureView = contentView.findViewById(contentProvider.getInnerViewId());
                } else {
                    captureView = contentView;
                }
            }
            // The loading view is hidden even when inflation returned null, in which case
            // captureView stays unset.
            hideLoading();
            shadowLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 根据图片的实际宽高调整预览区域的大小。
     * 图片高度超过预览控件时显示滚动提示；否则按图片比例调整预览区域，实际图片大小的调整仍然由
     * {@link com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView} 处理
     * @param width 预览图的真实宽度
     * @param height 预览图的真实高度
     */
    public final void adjustPreviewSize(final int width, final int height) {
        shareImage.post(new Runnable() {
            @Override
            public void run() {
                int height1 = shareImage.getMeasuredHeight();
                int width1 = shareImage.getMeasuredWidth();
                // The image's height is compared with the preview view's measured height. For
                // example, with a view 1600 px tall, a 2000 px tall image shows the scroll tip,
                // and the view's layout width becomes 1600 × 9 / 16 = 900.
                if (height > shareImage.getMeasuredHeight()) {
                    scrollTipView.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shareImage.getLayoutParams();
                    layoutParams.width = (int) (height1 * 9.0f / 16.0f);
                } else {
                    scrollTipView.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shadowLayout.getLayoutParams();
                    // A portrait image (narrower than tall) uses one minimum scale type; a square
                    // or landscape image uses the other.
                    if (width < height) {
                        shareImage.setMinimumScaleType(3);
                    } else {
                        shareImage.setMinimumScaleType(4);
                    }
                    // The shadow width is the view width minus 40 dp, and its height keeps the
                    // image's aspect ratio. For example, with a 1000 px wide view and dp2px(40) =
                    // 120, the width is 880; an 800×1200 image then gets a height of 1200 × 880 /
                    // 800 = 1320.
                    layoutParams.width = width1 - ScreenUtils2.dp2px(40.0f);
                    layoutParams.height = (int) (1.0f * height * layoutParams.width / width);
                    shadowLayout.setLayoutParams(layoutParams);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_image;
    }

    /**
     * 分享内容需要自定义UI时实现此接口
     * @see #initView()
     * @see ShareContentProvider#getLayoutResId()
     * @see ShareContentProvider#getInnerViewId()
     * @see ShareContentProvider#onContentInflated(View)
     */
    public interface ShareContentProvider {
        /**
         * 当分享的时候，只需要捕获部分内容，可以返回布局下的内部View的ID；
         * 返回0则捕获整个布局
         * @return 控件ID
         */
        int getInnerViewId();

        /**
         * @return 分享内容预览的布局ID
         */
        int getLayoutResId();

        /**
         * 用于显示内容控件完成基本的显示，用户可以在这个里面通过findViewById()获取控件，
         * 再执行一些操作，例如绑定事件
         * @param contentView 生成的内容控件
         */
        void onContentInflated(View contentView);
    }


    @Override
    public void shareGroup(int type) {
        // Every path below reads or writes shareObject, so a missing shareObject fails here,
        // before any listener or analytics call.
        if (shareObject == null) {
            throw new IllegalArgumentException("shareObject not be null");
        }
        // secondaryListener is told about every click, including type 12 and clicks that stop
        // later because the target app is missing.
        if (secondaryListener != null) {
            secondaryListener.onIndexSelected(type);
        }
        // Analytics are sent only after setShareCategory has set page. Types that have no event
        // name, such as 12, send nothing.
        if (!TextUtils.isEmpty(page)) {
            HashMap<String, Object> prop = new HashMap<>();
            prop.put("page", page);
            String event = null;
            switch (type) {
                case 0:
                    event = "WeChat_click";
                    break;
                case 1:
                    event = "Moments_click";
                    break;
                case 4:
                    event = "Qzone_click";
                    break;
                case 3:
                    event = "QQ_click";
                    break;
                case 2:
                    event = "MicroBlog_click";
                    break;
                case 11:
                    event = "Download_click";
                    break;
                default:
                    break;
            }
            if (event != null) {
                TrackingHelper.uploadEventWithParams(event, prop);
            }
        }

        // Type 11 saves the image (pendingAction 0). Type 12 stops here without asking for
        // permission. Every other type is a share to a platform.
        if (type == 11) {
            pendingAction = 0;
        } else if (type == 12) {
            return;
        } else {
            // Types 0 and 1 need WeChat, types 3 and 4 need QQ, and type 2 needs Weibo. Any other
            // type skips these install checks.
            if (type == 0
                    || type == 1) {
                if (!ShareUtils.isWeChatInstalled(activity)) {
                    ToastHelper.showSafely("你还没有安装应用,请安装后重试");
                    return;
                }
            } else if (type == 3
                    || type == 4) {
                if (!ShareUtils.isQqInstalled(activity)) {
                    ToastHelper.showSafely("你还没有安装应用,请安装后重试");
                    return;
                }
            } else if (type == 2) {
                if (!ShareUtils.isWeiboInstalled(activity)) {
                    ToastHelper.showSafely("你还没有安装应用,请安装后重试");
                    return;
                }
            }
            // checkShareObject is true only when shareImgPath is a String that is a network URL.
            boolean checkShareObject = false;
            if (shareObject != null) {
                Object shareImg = shareObject.shareImgPath;
                if (shareImg != null && shareImg instanceof String) {
                    String item = (String) shareImg;
                    checkShareObject = URLUtil.isNetworkUrl(item);
                }
            }
            // 网络图片除QQ和QQ空间外直接分享，不先保存到本地
            if (checkShareObject && type != 4 && type != 3) {
                // surrogate is the same object as shareObject, so setting thirdParty here changes
                // shareObject itself.
                ShareObject surrogate = shareObject;
                surrogate.thirdParty = type;
                ShareHelper.share(activity, surrogate, shareResultListener);
                return;
            }

            // onGranted reads these two values once permission is granted.
            pendingAction = 1;
            pendingThirdParty = type;
        }
        // Both save and share end here. Nothing further happens until the permission callback
        // arrives.
        requestStoragePermission();
    }

    /**
     * 申请读写存储权限，授权后回调 {@link #onGranted(List)}
     */
    public void requestStoragePermission() {
        // The result comes back to this dialog through the listener field; only onGranted
        // continues the pending action.
        PermissionHelper permissionsRequest = new PermissionHelper(getContext());
        permissionsRequest.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionsRequest.listener = this;
    }

    /**
     * Refused or cancelled: nothing is shared or saved (only onGranted resumes pendingAction).
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onDenied() {
    }


    /**
     * 判断分享的图片是否是Bitmap类
     * @return 是否为Bitmap类型
     */
    public final boolean hasBitmapShareImage() {
        // Returns true only when shareImgPath holds a Bitmap; a String path or URL returns false.
        return shareObject != null && shareObject.shareImgPath != null && shareObject.shareImgPath instanceof Bitmap;
    }

    /**
     * 权限申请通过的回调，这里上一步可能一个是执行分享，可能是保存图片，会根据pendingAction判断，
     * @see #onShareClick(int)
     * @see #requestStoragePermission()
     * @param permissions 权限列表
     */
    @Override
    public void onGranted(List<String> permissions) {

        // For a share, captured custom content comes first, then an in-memory Bitmap, and
        // otherwise the current path is shared as it is.
        if (pendingAction == 1) {
            // 分享操作
            if (contentProvider != null && captureView != null) {
                // 捕获出内容中的图片，然后继续分享
                Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        // Turning the drawing cache off and then on again discards any stale
                        // cache, so getDrawingCache renders what the view shows now.
                        captureView.setDrawingCacheEnabled(false);
                        captureView.setDrawingCacheEnabled(true);
                        emitter.onNext(captureView.getDrawingCache());
                    }
                }).map(new Function<Bitmap, String>() {
                    @Override
                    public String apply(Bitmap bitmap) throws Exception {
                        // A null capture makes this mapper return null. RxJava 2 treats that as an
                        // error, so the error handler below shares shareObject without a new image
                        // path.
                        if (bitmap != null) {
                            File dialogShareImgFolder = CacheFileUtils.getExternalSubCacheDir(LearnApp.instance.getApplicationContext(), "img");
                            // The file name is always shareFileName, so each capture overwrites
                            // the same cache file.
                            return CacheFileUtils.saveBitmap(LearnApp.instance.getApplicationContext(), dialogShareImgFolder.getPath(), shareFileName, bitmap);
                        }
                        return null;
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showSharingState)
                .doFinally(() -> {
                    hideLoading();
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String shareImgLocation) throws Exception {
                        if (!TextUtils.isEmpty(shareImgLocation)) {
                            shareObject.shareImgPath = shareImgLocation;
                        }
                        shareObject.thirdParty = pendingThirdParty;
                        ShareHelper.share(activity, shareObject, shareResultListener);
                        hideLoading();
                    }
                }, throwable -> {
                    shareObject.thirdParty = pendingThirdParty;
                    ShareHelper.share(activity, shareObject, shareResultListener);
                });
            } else if (hasBitmapShareImage()) {
                Bitmap shareBitmap = (Bitmap) shareObject.shareImgPath;
                // The cache folder path is resolved before the work starts, so the subscribe body
                // only writes the file.
                File dialogShareImgFolder = CacheFileUtils.getExternalSubCacheDir(LearnApp.instance.getApplicationContext(), "img");
                String dialogShareImgFolderPath = dialogShareImgFolder.getAbsolutePath();
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        if (shareBitmap != null) {
                            emitter.onNext(CacheFileUtils.saveBitmap(LearnApp.instance.getApplicationContext(), dialogShareImgFolderPath, shareFileName, shareBitmap));
                        }
                    }
                }).compose(RxSchedulers.ioToMain())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String shareImgLocation) throws Exception {
                                if (!TextUtils.isEmpty(shareImgLocation)) {
                                    shareObject.shareImgPath = shareImgLocation;
                                }
                                shareObject.thirdParty = pendingThirdParty;
                                ShareHelper.share(activity, shareObject, shareResultListener);
                            }
                        });
            } else {
                // This path is a String that is not a network URL, either a local path from the
                // start or the copy saved in onImageLoaded, and it is shared without change.
                shareObject.thirdParty = pendingThirdParty;
                ShareHelper.share(activity, shareObject, shareResultListener);
            }

        } else { // pendingAction == 0, 保存

            // Save branch. A String image comes first, then captured custom content. With none of
            // a path, a Bitmap or a captureView, nothing is saved and the dialog stays open.
            boolean hasBitmap = hasBitmapShareImage();
            if (!hasBitmap) {
                String imgPath = null;
                if (shareObject != null && shareObject.shareImgPath != null && shareObject.shareImgPath instanceof String) {
                    imgPath = (String) shareObject.shareImgPath;
                }

                if (imgPath != null) {
                    // Glide decodes the path, whether local or a URL, into a Bitmap; the save
                    // happens in onResourceReady.
                    Glide.with(activity).load(shareObject.shareImgPath).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            saveBitmapToAlbum(resource);
                        }
                    });
                } else if (contentProvider != null && captureView != null) {
                    // No schedulers are applied here, so the capture runs on the thread that
                    // subscribes.
                    Observable.create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                            captureView.setDrawingCacheEnabled(false);
                            captureView.setDrawingCacheEnabled(true);
                            emitter.onNext(captureView.getDrawingCache());
                        }
                    })
                            .subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(Bitmap bitmap) throws Exception {
                                    saveBitmapToAlbum(bitmap);
                                }
                            }, throwable -> {
                                // A capture error shows a failure toast and closes the dialog, as
                                // a failed save does.
                                ToastHelper.showSafely("保存失败");
                                dismissSelf();
                            });
                }
            } else {
                // 保存自己动态生成的Bitmap
                final Bitmap surrogate = (Bitmap) shareObject.shareImgPath;
                saveBitmapToAlbum(surrogate);
            }

        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the camera folder under external storage,
     * using a new timestamp name. On success it asks the media scanner to index the file. The
     * result is emitted as a Boolean, and the subscriber shows a success or failure toast and
     * closes the dialog in both cases.
     */
    public void saveBitmapToAlbum(final Bitmap bitmap) {
        final String localSaveName = System.currentTimeMillis() + ".jpg";
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean saveSuccess = false;
                String brand = Build.BRAND;
                String sdcardDCIMPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
                File saveFolder = new File(sdcardDCIMPath);
                // mkdir creates only the last folder level; if that fails, the file write below
                // fails and is reported as a failed save.
                if (!saveFolder.exists()) {
                    saveFolder.mkdir();
                }
                String saveFilePath = TextBuilder2.newBuilder(sdcardDCIMPath).append(localSaveName).toString();
                Log.v("saveBitmap brand", "" + brand);
                FileOutputStream fileOutputStream = null;
                File file = new File(saveFilePath);
                // A file that already has the same name is deleted first, so the new image
                // replaces it.
                if (file.exists()) {
                    file.delete();
                }
                try {
                    fileOutputStream = new FileOutputStream(file);
                    // If compress returns false, the save is reported as failed without throwing.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } else {
                        emitter.onNext(saveSuccess);
                        return;
                    }

                } catch (FileNotFoundException e) {
                    // Each catch logs the error and emits false, so the subscriber shows the
                    // failure toast; the finally block closes the stream on every exit.
                    Log.e("FileNotFoundException", TextBuilder2.newBuilder("FileNotFoundException:").append(e.getMessage().toString()).toString());
                    e.printStackTrace();
                    emitter.onNext(saveSuccess);
                    return;
                } catch (IOException e) {
                    Log.e("IOException", TextBuilder2.newBuilder("IOException:").append(e.getMessage().toString()).toString());
                    e.printStackTrace();
                    emitter.onNext(saveSuccess);
                    return;
                } catch (Exception e) {
                    Log.e("IOException", TextBuilder2.newBuilder("IOException:").append(e.getMessage().toString()).toString());
                    e.printStackTrace();
                    emitter.onNext(saveSuccess);
                    return;
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

                // 通知媒体库扫描新文件
                saveSuccess = true;
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveFilePath));
                LearnApp.instance.sendBroadcast(scannerIntent);
                emitter.onNext(saveSuccess);
            }
        }).compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showSavingState)
                .doFinally(() -> {hideLoading();})
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            ToastHelper.showSafely("保存成功");
                        } else {
                            ToastHelper.showSafely("保存失败");
                        }
                        dismissSelf();
                    }
                });
    }

    /**
     * Success, cancel and failure are each forwarded to listener, if one is set, and then close
     * the dialog; an exception is reported but the dialog stays open.
     */
    public ShareHelper.ShareCallback shareResultListener = new ShareHelper.ShareCallback() {
        @Override
        public void onShareSucceeded(int media, int platform) {
            if (listener != null) {
                listener.onSuccess(media, platform);
            }
            dismissSelf();
        }

        @Override
        public void onShareCancelled2(int media, int platform) {
            if (listener != null) {
                listener.onCancel(media, platform);
            }
            dismissSelf();
        }

        @Override
        public void onShareFailed2(int media, String errorDescribe, int platform) {
            if (listener != null) {
                listener.onError(media, errorDescribe, platform);
            }
            dismissSelf();
        }

        @Override
        public void onShareException(Exception ex) {
            // Reported only, as the share.dialog twin does.
            CrashReport.postCatchedException(ex);
        }
    };

    /**
     * The Disposable parameter lets this method serve as the doOnSubscribe reference in
     * saveBitmapToAlbum.
     */
    public void showSavingState(Disposable disposable) throws Exception {
        saveLoading.setLoadingText("正在保存...");
        saveLoading.setVisibility(View.VISIBLE);
    }

    /**
     * The Object parameter lets this method also fit doOnSubscribe, as used in onGranted's capture
     * chain.
     */
    public void showSharingState(Object workThread) throws Exception {
        saveLoading.setLoadingText("分享中...");
        saveLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        saveLoading.setVisibility(View.GONE);
    }

    public void initData() {

    }

    @Override
    public int getStyle() {
        return R.style.ScaleDialogStyle;
    }

    @Override
    public void setDisplay() {
        // The status bar is made transparent with dark status icons, and the translucent
        // navigation flag is cleared.
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowUtils.setLightStatusBar(getDialog().getWindow(), true);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public void setShareCategory(int category) {
        // For example, category 3 gives "3_picture_share". A non-empty page is what lets
        // shareGroup send analytics events.
        page = String.format("%s_picture_share", category);
    }
}
