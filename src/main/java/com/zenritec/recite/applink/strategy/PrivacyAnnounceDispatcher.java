/*
 * Privacy step of the chain: if the agreement check fails, the privacy announcement is opened with
 * the URI and extras, and otherwise the chain continues to the login step.
 */
package com.zenritec.recite.applink.strategy;

import app.navigation.ActivityLauncher;

import com.zenritec.recite.utils.AppSettings;

public class PrivacyAnnounceDispatcher extends Dispatcher {
    @Override
    public void dispatch() {
        // 判断隐私条款是否签订
        if (!AppSettings.getInstance().isPrivacyAgreed(3)) {
            ActivityLauncher.openPrivacyAnnouncement(mContext, mUri, mBundle);
        } else {
            dispatchManager.next(PrivacyAnnounceDispatcher.class).setContext(mContext).setUri(mUri)
                    .setExtras(mBundle).dispatch();
        }
    }
}
