package com.wellevia.share.core;

import android.app.Activity;

import com.wellevia.share.channel.QqShareHandler;
import com.wellevia.share.open.ShareAction;
import com.wellevia.share.wechat.WechatShareHandler;
import com.wellevia.share.weibo.WeiboShareHandler;

import java.util.Map;

/**
 * Picks the channel that shares to a platform: 0 and 2 WeChat, 1 Weibo, 3 and 4 QQ.
 */
public class ChannelManager {

    /**
     * A platform channel: init with the activity that hosts the share and the configured parameters,
     * then share.
     */
    public interface ChannelInitializer {
        void init(Activity activity, Map<String, ChannelConfig> configs);

        void share(ShareAction shareAction);
    }

    public static ChannelInitializer create(int platform) {
        switch (platform) {
            case 0:
            case 2:
                return new WechatShareHandler();
            case 1:
                return new WeiboShareHandler();
            case 3:
            case 4:
                return new QqShareHandler();
            default:
                return null;
        }
    }
}
