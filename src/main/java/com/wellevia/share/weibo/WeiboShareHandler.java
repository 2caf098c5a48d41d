/*
 * Drives sharing to the Weibo app through its SDK. init keeps the activity, builds AuthInfo from
 * the Weibo_AppKey config, creates the IWBAPI and registers the SDK only while the static
 * isWeiboInit flag is false. share then resets the message, stores the ShareAction and picks a
 * text, image, webpage or super-topic branch by content type. Image branches either send at once
 * or start an async load whose callback classes fill the message and return through
 * dispatchMessage. Results arrive via handleResultIntent as onComplete, onCancel or onError, and a
 * not-initialised error is retried by relaunching OneShareActivity once registration has
 * succeeded.
 */
package com.wellevia.share.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.SuperGroupObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.wellevia.share.utils.BundleUtils;
import com.wellevia.share.utils.ImageUtils;
import com.wellevia.share.utils.ShareLogger;
import com.wellevia.share.core.OneShareActivity;
import com.wellevia.share.core.ChannelManager;
import com.wellevia.share.core.ShareActionHolder;
import com.wellevia.share.core.ShareDispatcher;
import com.wellevia.share.core.ChannelConfig;
import com.wellevia.share.open.ShareAction;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * 微博分享操作类
 *
 */
public class WeiboShareHandler implements ChannelManager.ChannelInitializer, WbShareCallback {
    /**
     * Created in init; share and sendMessage call it without a null check, so init must run before
     * them.
     */
    private IWBAPI wbApi;
    /**
     * Set in init; used for every failure, cancel and success notice and, through getActivity, by
     * the callback classes.
     */
    private Activity activity;
    /**
     * Built in init only when Weibo_AppKey has a non-empty value; otherwise it stays null.
     */
    public AuthInfo authInfo = null;
    /**
     * The runnables for network images read this field when they run rather than keeping their own
     * reference.
     */
    public WeiboMultiMessage shareMessage;
    /**
     * The request of the current share; kept after sending so an interrupted share can be
     * restarted through ShareActionHolder.
     */
    private ShareAction shareAction;

    /**
     * Static, so it is shared by all handler instances: set true by init when isSinaInit succeeds
     * or by the registration callback, and settable through setWeiboInit.
     */
    private static volatile boolean isWeiboInit = false;
    /**
     * Raised when a share fails because the SDK was not initialised; the registration success
     * callback checks and clears it to restart that share.
     */
    private static volatile boolean isNoInitError = false;

    public WeiboShareHandler(){
        shareMessage = new WeiboMultiMessage();
        shareAction = null;
    }

    /**
     * Share Channel Initializer.
     *
     * @param activity Activity
     * @param configs Configs
     */
    @Override
    public void init(Activity activity, Map<String, ChannelConfig> configs) {

        // Stored before the key check so the failure notice below has an activity.
        this.activity = activity;

        ChannelConfig weiboKeyConfig = configs.get("Weibo_AppKey");
        // A missing or empty key is reported as a failure, but setup goes on and wbApi is still
        // created.
        if (weiboKeyConfig == null || TextUtils.isEmpty(weiboKeyConfig.getValue())) {
            ShareDispatcher.INSTANCE.notifyFailure(this.activity,"微博APP_KEY未配置!");
        }else {
            authInfo = new AuthInfo(activity, weiboKeyConfig.getValue(), "https://api.weibo.com/oauth2/default.html",null);
        }
        wbApi = WBAPIFactory.createWBAPI(activity);

        ShareLogger.log("OneShareAPI" , "isWeiboInit:"+isWeiboInit);
        // Registration runs only while the static flag is false; if isSinaInit already succeeds,
        // the flag is set without registering.
        if (!isWeiboInit) {
            if(!isSinaInit()){
                // The flag is set later by the registration callback, not here, so the method
                // returns before logging it as true.
                registerWeibo(authInfo);
                return;
            }
            isWeiboInit = true;
        }
        ShareLogger.log("OneShareAPI" , "isWeiboInit true");

    }

