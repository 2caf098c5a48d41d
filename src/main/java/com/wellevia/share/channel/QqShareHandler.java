/*
 * Connects a share request to the QQ SDK for both QQ and Qzone targets. init must run first: it
 * stores the activity and builds the Tencent client from the "QQ_APPID" entry, and share then uses
 * both along with the stored ShareAction. share routes on content type and platform id to
 * shareByType or shareToQzone. These pick one image source in the order web path, bitmap, local
 * path. Bitmaps are first written to a file through ImageUtils, and remote images for request
 * types other than 1 are downloaded via ImageCallback, which re-enters shareBitmap on the main
 * thread. The handler is itself the SDK listener, so SDK outcomes reach ShareDispatcher through
 * onComplete, onError or onCancel.
 */
package com.wellevia.share.channel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wellevia.share.core.ChannelConfig;
import com.wellevia.share.core.ChannelManager;
import com.wellevia.share.core.ShareDispatcher;
import com.wellevia.share.open.ShareAction;
import com.wellevia.share.util.ImageUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * QQ分享处理类
 */
public class QqShareHandler implements ChannelManager.ChannelInitializer, IUiListener {
    /**
     * Set by each share call and read by every share path; null until share runs.
     */
    private ShareAction shareAction = null;
    /**
     * Built by init; share calls it without a null check, so init must have succeeded first.
     */
    private Tencent tencentClient;

    /**
     * Activity from init, used for SDK calls and as the context of every ShareDispatcher
     * notification.
     */
    private Activity activity = null;

    /**
     * Static accessors let the package-private runnables reach private state of the handler they
     * hold.
     */
    public static Activity getActivity(QqShareHandler handler) {
        return handler.activity;
    }

    public static Tencent getTencent(QqShareHandler handler) {
        return handler.tencentClient;
    }

    /**
     * Entry point for BitmapRunnable once a remote image has been downloaded.
     */
    public static void shareBitmapOf(QqShareHandler handler, Bundle bundle, Bitmap bitmap, int shareType) {
        handler.shareBitmap(bundle, bitmap, shareType);
    }

    /**
     * Request type 5 makes shareByType send a local file under "imageLocalUrl", compressing large
     * files first.
     */
    private void shareLocalImage() {
        shareByType(5);
    }

    /**
     * With onlyShareImage set, the title goes in as summary and the request ends in
     * publishToQzone; otherwise a link share with title, description, URL and app name goes
     * through shareToQzone.
     */
    private void shareToQzone(final boolean onlyShareImage) {
        final Bundle bundle = new Bundle();

        if (onlyShareImage) {
            bundle.putInt("req_type", 3);
            bundle.putString("summary", shareAction.getTitle());
        } else {
            bundle.putInt("req_type", 1);
            bundle.putString("title", shareAction.getTitle());
            bundle.putString("summary", shareAction.getDescription());
            bundle.putString("targetUrl", shareAction.getWebUrl());
            bundle.putString("appName", shareAction.getAppName());
        }

        // Without a path list, a single image is taken from the web path, the bitmap or the local
        // path, in that order.
        if (shareAction.getPathList() == null || shareAction.getPathList().size() <= 0) {
            final ArrayList<String> imagePathList = new ArrayList<String>();
            if (!TextUtils.isEmpty(shareAction.getImageWebPath())) {
                imagePathList.add(shareAction.getImageWebPath());
                // A link share is sent at once; an image-only share falls through to
                // publishToQzone at the end of the method.
                if (!onlyShareImage) {
                    bundle.putStringArrayList("imageUrl", imagePathList);
                    tencentClient.shareToQzone(activity, bundle, this);
                    return;
                } else {
                    bundle.putStringArrayList("imageUrl", imagePathList);
                }
            } else {
                // The Qzone call happens inside onFile, after the bitmap is saved, so this branch
                // returns without reaching the final publish.
                if (shareAction.getImageBitmap() != null) {
                    try {
                        ImageUtils.saveBitmap(activity, shareAction.getImageBitmap(), new ImageUtils.FileCallback() {
                            @Override
                            public void onFile(File f) {
                                imagePathList.add(f.getAbsolutePath());
                                bundle.putStringArrayList("imageUrl", imagePathList);
                                if (!onlyShareImage) {
                                    tencentClient.shareToQzone(activity, bundle, QqShareHandler.this);
                                } else {
                                    tencentClient.publishToQzone(activity, bundle, QqShareHandler.this);
                                }
                            }

                            @Override
                            public void onImageError(Exception ex) {
                                ShareDispatcher.INSTANCE.notifyFailure(activity, "图片不合法！", ex);
                            }
                        });
                    } catch (Exception e) {
                        ShareDispatcher.INSTANCE.notifyFailure(activity, "图片不合法！", e);
                    }
                    return;
                }
                // Unlike shareByType, the local path is added without a readability check.
                imagePathList.add(shareAction.getImageLocalPath());
                if (!onlyShareImage) {
                    bundle.putStringArrayList("imageUrl", imagePathList);
                    tencentClient.shareToQzone(activity, bundle, this);
                    return;
                } else {
                    bundle.putStringArrayList("imageUrl", imagePathList);

                }
            }
        } else {
            // The list may mix path strings and Bitmap objects; each Bitmap is saved and its slot
            // replaced by the saved file's path.
            final List pathList = shareAction.getPathList();
            // One-element array so the anonymous callback can set a flag that the loop's caller
            // code reads afterwards.
            final boolean[] saveFailed = {false};
            for (int i = 0; i < pathList.size(); i++) {
                try {
                    if (pathList.get(i) instanceof Bitmap) {
                        final int index = i;
                        ImageUtils.saveBitmap(activity, (Bitmap) pathList.get(i), new ImageUtils.FileCallback() {
                            @Override
                            public void onFile(File f) {
                                // index is a final copy of i, so each callback overwrites the slot
                                // of the bitmap it saved.
                                pathList.set(index, f.getAbsolutePath());
                            }

                            @Override
                            public void onImageError(Exception ex) {
                                saveFailed[0] = true;
                                ShareDispatcher.INSTANCE.notifyFailure(activity, "图片不合法！", ex);
                            }
                        });
                    }
                } catch (Exception e) {
                    // A thrown exception reports failure and abandons the share, so later items
                    // are not processed.
                    ShareDispatcher.INSTANCE.notifyFailure(activity, "图片不合法！", e);
                    return;
                }
            }
            // A failure already reported through onImageError also cancels the request.
            if (saveFailed[0]) {
                return;
            }
            // The cast needs the list to be an ArrayList; e.g. [bitmapA, "/sdcard/b.jpg"] has
            // become [pathOfSavedA, "/sdcard/b.jpg"] by now.
            bundle.putStringArrayList("imageUrl", (ArrayList<String>) pathList);
            if (!onlyShareImage) {
                tencentClient.shareToQzone(activity, bundle, this);
            } else {
                tencentClient.publishToQzone(activity, bundle, this);
            }
            return;
        }
        // Reached only by image-only shares whose image came from the web path or the local path.
        tencentClient.publishToQzone(activity, bundle, this);
    }

