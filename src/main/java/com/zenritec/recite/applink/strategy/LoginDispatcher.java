/*
 * Login step of the chain: a logged-in user continues to the upgrade step, and otherwise the login
 * screen is opened with the URI and extras instead.
 */
package com.zenritec.recite.applink.strategy;

import app.navigation.ActivityLauncher;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.UserSession;

public class LoginDispatcher extends Dispatcher {
    @Override
    public void dispatch() {
        // 判断是否登陆
        if (UserSession.isLoggedIn()) {
            dispatchManager.next(LoginDispatcher.class)
                    .setContext(mContext)
                    .setUri(mUri)
                    .setExtras(mBundle).dispatch();
        } else {
            // The chain stops here and the application context is used rather than mContext.
            ActivityLauncher.openLoginWithUri(LearnApp.getContext(), mUri, mBundle);
        }
    }
}
