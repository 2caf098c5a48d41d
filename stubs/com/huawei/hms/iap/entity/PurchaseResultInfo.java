// Stand-in for Huawei HMS IAP (not served by the registry): only what this app calls.
package com.huawei.hms.iap.entity;

/** Outcome of a purchase screen: a return code, and the signed purchase data on success. */
public class PurchaseResultInfo {
    private final int returnCode;

    public PurchaseResultInfo(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getInAppPurchaseData() {
        return null;
    }

    public String getInAppDataSignature() {
        return null;
    }
}
