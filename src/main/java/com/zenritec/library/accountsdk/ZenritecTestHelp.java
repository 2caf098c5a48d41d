/*
 * A singleton holding test hooks: a gated device-id deletion, and forwarding of messages to an
 * interface that the app registers.
 */
package com.zenritec.library.accountsdk;

import com.zenritec.library.accountsdk.ainterface.ZenritecBuglyInterface;
import com.zenritec.library.accountsdk.utils.CacheUtil;

public class ZenritecTestHelp {
    private ZenritecBuglyInterface zenritecBuglyInterface;

    public static ZenritecTestHelp getInstance() {
        return ZenritecTestHelp.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static ZenritecTestHelp instance = new ZenritecTestHelp();
    }

    private ZenritecTestHelp() {

    }

    public void deleteDevicesId() {
        if(Global.DEVICESTEST) {
            CacheUtil.getInstance().deleteDevicesIdFileTest();
        }
    }

    public void sendBuglyMessage(String msg){
        // Messages sent before setBuglyInterface is called, or after it is given null, are dropped
        // without notice.
        if(zenritecBuglyInterface!=null){
            zenritecBuglyInterface.sendBuglyMessage(msg);
        }
    }


    /**
     * Replaces any earlier interface, so only the latest one receives messages.
     */
    public void setBuglyInterface(ZenritecBuglyInterface zenritecBuglyInterface) {
        this.zenritecBuglyInterface = zenritecBuglyInterface;
    }

}
