/*
 * Singleton entry point that records platform keys and starts a share. init turns each non-empty
 * key into a ChannelConfig entry, hands the map to ShareConfig, and then reports through the
 * optional init callback whether at least one key was given. share checks its arguments, turns
 * down a text share with empty text through the action's own callback, and otherwise stores the
 * action in ShareActionHolder before launching OneShareActivity. The action is passed through the
 * holder, not through the launch call, so it has to be stored first.
 */
package com.wellevia.share.open;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.share.utils.ShareLogger;
import com.wellevia.share.core.OneShareActivity;
import com.wellevia.share.core.ShareConfig;
import com.wellevia.share.core.ShareActionHolder;
import com.wellevia.share.core.ChannelConfig;
import com.wellevia.share.open.builder.AbstractOneShareBuilder;

import java.util.HashMap;

public enum OneShareAPI {

   INSTANCE;

    private static final String TAG = "OneShareAPI";

    public void init(String qqAppId, String weiboAppKey, String weChatAppId, IShareInitCallback initCallback) {
        ShareLogger.init();
        ShareLogger.log(TAG, "app init");
        ShareLogger.log(TAG, "qqAppId="+qqAppId+" weiboAppKey="+weiboAppKey+" weChatAppId="+weChatAppId);
        //2 解析相关参数
        HashMap<String, ChannelConfig> appkeyMap = new HashMap<>();
        if (!TextUtils.isEmpty(weiboAppKey)) {
            ChannelConfig oneShareParam = new ChannelConfig("Weibo_AppKey", weiboAppKey, true);
            appkeyMap.put("Weibo_AppKey", oneShareParam);
        }
        if (!TextUtils.isEmpty(weChatAppId)) {
            ChannelConfig oneShareParam = new ChannelConfig("Wechat_AppId", weChatAppId, true);
            appkeyMap.put("Wechat_AppId", oneShareParam);
        }
        if (!TextUtils.isEmpty(qqAppId)) {
            ChannelConfig oneShareParam = new ChannelConfig("QQ_APPID", qqAppId, true);
            appkeyMap.put("QQ_APPID", oneShareParam);
        }
        // ShareConfig.setParams gets the map even when all three keys are empty, because the
        // at-least-one check below runs after this call.
        ShareConfig.setParams(appkeyMap);

        //3 判读至少有一个参数传入
        if (TextUtils.isEmpty(weiboAppKey) &&
                TextUtils.isEmpty(weChatAppId) &&
                TextUtils.isEmpty(qqAppId)) {
            ShareLogger.log(TAG, "OneShare onInitFailed: Need at least one platform params.");
            if (initCallback != null) {
                initCallback.onInitFailed("Need at least one platform params.");
            }
        } else {
            ShareLogger.log(TAG, "OneShare onInitSucceed");
            if (initCallback != null) {
                initCallback.onInitSucceed();
            }
        }
    }

    public void share(ShareAction shareAction, Context context) {
        // Missing arguments throw instead of using the callback, because the callback is only
        // reachable through the action.
        if (context == null) {
            ShareLogger.log(TAG, "context is null!");
            throw new NullPointerException("context is null!");
        }
        if (shareAction == null) {
            ShareLogger.log(TAG, "action is null!");
            throw new NullPointerException("action is null!");
        }
        // Only TEXT shares are checked here; for example, an IMAGE action with empty text still
        // goes on to the activity.
        if (shareAction.getContentType() == AbstractOneShareBuilder.TEXT
                && TextUtils.isEmpty(shareAction.getText())) {
            // The failure is reported synchronously with the action's platform id and a message
            // saying the share text is empty, and nothing is stored or launched.
            if (shareAction.getCallBack() != null) {
                shareAction.getCallBack().onShareFailed(shareAction.getPlatformId(), "分享文本为空");
            }
            return;
        }
        ShareActionHolder.INSTANCE.setShareAction(shareAction);
        OneShareActivity.actionStart(context);
    }
}
