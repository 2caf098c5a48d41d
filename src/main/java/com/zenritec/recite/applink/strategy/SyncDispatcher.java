/*
 * Last gate before routing: it opens the sync-loading screen with the URI and extras when any of
 * three stored conditions holds, and otherwise passes to the base Dispatcher, which routes the
 * URL.
 */
package com.zenritec.recite.applink.strategy;

import app.navigation.ActivityLauncher;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.SyncStateHelper;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSession;

public class SyncDispatcher extends Dispatcher{
    @Override
    public void dispatch() {
        // True only for a logged-in user whose login sync has not completed; a logged-out user
        // never triggers this condition.
        boolean historyTransferFailed = UserSession.isLoggedIn() &&
                !SyncStateHelper.isLoginSynced();
        boolean briefMeaningSyncPending = !ReciteSettings.getInstance().isBriefMeaningSyncPending();
        boolean resetProcessing = ReciteSettings.getInstance().isResetPlanProcessing();
        if (historyTransferFailed || briefMeaningSyncPending || resetProcessing) {
            ActivityLauncher.openSyncLoading(LearnApp.getContext(), mUri, mBundle);
        } else {
            dispatchManager.next(SyncDispatcher.class).setContext(mContext).setUri(mUri)
                    .setExtras(mBundle).dispatch();
        }
    }
}
