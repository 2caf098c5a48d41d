/*
 * Holds the one scan callback shared app-wide through a lazily created singleton, with a count of
 * how many times it was set.
 */
package com.zenritec.library.accountsdk.modular.qrcode;

import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecQrScanCallback;

public class ScanQrcodeBridgeCall {

    private ZenriTecQrScanCallback callback;
    int count;

    private static class SingletonHolder {
        public static ScanQrcodeBridgeCall instance = new ScanQrcodeBridgeCall();
    }

    public static ScanQrcodeBridgeCall getInstance() {
        return SingletonHolder.instance;
    }

    public void clearCallBack() {
        // A clear while two or more sets are counted keeps the callback and drops the count to 1.
        // For example, a count of 3 becomes 1 after one clear, and the next clear sets the
        // callback to null and the count to 0.
        if (count > 1) {
            count = 1;
        } else {
            callback = null;
            count = 0;
        }
    }

    public ZenriTecQrScanCallback getScanQrcodeBridge() {
        return callback;
    }

    public void setOperationBridge(ZenriTecQrScanCallback bridge) {
        callback = bridge;
        count++;
    }
}
