/*
 * Runs the share stored in ShareActionHolder inside this page. onCreate picks the channel from the
 * action's platform id, initializes it with this activity and the stored parameters, and then
 * starts the share. Every outcome goes through ShareDispatcher, which closes the page. QQ and
 * Weibo results come back through onActivityResult to the same channel instance.
 */
package com.wellevia.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellevia.share.channel.QqShareHandler;
import com.wellevia.share.open.ShareAction;
import com.wellevia.share.weibo.WeiboShareHandler;

/**
 * Transparent page that runs the share held by ShareActionHolder through its platform's channel and
 * receives the platform app's result.
 */
public class OneShareActivity extends Activity {

    private ChannelManager.ChannelInitializer channel;

    /**
     * A caller that is not an activity, such as the application context, needs
     * FLAG_ACTIVITY_NEW_TASK, or Android refuses to start the activity.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, OneShareActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareAction action = ShareActionHolder.INSTANCE.getShareAction();
        // With no action held there is no callback to notify, so the page just closes.
        if (action == null) {
            finish();
            return;
        }
        channel = ChannelManager.create(action.getPlatformId());
        if (channel == null) {
            ShareDispatcher.INSTANCE.notifyFailure(this, "分享平台不存在！");
            return;
        }
        channel.init(this, ShareConfig.getParams());
        // init may already have reported a failure, such as a missing app id, which finishes this
        // page; sharing is then skipped.
        if (!isFinishing()) {
            try {
                channel.share(action);
            } catch (Exception e) {
                ShareDispatcher.INSTANCE.notifyFailure(this, "分享失败！", e);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (channel instanceof QqShareHandler) {
            ((QqShareHandler) channel).handleResult(data);
        } else if (channel instanceof WeiboShareHandler) {
            ((WeiboShareHandler) channel).handleResultIntent(data);
        }
    }
}
