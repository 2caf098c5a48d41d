/*
 * Receives push messages and forwards the Intent's "body" extra, as a raw string, to PushManager;
 * if the extra is missing, null is passed on.
 */
package com.zenritec.recite.push;

import android.content.Context;
import android.content.Intent;

import app.push.PushManager;

import com.umeng.message.UmengMessageService;

public class PushMessageService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        String msg = intent.getStringExtra("body");
        PushManager.handlePushMessage(context, msg);
    }

}