    private void shareDefault() {
        shareByType(1);
    }

    /**
     * Builds a QQ request of the given req_type with title, summary, target URL and app name, then
     * attaches one image.
     */
    private void shareByType(final int shareType) {
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", shareType);
        bundle.putString("title", shareAction.getTitle());
        bundle.putString("summary", shareAction.getDescription());
        bundle.putString("targetUrl", shareAction.getWebUrl());
        bundle.putString("appName", shareAction.getAppName());

        if (!TextUtils.isEmpty(shareAction.getImageWebPath())) {
            // Type 1 passes the URL through as "imageUrl"; other types download it first, and
            // ImageCallback resumes the share in shareBitmap.
            if (shareType != 1) {
                ImageUtils.loadBitmap(shareAction.getImageWebPath(), new ImageCallback(this, bundle, shareType));
            } else {
                try {
                    bundle.putString("imageUrl", shareAction.getImageWebPath());
                    tencentClient.shareToQQ(activity, bundle, this);
                } catch (Exception e) {
                    ShareDispatcher.INSTANCE.notifyFailure(activity, "网络图片不合法！", e);
                }
            }
            // Both branches return, so a web path takes precedence over any bitmap or local path
            // on the action.
            return;
        }

        if (shareAction.getImageBitmap() != null) {
            shareBitmap(bundle, shareAction.getImageBitmap(), shareType);
            return;
        }

        // A null local path makes the File constructor throw, which lands in the catch below as a
        // conversion error.
        try {
            File imageFile = new File(shareAction.getImageLocalPath());
            if (imageFile.canRead()) {
                if (shareType == 5) {
                    //本地图片达到5M时先压缩
                    if (imageFile.length() >= 5242880L) {
                        // 5242880 bytes is 5 × 1024 × 1024; at or above it the action's local path
                        // is replaced by the compressed copy's path.
                        shareAction.setImageLocalPath(ImageUtils.compressImage(activity, shareAction.getImageLocalPath()));
                        final File file = new File(shareAction.getImageLocalPath());
                        // The compressed copy is deleted when the JVM exits.
                        file.deleteOnExit();
                    }
                    // Type 5 uses "imageLocalUrl"; every other type sends the local path as
                    // "imageUrl".
                    bundle.putString("imageLocalUrl", shareAction.getImageLocalPath());
                } else {
                    bundle.putString("imageUrl", shareAction.getImageLocalPath());
                }
                tencentClient.shareToQQ(activity, bundle, QqShareHandler.this);
            } else {
                ShareDispatcher.INSTANCE.notifyFailure(activity, "图片不存在！");
            }
        } catch (Exception e) {
            ShareDispatcher.INSTANCE.notifyFailure(activity, "图片转换错误！", e);
        }
    }

