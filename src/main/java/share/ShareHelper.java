/*
 * Builds `ShareObject` payloads and routes them to third-party share targets, mostly through
 * `OneShareAPI`. The create methods do not set the third-party value, which both `share` and
 * `dispatchShare` read. `share` validates the object and hands off to `dispatchShare`.
 * `dispatchShare` wraps the app's `ShareCallback` in an `IOneShareCallback` that tags each result
 * with the object's third-party value, then picks a per-platform method by that value. Each
 * per-platform method then picks a builder by share type, where the platform supports it: 0 is a
 * web page with URL and thumbnail, 1 an image and 2 plain text. Unmatched types do nothing.
 */
package share;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.xiaohongshu.XhsShareHelper;
import com.zenritec.recite.widget.dialog.WxShareTextDialog;
import com.wellevia.share.open.IOneShareCallback;
import com.wellevia.share.open.OneShareAPI;
import com.wellevia.share.open.ShareAction;
import com.wellevia.share.open.builder.ImageBuilder;
import com.wellevia.share.open.builder.TextBuilder;
import com.wellevia.share.open.builder.WebPageBuilder;

import java.security.InvalidParameterException;

/**
 * @apiNote 分享
 */
public class ShareHelper {

    /**
     * Only `shareType` and the text and URL fields are filled here; the third-party value is left
     * to the caller.
     */
    public static ShareObject createShareObject(
            String content,
            String shareTitle,
            String shareDes,
            String shareUrl,
            String shareThumb,
            Object shareImgPath,
            String pureText, int shareType) {
        ShareObject shareObject = new ShareObject();
        shareObject.setShareDes(shareDes);
        shareObject.setShareTitle(shareTitle);
        // `TextUtils.isEmpty` treats null and "" alike; either way the bundled `share_thumb`
        // drawable is decoded into a `Bitmap`. Otherwise the string is stored, so the thumb field
        // can hold either type.
        if (TextUtils.isEmpty(shareThumb)) {
            shareObject.setShareThumb(BitmapFactory.decodeResource(LearnApp.getInstance().getApplicationContext().getResources(), R.drawable.share_thumb));
        } else {
            shareObject.setShareThumb(shareThumb);
        }
        shareObject.setShareUrl(shareUrl);
        shareObject.setShareImgPath(shareImgPath);
        shareObject.setShareType(shareType);
        shareObject.setContent(content);
        shareObject.setPureText(pureText);
        return shareObject;
    }

    /**
     * Each check throws `InvalidParameterException`, an unchecked exception, before any share
     * starts. A negative share type or third-party value counts as unset. For example,
     * `thirdParty` -1 throws here, while 9 passes and is then dropped by the default branch in
     * `dispatchShare`.
     */
    public static void share(Context context, ShareObject shareObject, ShareCallback shareCallback) {
        if (context == null) {
            throw new InvalidParameterException("context can not be null!");
        }
        if (shareObject == null) {
            throw new InvalidParameterException("shareObject can not be null!");
        }
        if (shareObject.getShareType() < 0) {
            throw new InvalidParameterException("sshareType can not be empty!");
        }
        if (shareObject.getThirdParty() < 0) {
            throw new InvalidParameterException("third party can not be empty!");
        }

        dispatchShare(context, shareObject, shareCallback);
    }

    /**
     * QQ handles only types 0 and 1, so a type-2 text share does nothing. The platform code 3
     * given to `newAction` matches the `dispatchShare` case that routes here.
     */
    public static void shareToQq(Context context, ShareObject shareObject,
                                 IOneShareCallback shareCallback) {
        switch (shareObject.getShareType()) {
            case 0:
                OneShareAPI.INSTANCE.share(ShareAction
                        .newAction(WebPageBuilder.class, 3, shareCallback)
                        .withUrl(shareObject.getShareUrl())
                        .withThumb(shareObject.getShareThumb()) // Bitmap对象也可以传
                        .setTitle(shareObject.getShareTitle())
                        .setDescription(shareObject.getShareDes())
                        .build(), context);
                break;
            // The image branch also sends URL, title, description and content text with the image.
            case 1:
                OneShareAPI.INSTANCE.share(ShareAction
                        .newAction(ImageBuilder.class, 3, shareCallback)
                        .withImagePath(shareObject.getShareImgPath())
                        .withUrl(shareObject.getShareUrl())
                        .setTitle(shareObject.getShareTitle())
                        .setDescription(shareObject.getShareDes())
                        .setText(shareObject.getContent())
                        .build(), context);
                break;
        }
    }

