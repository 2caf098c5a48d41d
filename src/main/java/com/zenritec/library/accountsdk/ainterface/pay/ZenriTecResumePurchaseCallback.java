/*
 * Callback receiving a response code and debug message for resumed purchases.
 */
package com.zenritec.library.accountsdk.ainterface.pay;

public interface ZenriTecResumePurchaseCallback {
    void resumePurchase(int responseCode, String debugMessage);
}
