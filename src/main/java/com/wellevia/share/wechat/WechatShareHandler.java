/*
 * Shares through the WeChat SDK. init reads the app id from the configs and registers it. share
 * builds one WXMediaMessage for the content type and gets any image through withImage; send then
 * hands the request to WeChat, choosing moments or a chat from the platform id. Every outcome
 * reaches ShareDispatcher. Success is reported as soon as sendReq accepts the request, and no
 * later result reaches this class through OneShareActivity.
 */
package com.wellevia.share.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellevia.share.core.ChannelConfig;
import com.wellevia.share.core.ChannelManager;
import com.wellevia.share.core.ShareDispatcher;
import com.wellevia.share.open.ShareAction;
import com.wellevia.share.utils.BundleUtils;
import com.wellevia.share.utils.ImageUtils;

import java.util.Map;

/**
 * WeChat channel: platform 2 shares to a chat, platform 0 to moments. Text, image and web page
 * content; the request counts as done once WeChat has taken it.
 */
public class WechatShareHandler implements ChannelManager.ChannelInitializer {
    /**
     * The hosting share page, used for runOnUiThread and as the page ShareDispatcher closes.
     */
    private Activity activity;
    /**
     * Stays null when the app id is missing, and share then does nothing.
     */
    private IWXAPI wxApi;

    @Override
    public void init(Activity activity, Map<String, ChannelConfig> configs) {
        this.activity = activity;
        ChannelConfig config = configs.get("Wechat_AppId");
        // A missing or empty app id fails the share and finishes the page before any SDK call.
        if (config == null || TextUtils.isEmpty(config.getValue())) {
            ShareDispatcher.INSTANCE.notifyFailure(activity, "微信APP_ID未配置!");
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), config.getValue(), true);
        wxApi.registerApp(config.getValue());
    }

    @Override
    public void share(final ShareAction shareAction) {
        // init has already reported the failure and closed the page, so nothing is sent.
        if (wxApi == null) {
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            ShareDispatcher.INSTANCE.notifyFailure(activity, "您还未安装微信客户端");
            return;
        }
        final WXMediaMessage message = new WXMediaMessage();
        // Title and description apply to every type; the text case replaces the description with
        // the text itself.
        message.title = shareAction.getTitle();
        message.description = shareAction.getDescription();
        switch (shareAction.getContentType()) {
            case 101: {
                WXTextObject textObject = new WXTextObject();
                textObject.text = shareAction.getText();
                message.mediaObject = textObject;
                message.description = shareAction.getText();
                send(message, shareAction, "text");
                break;
            }
            case 102:
                withImage(shareAction, new ImageUtils.BitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        message.mediaObject = new WXImageObject(bitmap);
                        // bitmapToThumb caps the thumbnail at 32 KB and 150x150 pixels.
                        message.thumbData = BundleUtils.bitmapToThumb(bitmap, 32 * 1024, 150, 150);
                        send(message, shareAction, "img");
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ShareDispatcher.INSTANCE.notifyFailure(activity, "图片不合法！", e);
                    }
                });
                break;
            case 103: {
                // An empty link fails before any image is loaded.
                if (TextUtils.isEmpty(shareAction.getWebUrl())) {
                    ShareDispatcher.INSTANCE.notifyFailure(activity, "分享链接不能为空！");
                    return;
                }
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = shareAction.getWebUrl();
                message.mediaObject = webpageObject;
                withImage(shareAction, new ImageUtils.BitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        message.thumbData = BundleUtils.bitmapToThumb(bitmap, 32 * 1024, 150, 150);
                        send(message, shareAction, "webpage");
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Without an image the page is still shared, just with no thumbnail.
                        send(message, shareAction, "webpage");
                    }
                });
                break;
            }
            default:
                // Only content types 101, 102 and 103 are handled; any other type fails here.
                ShareDispatcher.INSTANCE.notifyFailure(activity, "微信暂不支持该分享类型！");
                break;
        }
    }

    /**
     * The action's image (bitmap, local file or web URL), delivered on the main thread.
     */
    private void withImage(ShareAction shareAction, final ImageUtils.BitmapCallback callback) {
        // Looks for a bitmap first, then a web URL, then a local path. A bitmap or a local file
        // calls back at once on the calling thread. Only the web download answers later, and
        // runOnUiThread moves its result to the main thread.
        if (shareAction.getImageBitmap() != null) {
            callback.onSuccess(shareAction.getImageBitmap());
        } else if (!TextUtils.isEmpty(shareAction.getImageWebPath())) {
            ImageUtils.loadNetworkImage(shareAction.getImageWebPath(), new ImageUtils.BitmapCallback() {
                @Override
                public void onSuccess(final Bitmap bitmap) {
                    activity.runOnUiThread(() -> callback.onSuccess(bitmap));
                }

                @Override
                public void onFailure(final Exception e) {
                    activity.runOnUiThread(() -> callback.onFailure(e));
                }
            });
        } else {
            // An empty path skips decoding, and a file that can't be decoded also yields null;
            // both fail with the image-missing error.
            Bitmap bitmap = TextUtils.isEmpty(shareAction.getImageLocalPath()) ? null
                    : BitmapFactory.decodeFile(shareAction.getImageLocalPath());
            if (bitmap != null) {
                callback.onSuccess(bitmap);
            } else {
                callback.onFailure(new IllegalArgumentException("图片不存在！"));
            }
        }
    }

    private void send(WXMediaMessage message, ShareAction shareAction, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type followed by the current milliseconds, for example "img" plus
        // the timestamp, so each request gets its own tag.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // Platform 0 posts to moments; any other id, such as 2, goes to a chat.
        req.scene = shareAction.getPlatformId() == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // A true result from sendReq only means WeChat took the request, and it is reported as
        // success right away.
        if (wxApi.sendReq(req)) {
            ShareDispatcher.INSTANCE.notifySuccess(activity);
        } else {
            ShareDispatcher.INSTANCE.notifyFailure(activity, "微信分享失败");
        }
    }
}