    /**
     * Qzone uses platform code 4, the same as its dispatch case. Like QQ, it has no type-2 branch.
     */
    public static void shareToQzone(Context context, ShareObject shareObject,
                                    IOneShareCallback shareCallback) {
        switch (shareObject.getShareType()) {
            case 0:
                OneShareAPI.INSTANCE.share(ShareAction
                        .newAction(WebPageBuilder.class, 4, shareCallback)
                        .withUrl(shareObject.getShareUrl())
                        .withThumb(shareObject.getShareThumb())
                        .setTitle(shareObject.getShareTitle())
                        .setDescription(shareObject.getShareDes())
                        .build(), context);
                break;
            case 1:
                OneShareAPI.INSTANCE.share(ShareAction
                        .newAction(ImageBuilder.class, 4, shareCallback)
                        .withImagePath(shareObject.getShareImgPath())
                        .withOnlyShareImage(true) // 仅分享图片
                        .withUrl(shareObject.getShareUrl())
                        .setTitle(shareObject.getShareTitle())
                        .setDescription(shareObject.getShareDes())
                        .setText(shareObject.getContent())
                        .build(), context);
                break;
        }
    }

    /**
     * WeChat, platform code 2, handles all three types. Its web-page branch also sends the content
     * as text.
     */
    public static void shareToWeChat(Context context, ShareObject shareObject,
                                     IOneShareCallback shareCallback) {
        switch (shareObject.getShareType()) {
            case 0:
                OneShareAPI.INSTANCE.share(ShareAction
                                .newAction(WebPageBuilder.class, 2, shareCallback)
                                .withUrl(shareObject.getShareUrl())
                                .withThumb(shareObject.getShareThumb())
                                .setTitle(shareObject.getShareTitle())
                                .setDescription(shareObject.getShareDes())
                                .setText(shareObject.getContent())
                                .build()
                        , context);
                break;
            case 1:
                OneShareAPI.INSTANCE.share(ShareAction
                        .newAction(ImageBuilder.class, 2, shareCallback)
                        .withImagePath(shareObject.getShareImgPath())
                        .withUrl(shareObject.getShareUrl())
                        .setTitle(shareObject.getShareTitle())
                        .setDescription(shareObject.getShareDes())
                        .setText(shareObject.getContent())
                        .build(), context);
                break;
            // The text branch sends only `pureText` and uses the `app_name` string as both title
            // and app name, ignoring the object's title.
            case 2:
                OneShareAPI.INSTANCE.share(ShareAction
                        .newAction(TextBuilder.class, 2, shareCallback)
                        .setText(shareObject.getPureText())
                        .setTitle(context.getResources().getString(R.string.app_name))
                        .setAppName(context.getResources().getString(R.string.app_name))
                        .build(), context);
                break;
        }
    }

    /**
     * Moments uses platform code 0. Its image branch, unlike the WeChat one, sends no URL.
     */
    public static void shareToWeChatMoments(Context context, ShareObject shareObject,
                                            IOneShareCallback shareCallback) {
        switch (shareObject.getShareType()) {
            case 0:
                OneShareAPI.INSTANCE.share(ShareAction
                        .newAction(WebPageBuilder.class, 0, shareCallback)
                        .withUrl(shareObject.getShareUrl())
                        .withThumb(shareObject.getShareThumb())
                        .setTitle(shareObject.getShareTitle())
                        .setDescription(shareObject.getShareDes())
                        .build(), context);
                break;
            case 1:
                OneShareAPI.INSTANCE.share(ShareAction
                        .newAction(ImageBuilder.class, 0, shareCallback)
                        .withImagePath(shareObject.getShareImgPath())
                        .setTitle(shareObject.getShareTitle())
                        .setDescription(shareObject.getShareDes())
                        .setText(shareObject.getContent())
                        .build(), context);
                break;
            // Type 2 bypasses `OneShareAPI` and opens a `WxShareTextDialog` with `pureText`. This
            // happens only when `context` is a `FragmentActivity`; otherwise nothing is shown.
            // `shareCallback` is not handed to the dialog, so this method reports no result
            // itself.
            case 2:
                if (context instanceof FragmentActivity) {
                    FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                    WxShareTextDialog dialog = new WxShareTextDialog(shareObject.getPureText());
                    dialog.show(manager);
                }
                break;
        }
    }

    /**
     * Weibo, platform code 1, handles all three types. Its image branch passes the share title as
     * the description, and its text branch mirrors WeChat's.
     */
    public static void shareToWeibo(Context context, ShareObject shareObject,
                                    IOneShareCallback shareCallback) {
        switch (shareObject.getShareType()) {
            case 0:
                OneShareAPI.INSTANCE.share(ShareAction
                        .newAction(WebPageBuilder.class, 1, shareCallback)
                        .withUrl(shareObject.getShareUrl())
                        .withThumb(shareObject.getShareThumb())
                        .setTitle(shareObject.getShareTitle())
                        .setDescription(shareObject.getShareDes())
                        .build(), context);
                break;
            case 1:
                OneShareAPI.INSTANCE.share(ShareAction
                        .newAction(ImageBuilder.class, 1, shareCallback)
                        .withImagePath(shareObject.getShareImgPath())
                        .setTitle(shareObject.getShareTitle())
                        .setDescription(shareObject.getShareTitle())
                        .setText(shareObject.getContent())
                        .build(), context);
                break;
            case 2:
                OneShareAPI.INSTANCE.share(ShareAction
                        .newAction(TextBuilder.class, 1, shareCallback)
                        .setText(shareObject.getPureText())
                        .setTitle(context.getResources().getString(R.string.app_name))
                        .setAppName(context.getResources().getString(R.string.app_name))
                        .build(), context);
                break;
        }
    }