    /**
     * Saves the bitmap, then in onFile attaches the file under the key matching the request type
     * before calling shareToQQ; a callback error and a throw give the same message.
     */
    private void shareBitmap(final Bundle bundle, Bitmap bitmap, final int shareType) {
        try {
            ImageUtils.saveBitmap(activity, bitmap, new ImageUtils.FileCallback() {
                @Override
                public void onFile(File f) {
                    if (shareType == 5) {
                        bundle.putString("imageLocalUrl", f.getAbsolutePath());
                    } else {
                        bundle.putString("imageUrl", f.getAbsolutePath());
                    }
                    tencentClient.shareToQQ(activity, bundle, QqShareHandler.this);
                }

                @Override
                public void onImageError(Exception ex) {
                    ShareDispatcher.INSTANCE.notifyFailure(activity, "图片不合法！", ex);
                }
            });
        } catch (Exception ex) {
            ShareDispatcher.INSTANCE.notifyFailure(activity, "图片不合法！", ex);
        }
    }

    /**
     * A missing or empty "QQ_APPID" value reports failure and leaves the client unset.
     */
    @Override
    public void init(Activity activity, Map<String, ChannelConfig> map) {
        this.activity = activity;
        /* QQ App ID配置 */ {
            final ChannelConfig channelConfig = map.get("QQ_APPID");
            if (channelConfig == null || TextUtils.isEmpty(channelConfig.getValue())) {
                ShareDispatcher.INSTANCE.notifyFailure(this.activity, "QQ APP_ID 未配置!");
                return;
            }

            try {
                try {
                    // The authority is the package name plus ".onesharefileprovider", e.g.
                    // "com.example.app.onesharefileprovider".
                    tencentClient = Tencent.createInstance(channelConfig.getValue(), activity.getApplicationContext(), String.format("%s.onesharefileprovider", activity.getPackageName()));
                    try {
                        // Called by reflection so an SDK lacking setIsPermissionGranted only
                        // prints a stack trace instead of failing init.
                        Class<?> clazzTencent = Class.forName("com.tencent.tauth.Tencent");
                        Method setIsPermissionGranted = clazzTencent.getDeclaredMethod("setIsPermissionGranted", boolean.class);
                        setIsPermissionGranted.invoke(null, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Success returns here; only a NoSuchMethodError from the overload falls
                    // through to the two-argument createInstance below.
                    return;
                } catch (NoSuchMethodError err) {
                    // SDK without the file provider overload, fall back below
                }
            } catch (Exception ex) {
                ShareDispatcher.INSTANCE.notifyFailure(this.activity, "该渠道暂不支持QQ分享", ex);
                return;
            } catch (Error error) {
                // Any other Error is logged and reported as an unsupported channel instead of
                // propagating.
                Log.e("TencentShare", "qq init error");
                ShareDispatcher.INSTANCE.notifyFailure(this.activity, "该渠道暂不支持QQ分享,Tencent share init error。");
                return;
            }
            tencentClient = Tencent.createInstance(channelConfig.getValue(), activity.getApplicationContext());
        }
    }

    /**
     * Passes a returned Intent to the SDK with this handler as listener, so the outcome arrives in
     * onComplete, onError or onCancel.
     */
    public void handleResult(Intent data) {
        Tencent.handleResultData(data, this);
    }

    /**
     * Content types 101 and 104 are rejected, 102 goes by platform id (3 to shareLocalImage, 4 to
     * shareToQzone), 103 goes to shareDefault, and any other value does nothing.
     */
    public void share(ShareAction shareAction) {
        this.shareAction = shareAction;

        //首先检查QQ是否安装
        if (!tencentClient.isQQInstalled(this.activity)) {
            ShareDispatcher.INSTANCE.notifyFailure(this.activity, "您还未安装QQ客户端");
            return;
        }

        switch (this.shareAction.getContentType()) {
            case 101:
                ShareDispatcher.INSTANCE.notifyFailure(this.activity, "不支持纯文本分享！");
                break;
            case 102:
                if (shareAction.getPlatformId() == 3) {
                    shareLocalImage();
                } else if (shareAction.getPlatformId() == 4) {
                    shareToQzone(shareAction.isOnlyShareImage());
                } else {
                    ShareDispatcher.INSTANCE.notifyFailure(this.activity, "分享平台不存在！");
                }
                break;
            case 103:
                shareDefault();
                break;
            case 104:
                showQqUnsupported();
                break;
            default:
                break;
        }
    }

    /**
     * SDK warnings are ignored and produce no notification.
     */
    @Override
    public void onWarning(int i) {
    }

    /**
     * Any completion counts as success; the response object is not inspected.
     */
    @Override
    public void onComplete(Object o) {
        ShareDispatcher.INSTANCE.notifySuccess(this.activity);
    }

    /**
     * Reports code and message joined by " : ", e.g. code 2 and message "x" give "2 : x".
     */
    @Override
    public void onError(UiError uiError) {
        if (uiError != null) {
            ShareDispatcher.INSTANCE.notifyFailure(this.activity, uiError.errorCode + " : " + uiError.errorMessage);
        } else {
            ShareDispatcher.INSTANCE.notifyFailure(this.activity, "未知错误！");
        }
    }

    @Override
    public void onCancel() {
        ShareDispatcher.INSTANCE.notifyCancel(this.activity);
    }

    private void showQqUnsupported() {
        ShareDispatcher.INSTANCE.notifyFailure(this.activity, "QQ目前暂不支持App分享！");
    }
}
