/*
 * Fixes the order of the link-dispatch chain by mapping each step's class to a new instance of the
 * step after it: Splash, then PrivacyAnnounce, Login, Upgrade and Sync, then the base Dispatcher,
 * which routes the URL. Because the lookup uses the simple class name, passing any other class, or
 * renaming a step, jumps straight to the base Dispatcher and skips the remaining checks.
 */
package com.zenritec.recite.applink.strategy;

public class DispatchManager {
    public final String SPLASH_DISPATCHER = "SplashDispatcher";
    public final String PRIVACY_ANNOUNCE_DISPATCHER = "PrivacyAnnounceDispatcher";
    public final String LOGIN_DISPATCHER = "LoginDispatcher";
    public final String UPGRADE_DISPATCHER = "UpgradeDispatcher";
    public final String SYNC_DISPATCHER = "SyncDispatcher";

    public Dispatcher next(Class<?> clazz) {
        switch (clazz.getSimpleName()) {
            case SPLASH_DISPATCHER:
                return new PrivacyAnnounceDispatcher();
            case PRIVACY_ANNOUNCE_DISPATCHER:
                return new LoginDispatcher();
            case LOGIN_DISPATCHER:
                return new UpgradeDispatcher();
            case UPGRADE_DISPATCHER:
                return new SyncDispatcher();
            case SYNC_DISPATCHER:
                return new Dispatcher();
            default:
                return new Dispatcher();
        }
    }
}
