/*
 * Starts a credit sync through CreditManager on each time tick, but only when a user is logged in
 * and CreditManager.isSameDay reports false for the current time.
 */
package com.zenritec.recite.ui.mypoint;

import app.credit2.CreditManager;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.netlib.util.TimeNotifyReceiver;

public class CreditNotifyReceiver extends TimeNotifyReceiver {

    @Override
    public void onTimeTick() {
        if (UserSession.isLoggedIn() && !CreditManager.isSameDay(TimeUtils.getNowMillis())) {
            CreditManager.startSyncTask();
        }
    }
}