    //微博分享回调
    @Override
    public void onError(UiError uiError) {
        ShareLogger.log("OneShareAPI",
                "onError" + (uiError != null ? "uiError.errorDetail:" + uiError.errorDetail + ", uiError.errorMessage:"
                        + uiError.errorMessage + "uiError.errorCode:," + uiError.errorCode
                        : ""));
        if (uiError != null) {
            // This SDK message marks a share attempted before the SDK was initialised: the flag is
            // raised and the share is treated as interrupted rather than failed.
            if (uiError.errorMessage.contains("please init sdk before use it. Wb.install()")) {
                ShareLogger.log("OneShareAPI","INTO ERROR");
                isNoInitError = true;
                ShareLogger.log("OneShareAPI","errorShareNoInit:"+isNoInitError + ",isWeiboInit:"+isWeiboInit);
                ShareDispatcher.INSTANCE.onShareInterrupted(activity);

                // If registration already finished, the stored ShareAction is restarted at once on
                // the UI thread; otherwise onInitSuccess in registerWeibo does it when
                // registration completes.
                if (isWeiboInit) {
                    ShareLogger.log("OneShareAPI","uiError weibo is init ");
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShareActionHolder.INSTANCE.setShareAction(shareAction);
                            OneShareActivity.actionStart(activity);
                        }
                    });
                }
            }else{
                // Any other SDK error is reported as a failure with its code and message.
                ShareDispatcher.INSTANCE.notifyFailure(activity,uiError.errorCode + " : " + uiError.errorMessage);
            }
        }else {
            // A null error carries no detail, so a generic unknown-error message is used.
            ShareDispatcher.INSTANCE.notifyFailure(activity,"未知错误！");
        }
    }

    @Override
    public void onCancel() {
        ShareLogger.log("OneShareAPI", "onCancel");
        ShareDispatcher.INSTANCE.notifyCancel(activity);
    }

    @Override
    public void onComplete() {
        ShareLogger.log("OneShareAPI", "onComplete");
        ShareDispatcher.INSTANCE.notifySuccess(activity);
    }

    private Uri buildFileUri(Context context, String filePath) {


        // Returns null when the file does not exist; otherwise FileProvider builds a content URI
        // under the authority of the package name plus ".onesharefileprovider", which must match a
        // provider declared for the app or getUriForFile throws.
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        return FileProvider.getUriForFile(context, String.format("%s.onesharefileprovider", activity.getPackageName()), file);
    }

    /**
     * 超话分享
     */
    private void shareByType(final int type) {
        ShareLogger.log("OneShareAPI", "shareSuperGroup");
        // Adds a SuperGroupObject built from the ShareAction's super-topic fields, then sends as
        // text (0), image (1) or webpage (2); share maps content types 105, 106 and 107 to these
        // values, and any other value sends nothing.
        SuperGroupObject superGroupObject = new SuperGroupObject();
        superGroupObject.sgName = shareAction.getmSgName();
        superGroupObject.secName = shareAction.getmSecName();
        superGroupObject.sgExtParam = shareAction.getmSgExtParam();
        shareMessage.superGroupObject = superGroupObject;

        switch (type) {
            case 0:
                shareText();
                break;
            case 1:
                shareImage();
                break;
            case 2:
                shareWebPage();
                break;
            default:
                break;
        }

    }


    /**
     * 加载本地图片异步处理后并分享
     * @param imageObject     imageObject
     * @param shareMessage 分享消息
     */
    private void loadImageAndShare(final ImageObject imageObject, final WeiboMultiMessage shareMessage) {
        // Reads the file at the local image path asynchronously; ImageBytesCallback keeps the
        // ImageObject and this message so the chain can fill and send them later.
        ImageUtils.loadLocalImage(shareAction.getImageLocalPath(), new ImageBytesCallback(this, imageObject, shareMessage));
    }

    /**
     * 微博分享
     * @param shareMessage shareMessage
     */
    private void sendMessage(WeiboMultiMessage shareMessage) {
        ShareLogger.log("OneShareAPI", "weiboSend");
        // Every share path ends here, directly or through dispatchMessage; the SDK's answer comes
        // back later through handleResultIntent.
        wbApi.shareMessage(activity, shareMessage, false);
    }

    /**
     * 微博信息发送
     * @param shareMessage shareMessage
     */
    public static void dispatchMessage(final WeiboShareHandler weiboShareHandler, final WeiboMultiMessage shareMessage) {
        // Static entry used by the callback classes to reach the private sendMessage.
        weiboShareHandler.sendMessage(shareMessage);
    }

    public static boolean isNoInitError() {
        return isNoInitError;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setWeiboInit(boolean isInit) {
        isWeiboInit = isInit;
        return isWeiboInit;
    }

    public static Activity getActivity(WeiboShareHandler weiboShareHandler) {
        // getActivity and getShareAction let the callback classes and anonymous runnables read
        // private fields.
        return weiboShareHandler.activity;
    }

    public static ShareAction getShareAction(WeiboShareHandler weiboShareHandler) {
        return weiboShareHandler.shareAction;
    }

    public static boolean setNoInitError(boolean isNoInit){
        isNoInitError = isNoInit;
        return isNoInitError;
    }

    /**
     * 判断微博是否已经初始化
     */
    public static boolean isSinaInit(){
        // Returns true only if the SDK call completes without throwing; any Throwable, Errors
        // included, is logged and gives false.
        try {
            com.sina.weibo.sdk.a.b();
            return true;
        } catch (Throwable e){
            ShareLogger.log("OneShareAPI","isSinaInit:"+e);
            return false;
        }
    }

    /**
     * 微博图片分享
     */
    private void shareImage() {
        ShareLogger.log("OneShareAPI", "shareImage");
        // The text goes on the message first, whichever image branch is taken.
        final TextObject textObject = new TextObject();
        textObject.text = shareAction.getText();
        shareMessage.textObject = textObject;

        final ImageObject imageObject = new ImageObject();
        imageObject.title = shareAction.getTitle();
        imageObject.description = shareAction.getDescription();

        // Sources are tried in order: web URL, in-memory bitmap, then local path, and only the
        // first present one is used. The title and description above reach the SDK only in
        // branches that attach this ImageObject.
        if (!TextUtils.isEmpty(shareAction.getImageWebPath())) {
            // Returns at once; ImageLoadCallback later fills and sends the message on the main
            // thread.
            ImageUtils.loadNetworkImage(shareAction.getImageWebPath(), new ImageLoadCallback(this,imageObject));
        } else if (shareAction.getImageBitmap() != null) {
            try {
                // Same 10 * 1024 * 1024 argument as ImageSetRunnable uses for network images; an
                // exception while encoding is reported as an invalid image.
                imageObject.imageData = BundleUtils.bitmapToBytes(shareAction.getImageBitmap(), 10 * 1024 * 1024);
                shareMessage.imageObject = imageObject;
                sendMessage(shareMessage);
            } catch (Exception e) {
                ShareDispatcher.INSTANCE.notifyFailure(activity,"图片不合法！",e);
            }
        } else if (!TextUtils.isEmpty(shareAction.getImageLocalPath())) {
            // On Android 11 and later the image is copied into this app's external files directory
            // and shared as a content URI rather than by path.
            if (isAndroid11OrLater()) {
                try {
                    // The timestamp in the name keeps copies from separate shares apart; a null
                    // external files directory throws and lands in the catch below.
                    String rawSavePath = activity.getExternalFilesDir(null).getAbsolutePath() + "/one_share_" + System.currentTimeMillis() + ".jpg";
                    ImageUtils.copyFile(shareAction.getImageLocalPath(), rawSavePath);
                    Uri uri = buildFileUri(activity, rawSavePath);

                    // The copied file goes in a one-item image list instead of imageObject.
                    MultiImageObject multiImageObject = new MultiImageObject();
                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(uri);
                    multiImageObject.imageList = uris;
                    shareMessage.multiImageObject = multiImageObject;

                    sendMessage(shareMessage);
                } catch (Exception e) {
                    // Copy, path or URI errors all end here with the same not-accessible message.
                    ShareDispatcher.INSTANCE.notifyFailure(activity,"图片不存在或不能访问！");
                }
            } else {
                String localPath = shareAction.getImageLocalPath();
                // Below Android 11 the path decides the branch: files under the internal files or
                // cache directories are private to the app, so they are loaded and encoded here.
                if (localPath.startsWith(activity.getFilesDir().getAbsolutePath()) || localPath.startsWith(activity.getCacheDir().getAbsolutePath())) {
                    loadImageAndShare(imageObject, shareMessage);
                } else if (localPath.startsWith(activity.getExternalFilesDir(null).getAbsolutePath()) || localPath.startsWith(activity.getExternalCacheDir().getAbsolutePath())) {
                    imageObject.imagePath = shareAction.getImageLocalPath();
                    shareMessage.imageObject = imageObject;
                    sendMessage(shareMessage);
                } else {
                    ShareDispatcher.INSTANCE.notifyFailure(activity,"图片不存在或不能访问！");
                }
            }
        } else {
            ShareDispatcher.INSTANCE.notifyFailure(activity,"图片不存在！");
        }
    }

    /**
     * 判断是否Android 11及以上版本
     */
    private boolean isAndroid11OrLater() {
        int versionSdk = Build.VERSION.SDK_INT;
        return versionSdk >= Build.VERSION_CODES.R;
    }

    /**
     * 微博纯文字分享
     */
    private void shareText() {
        ShareLogger.log("OneShareAPI", "shareText");
        // Sends title and text in a TextObject; the message carries nothing else unless
        // shareByType added a super topic.
        final TextObject textObject = new TextObject();
        textObject.text = shareAction.getText();
        textObject.title = shareAction.getTitle();
        shareMessage.textObject = textObject;
        sendMessage(shareMessage);
    }

    /**
     * 微博网页分享
     */
    private void shareWebPage() {
        // An empty URL stops the share before any objects are built.
        if (TextUtils.isEmpty(shareAction.getWebUrl())) {
            ShareDispatcher.INSTANCE.notifyFailure(activity,"分享链接不能为空！");
            return;
        }
        ShareLogger.log("OneShareAPI", "shareWebPage");
        final TextObject textObject = new TextObject();
        textObject.text = shareAction.getText();
        shareMessage.textObject = textObject;
        final WebpageObject webpageObject = new WebpageObject();
        webpageObject.actionUrl = shareAction.getWebUrl();
        webpageObject.description = shareAction.getDescription();
        webpageObject.title = shareAction.getTitle();

        // Thumbnail sources follow the same order as in shareImage: web URL, bitmap, then local
        // path.
        if (!TextUtils.isEmpty(shareAction.getImageWebPath())) {
            // The webpage becomes the media object only when ThumbSetRunnable runs after the load.
            ImageUtils.loadNetworkImage(shareAction.getImageWebPath(), new WebpageThumbCallback(this, webpageObject));
        } else if (shareAction.getImageBitmap() != null) {
            try {
                // All three thumbnail branches use the same 32 * 1024, 500, 500 arguments.
                webpageObject.thumbData = BundleUtils.bitmapToThumb(shareAction.getImageBitmap(), 32 * 1024, 500, 500);
                shareMessage.mediaObject = webpageObject;
                sendMessage(shareMessage);
            } catch (Exception e) {
                ShareDispatcher.INSTANCE.notifyFailure(activity,"图片缩略图不合法！",e);
            }
        } else if (!TextUtils.isEmpty(shareAction.getImageLocalPath())) {
            try {
                // The local file is turned into thumbnail bytes here, so the path itself is not
                // sent; a read error is reported as not accessible.
                webpageObject.thumbData = BundleUtils.fileToThumb(activity.getApplicationContext(), shareAction.getImageLocalPath(), 32 * 1024, 500, 500);
                shareMessage.mediaObject = webpageObject;
                sendMessage(shareMessage);
            } catch (Exception e) {
                ShareDispatcher.INSTANCE.notifyFailure(activity,"图片不存在或不能访问！");
            }
        } else {
            ShareDispatcher.INSTANCE.notifyFailure(activity,"图片不存在！");
        }
    }

    /**
     * 处理Activity回调事件
     * @param intent intent
     */
    public void handleResultIntent(Intent intent) {
        // Passing this as the callback makes the SDK report through onComplete, onCancel or
        // onError; a null intent or a handler never initialised counts as a cancel.
        if (intent != null && wbApi != null)
            wbApi.doResultIntent(intent, this);
        else{
            ShareDispatcher.INSTANCE.notifyCancel(activity);
        }
    }

    /**
     * 注册微博Sdk
     * @param authInfo authInfo
     */
    public void registerWeibo(AuthInfo authInfo) {
        ShareLogger.log("OneShareAPI", "start WeiboInit");
        // Registration is asynchronous; until onInitSuccess runs, shares may fail with the
        // not-initialised error that onError records.
        wbApi.registerApp(activity, authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
                ShareLogger.log("OneShareAPI", "onWeiboInitSuccess");
                // Marks the SDK ready for every instance, so later init calls skip registration.
                setWeiboInit(true);
                // If a share already failed for lack of initialisation, the flag is cleared first
                // so the restart happens once, then the stored ShareAction is relaunched through
                // OneShareActivity on the UI thread.
                if (isNoInitError()) {
                    ShareLogger.log("OneShareAPI", "registerApp:" + isNoInitError());
                    setNoInitError(false);
                    getActivity(WeiboShareHandler.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShareActionHolder.INSTANCE.setShareAction(getShareAction(WeiboShareHandler.this));
                            OneShareActivity.actionStart(getActivity(WeiboShareHandler.this));
                        }
                    });
                }
            }

            @Override
            public void onInitFailure(Exception e) {
                ShareLogger.logMessage("onWeiboInitFailure");
                // The failure notice is posted to the UI thread of the stored activity.
                getActivity(WeiboShareHandler.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareDispatcher.INSTANCE.notifyFailure(activity,"微博初始化失败");
                    }
                });
            }
        });
    }

    /**
     * 分享操作
     * @param shareAction shareAction
     */
    public void share(ShareAction shareAction) {
        ShareLogger.log("OneShareAPI","start share");
        // A fresh message per call keeps objects from a previous share out; the ShareAction is
        // stored for the async callbacks and for a restart after a not-initialised error.
        this.shareMessage = new WeiboMultiMessage();
        this.shareAction = shareAction;

        // Fails early when the Weibo app is absent, before any content is built.
        if (!wbApi.isWBAppInstalled()) {
            ShareDispatcher.INSTANCE.notifyFailure(activity,"您还未安装微博客户端");
            return;
        }
        // 101 to 103 share text, image and webpage; 105 to 107 add a super topic first through
        // shareByType; any other value, such as 104, does nothing and sends no notice.
        switch (shareAction.getContentType()) {
            case 101:
                shareText();
                break;
            case 102:
                shareImage();
                break;
            case 103:
                shareWebPage();
                break;
            case 105:
                shareByType(0);
                break;

            case 106:
                shareByType(1);
                break;

            case 107:
                shareByType(2);
                break;

            default:
                break;

        }
    }

}