    /**
     * Types 0, 1 and 2 all go to a new `XhsShareHelper`, which receives the wrapped callback
     * directly. Other types are ignored.
     */
    public static void shareToXhs(Context context, ShareObject shareObject,
                                  IOneShareCallback shareCallback) {
        switch (shareObject.getShareType()) {
            case 0:
            case 1:
            case 2:
                XhsShareHelper shareHelper = new XhsShareHelper();
                shareHelper.share2Xhs(context, shareObject, shareCallback);
                break;
        }
    }

    /**
     * Being public, a direct call here skips the checks in `share`.
     */
    public static void dispatchShare(Context context, ShareObject shareObject,
                                     ShareCallback shareCallback) {
        // The adapter closes over `shareCallback` and `shareObject`. A null `shareCallback` turns
        // every result into a no-op. The third-party value is read when each result arrives, not
        // when dispatch began.
        IOneShareCallback iOneShareCallback = new IOneShareCallback() {
            @Override
            public void onShareSucceed(int shareAction) {
                if (shareCallback != null) {
                    shareCallback.onShareSucceeded(shareObject.getThirdParty(), shareAction);
                }
            }

            @Override
            public void onShareCancelled(int shareAction) {
                if (shareCallback != null) {
                    shareCallback.onShareCancelled2(shareObject.getThirdParty(), shareAction);
                }
            }

            @Override
            public void onShareFailed(int shareAction, String errorMsg) {
                if (shareCallback != null) {
                    shareCallback.onShareFailed2(shareObject.getThirdParty(), errorMsg, shareAction);
                }
            }

            @Override
            public void handleShareException(Exception ex) {
                if (shareCallback != null) {
                    shareCallback.onShareException(ex);
                }
            }
        };
        // Third-party values map as follows: 0 is Moments, 1 Weibo, 2 WeChat, 3 QQ, 4 Qzone and 5
        // Xhs. Any other value reaches default, and nothing is shared or reported.
        switch (shareObject.getThirdParty()) {
            case 1:
                shareToWeibo(context, shareObject, iOneShareCallback);
                break;
            case 3:
                shareToQq(context, shareObject, iOneShareCallback);
                break;
            case 4:
                shareToQzone(context, shareObject, iOneShareCallback);
                break;
            case 2:
                shareToWeChat(context, shareObject, iOneShareCallback);
                break;
            case 0:
                shareToWeChatMoments(context, shareObject, iOneShareCallback);
                break;
            case 5: {
                shareToXhs(context, shareObject, iOneShareCallback);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 创建分享对象
     *
     * @param shareTitle  分享标题
     * @param shareDes    分享描述
     * @param shareUrl    分享URL
     * @param shareThumb  分享缩略图背景
     * @param shareImgPath 分享图片
     * @param shareType   分享类型
     * @return 返回分享对象
     */
    public static ShareObject createShareObjectWithoutContent(
            String shareTitle,
            String shareDes,
            String shareUrl,
            String shareThumb,
            Object shareImgPath, int shareType) {
        // `content` and `pureText` are passed as null, so a type-2 text share built this way
        // carries no text.
        return createShareObject(
                null,
                shareTitle,
                shareDes,
                shareUrl,
                shareThumb,
                shareImgPath,
                null,
                shareType
        );
    }

    /**
     * 创建分享对象
     *
     * @param content           分享内容
     * @param shareTitle          分享标题
     * @param shareDes            分享描述
     * @param shareUrl            分享URL
     * @param shareThumb          分享缩略图背景
     * @param shareImgPath         分享图片
     * @param shareType           分享类型
     * @return 返回分享对象
     */
    public static ShareObject createShareObjectWithContent(
            String content,
            String shareTitle,
            String shareDes,
            String shareUrl,
            String shareThumb,
            Object shareImgPath, int shareType) {

        // Keeps `content`, which every image branch and the WeChat web-page branch send as text.
        // `pureText` is still null.
        return createShareObject(
                content,
                shareTitle,
                shareDes,
                shareUrl,
                shareThumb,
                shareImgPath,
                null,
                shareType
        );
    }

    public interface ShareIndexListener {
        void onIndexSelected(int index);
    }

    /**
     * Receives the outcomes forwarded by `dispatchShare`. `thirdPartyType` is the `ShareObject`'s
     * third-party value, and `shareAction` is the value the share library reported.
     * `onShareException` gets the exceptions the library passes to `handleShareException`.
     */
    public interface ShareCallback {

        /**
         * For Exception while sharing
         */
        void onShareException(Exception ex);

        /**
         * For Share FAIL
         */
        void onShareFailed2(int thirdPartyType, String errorMsg, int shareAction);

        /**
         * For Share SUCCESS
         */
        void onShareSucceeded(int thirdPartyType, int shareAction);

        /**
         * For Share CANCELLED
         */
        void onShareCancelled2(int thirdPartyType, int shareAction);
    }
}
