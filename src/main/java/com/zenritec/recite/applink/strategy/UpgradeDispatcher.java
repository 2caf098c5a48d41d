/*
 * Upgrade step: it continues the chain to the sync step first, and only then checks the cached
 * version info, so a forced-upgrade dialog is opened on mContext after the target has already been
 * dispatched.
 */
package com.zenritec.recite.applink.strategy;

import app.update.UpgradeManager;

import app.update2.VersionHolder;

public class UpgradeDispatcher extends Dispatcher{
    @Override
    public void dispatch() {
        dispatchManager.next(UpgradeDispatcher.class).setContext(mContext).setUri(mUri)
                .setExtras(mBundle).dispatch();
        VersionHolder cached = UpgradeManager.loadCachedInfo();
        UpgradeManager manager = UpgradeManager.getInstance();
        if (manager.isForceUpdate(cached)) {
            manager.openUpgradeDialog(mContext, cached.mData);
        }
    }
}
